package rating;

import com.dorroro.rate.RateActivity;

/**
 * Component entry point that injects the rating activity.
 */
public interface RateActivityInjector {
    void injectRateActivity(RateActivity activity);
}
