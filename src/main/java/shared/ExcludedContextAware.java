package shared;

import android.content.Context;

import com.evrevia.sgraffito.presentation.MainActivity;

/**
 * Tells which screens an app-open ad must not cover: every one but the main activity.
 */
public interface ExcludedContextAware {
    default boolean isExcludedContext(Context context) {
        // Any context that is not a MainActivity counts as excluded, including the Application and
        // other activities.
        return !(context instanceof MainActivity);
    }
}
