/*
 * Contract for reading a view's info as JSON and tracking the view, with the result reported
 * through a callback that carries the view, provider, info and visibility.
 */
package ads.core;

import android.view.View;

import org.json.JSONObject;

public interface ViewInfoProvider {
    interface ViewInfoCallback {
        void onViewTracked(View view, ViewInfoProvider tracker, JSONObject viewInfo, boolean isVisible);
    }

    JSONObject getViewInfo(View view);
    void trackView(View view, JSONObject viewInfo, ViewInfoCallback callback, boolean isInitial, boolean isFollowUp);
}
