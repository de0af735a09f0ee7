/* Stand-in for Google Mobile Ads, which reaches a service that can not run here: an error value. */
package com.google.android.gms.ads;

public class AdError {
}
