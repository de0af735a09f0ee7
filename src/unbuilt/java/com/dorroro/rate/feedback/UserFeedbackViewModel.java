/*
 * Closes the feedback screen with a Finished result published on LiveData, and logs the user's
 * text only when it is actually submitted.
 */
package com.dorroro.rate.feedback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.AnalyticsEvent;
import common.AnalyticsLogger;

public final class UserFeedbackViewModel extends ViewModel {
    private final AnalyticsLogger tracker;
    /**
     * A plain MutableLiveData keeps its last value, so an observer that attaches later still
     * receives Finished.
     */
    private final MutableLiveData _feedbackResult;

    public UserFeedbackViewModel(AnalyticsLogger firebaseTracker) {
        super();
        tracker = firebaseTracker;
        _feedbackResult = new MutableLiveData();
    }

    public final LiveData getFeedbackResult() {
        return _feedbackResult;
    }

    /**
     * Emits the same Finished result as submitFeedback but tracks nothing, so closing without
     * sending leaves no RateFeedbackEvent.
     */
    public final void resetFeedback() {
        _feedbackResult.setValue(FeedbackResult.Finished.INSTANCE);
    }

    public final void submitFeedback(String feedback) {
        // The text goes into the event unchanged, with no length or null check here.
        tracker.log(new AnalyticsEvent.RateFeedbackEvent(feedback));
        _feedbackResult.setValue(FeedbackResult.Finished.INSTANCE);
    }
}
