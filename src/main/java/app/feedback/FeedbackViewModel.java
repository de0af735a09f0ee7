package app.feedback;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import common.AnalyticsEvent;
import common.AnalyticsLogger;

import yd.Intrinsics;

/**
 * Holds the feedback state and logs submitted feedback to analytics.
 */
public final class FeedbackViewModel extends ViewModel {
    private final h0_2 feedbackState;
    private final AnalyticsLogger tracker;

    public FeedbackViewModel(AnalyticsLogger firebaseTracker) {
        Intrinsics.f(firebaseTracker, "firebaseTracker");

        super();
        this.tracker = firebaseTracker;
        this.feedbackState = new h0_2();
    }

    public final f0_2 getFeedbackState() {
        return this.feedbackState;
    }

    /**
     * Moves to Submitted without logging anything.
     */
    public final void markSent() {
        this.feedbackState.n(FeedbackState.Submitted.INSTANCE);
    }

    public final void submitFeedback(String feedback) {
        Intrinsics.f(feedback, "feedback");
        // The event is logged before the state changes, so it is recorded before the observer
        // finishes the activity.
        this.tracker.log(new AnalyticsEvent.RateFeedbackEvent(feedback));
        this.feedbackState.n(FeedbackState.Submitted.INSTANCE);
    }
}
