/*
 * Records the user's answer to a rating prompt: each answer stores a code under the "appRate"
 * preference, logs a matching analytics event, and then emits a RatingResult through a
 * single-event holder that the screen observes.
 */
package com.dorroro.rate.rating;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import preferences.PreferencesRepository;

import common.SingleEventLiveData;
import common.AnalyticsLogger;
import common.AnalyticsEvent;

public final class UserRatingViewModel extends ViewModel {
    private final PreferencesRepository sharedPreferencesRepository;
    private final AnalyticsLogger tracker;
    private final SingleEventLiveData rateResult;

    public UserRatingViewModel(PreferencesRepository sharedPreferencesRepository, AnalyticsLogger firebaseTracker) {
        super();
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        tracker = firebaseTracker;
        rateResult = new SingleEventLiveData();
    }

    public final LiveData getRateResult() {
        return rateResult;
    }

    public final void onRateNow() {
        // Code 0 marks that the user chose to rate now, and onRateLater writes 1 to the same key,
        // so the last answer given wins.
        sharedPreferencesRepository.putInt("appRate", 0);
        tracker.log(AnalyticsEvent.RatePositiveEvent.INSTANCE);
        rateResult.setValue(RatingResult.RateNow.INSTANCE);
    }

    public final void onRateLater() {
        sharedPreferencesRepository.putInt("appRate", 1);
        tracker.log(AnalyticsEvent.RateNegativeEvent.INSTANCE);
        rateResult.setValue(RatingResult.RateLater.INSTANCE);
    }
}
