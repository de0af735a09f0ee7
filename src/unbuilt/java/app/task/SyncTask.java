/*
 * Stores the payload through the source unless StorageInitializer.isUpToDate reports that it
 * matches what loadJson returns. Only a saved payload is published: its string goes to onSync on
 * each registered entry whose id is in ids, along with requestTime. A null result marks the
 * unchanged case.
 */
package app.task;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

import model.ListenerEntry;

import registry.ListenerRegistry;

import util.StorageInitializer;

public class SyncTask extends ParamTask {

    public SyncTask(JsonSource source, HashSet ids, JSONObject payload, long time) {
        super(source, ids, payload, time);
    }

    private void notifyListeners(String result) {
        ListenerRegistry registry = ListenerRegistry.getInstance();
        // If there is no registry instance, nobody is notified, and onResult still fires the
        // callback afterwards.
        if (registry != null) {
            Iterator iter = registry.getEntries().iterator();
            while (iter.hasNext()) {
                ListenerEntry entry = (ListenerEntry) iter.next();
                if (ids.contains(entry.getId())) {
                    entry.getListener().onSync(result, requestTime);
                }
            }
        }
    }

    @Override
    protected void onResult(String result) {
        // A null or empty result, as in the up-to-date case, skips notification but still reaches
        // super.onResult, so a queue waiting on this task continues.
        if (!TextUtils.isEmpty(result)) {
            notifyListeners(result);
        }
        super.onResult(result);
    }

    @Override
    protected String doInBackground(Object... params) {
        // Nothing to publish when the stored state already matches the payload.
        if (StorageInitializer.isUpToDate(payload, source.loadJson()) != false) {
            return null;
        } else {
            // The payload goes to saveJson before the string is returned, so listeners notified in
            // onResult run only after the save call has finished.
            source.saveJson(payload);
            return payload.toString();
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        onResult((String) result);
    }
}
