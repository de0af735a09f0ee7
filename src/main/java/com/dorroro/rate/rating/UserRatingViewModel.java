package com.dorroro.rate.rating;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import shared.SharedPreferencesRepository;

import tracker.SingleLiveEvent;
import tracker.StatsTracker;
import tracker.StatsTrackerEvent;

/**
 * Stores the answer to the rating prompt under appRate, 0 for Rate now and 1 for Rate later, and
 * anything reading that key relies on these two values.
 */
public final class UserRatingViewModel extends ViewModel {
    private final SharedPreferencesRepository sharedPreferencesRepository;
    private final StatsTracker tracker;
    private final SingleLiveEvent rateResult;

    public UserRatingViewModel(SharedPreferencesRepository sharedPreferencesRepository, StatsTracker firebaseTracker) {
        super();
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        tracker = firebaseTracker;
        rateResult = new SingleLiveEvent();
    }

    public final LiveData getRateResult() {
        return rateResult;
    }

    /**
     * The preference is written before the click is tracked and the result emitted.
     */
    public final void onRateNow() {
        sharedPreferencesRepository.putInt("appRate", 0);
        tracker.track(StatsTrackerEvent.RateNowClicked.INSTANCE);
        rateResult.n(RatingResult.RateNow.INSTANCE);
    }

    public final void onRateLater() {
        sharedPreferencesRepository.putInt("appRate", 1);
        tracker.track(StatsTrackerEvent.RateLaterClicked.INSTANCE);
        rateResult.n(RatingResult.RateLater.INSTANCE);
    }
}
