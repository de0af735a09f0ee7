/*
 * Models the dialog's state as a closed hierarchy with one member, the Submitted singleton. The
 * marker constructor lets the nested subclass reach the private no-argument one.
 */
package app.feedback;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeedbackState {
    public FeedbackState(DefaultConstructorMarker marker) {
        this();
    }

    private FeedbackState() {
    }

    public static final class Submitted extends FeedbackState {
        public static final Submitted INSTANCE = new Submitted();
        private Submitted() {

            super(null);
        }
    }
}
