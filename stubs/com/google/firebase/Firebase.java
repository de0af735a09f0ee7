/* Stand-in for Firebase, which reaches a service that can not run here: the Kotlin entry object. */
package com.google.firebase;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
