/*
 * Holds the dialog's state in LiveData, which has no value until submit or close is called, and
 * then always becomes Submitted. Submitting first logs an analytics event carrying the text.
 * Closing only changes the state. setValue has to be called on the main thread.
 */
package app.feedback;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import common.AnalyticsEvent;
import common.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackViewModel extends ViewModel {
    private final MutableLiveData feedbackState;
    private final AnalyticsLogger tracker;

    public FeedbackViewModel(AnalyticsLogger firebaseTracker) {
        super();
        Intrinsics.checkNotNullParameter(firebaseTracker, "firebaseTracker");
        this.tracker = firebaseTracker;
        this.feedbackState = new MutableLiveData();
    }

    public final LiveData getFeedbackState() {
        return this.feedbackState;
    }

    public final void markSent() {
        this.feedbackState.setValue(FeedbackState.Submitted.INSTANCE);
    }

    public final void submitFeedback(String feedback) {
        Intrinsics.checkNotNullParameter(feedback, "feedback");
        this.tracker.log(new AnalyticsEvent.RateFeedbackEvent(feedback));
        // The state is set after logging, so the event is already sent by the time observers react
        // and finish the activity.
        this.feedbackState.setValue(FeedbackState.Submitted.INSTANCE);
    }
}
