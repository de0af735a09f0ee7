/*
 * Base for AsyncTask jobs that read or write JSON through a JsonSource and report completion to at
 * most one Callback. onPostExecute casts the background result to String and passes it to
 * onResult. Subclasses extend onResult before the callback fires.
 */
package app.task;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class JsonTask extends AsyncTask {
    public interface JsonSource {
        JSONObject loadJson();
        void saveJson(JSONObject obj);
    }

    public interface Callback {
        void onComplete(JsonTask task);
    }

    private Callback callback;
    protected final JsonSource source;

    public JsonTask(JsonSource source) {
        this.source = source;
    }

    /**
     * Overrides must call super. Otherwise the callback never fires, and a SerialTaskQueue waiting
     * on this task would stall.
     */
    protected void onResult(String result) {
        if (callback != null) {
            callback.onComplete(this);
        }
    }

    /**
     * Runs with no params, so doInBackground always receives an empty array.
     */
    public void executeOn(ThreadPoolExecutor executor) {
        executeOnExecutor(executor);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPostExecute(Object result) {
        onResult((String) result);
    }
}
