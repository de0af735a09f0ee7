/*
 * Two possible answers, each a single shared instance; the private constructors keep subclasses
 * inside this class, so callers can compare against INSTANCE.
 */
package com.dorroro.rate.rating;

/**
 * The answer given on the rating prompt.
 */
public abstract class RatingResult {
    private RatingResult() {
    }

    public static final class RateNow extends RatingResult {
        public static final RateNow INSTANCE = new RateNow();

        private RateNow() {
        }
    }

    public static final class RateLater extends RatingResult {
        public static final RateLater INSTANCE = new RateLater();

        private RateLater() {
        }
    }
}
