package com.dorroro.rate.feedback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import tracker.StatsTracker;
import tracker.StatsTrackerEvent;

public final class UserFeedbackViewModel extends ViewModel {
    private final StatsTracker tracker;
    private final MutableLiveData _feedbackResult;

    public UserFeedbackViewModel(StatsTracker firebaseTracker) {
        super();
        tracker = firebaseTracker;
        _feedbackResult = new MutableLiveData();
    }

    public final LiveData getFeedbackResult() {
        return _feedbackResult;
    }

    /**
     * Emits the same Finished result as submitFeedback but tracks nothing, so closing without
     * sending leaves no FeedbackSent event.
     */
    public final void resetFeedback() {
        _feedbackResult.n(FeedbackResult.Finished.INSTANCE);
    }

    /**
     * The text goes to the tracker unchanged, and an empty string is tracked like any other.
     */
    public final void submitFeedback(String feedback) {
        tracker.track(new StatsTrackerEvent.FeedbackSent(feedback));
        _feedbackResult.n(FeedbackResult.Finished.INSTANCE);
    }
}
