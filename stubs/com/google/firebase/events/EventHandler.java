/* Stand-in for Firebase components, which are not part of this build: the event handler type only. */
package com.google.firebase.events;

/**
 * Declares no handle method, unlike the Firebase interface.
 */
public interface EventHandler<T> {
}
