/* Stand-in for the User Messaging Platform, which reaches a service that can not run here: an error value. */
package com.google.android.ump;

/**
 * Carries no error code or message, unlike the UMP class.
 */
public class FormError {
}
