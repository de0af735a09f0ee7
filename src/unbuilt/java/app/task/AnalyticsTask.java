/*
 * Task whose background step only turns the payload into its JSON string, without touching the
 * source. On completion it calls onEvent with the result and requestTime on every registered entry
 * whose id is in ids, then lets JsonTask fire the callback.
 */
package app.task;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

import model.ListenerEntry;

import registry.ListenerRegistry;

public class AnalyticsTask extends ParamTask {

    public AnalyticsTask(JsonSource source, HashSet ids, JSONObject payload, long time) {
        super(source, ids, payload, time);
    }

    private void notifyListeners(String result) {
        ListenerRegistry registry = ListenerRegistry.getInstance();
        // When getInstance returns null, no entry is notified, but super.onResult still runs the
        // callback.
        if (registry != null) {
            Iterator iter = registry.getEntries().iterator();
            while (iter.hasNext()) {
                ListenerEntry entry = (ListenerEntry) iter.next();
                // Entries whose id is missing from the copied ids set are skipped.
                if (ids.contains(entry.getId())) {
                    entry.getListener().onEvent(result, requestTime);
                }
            }
        }
    }

    @Override
    protected void onResult(String result) {
        // Listeners run before super.onResult, so they are notified before the callback can start
        // the next queued task.
        notifyListeners(result);
        super.onResult(result);
    }

    @Override
    protected String doInBackground(Object... params) {
        return payload.toString();
    }

    @Override
    protected void onPostExecute(Object result) {
        onResult((String) result);
    }
}
