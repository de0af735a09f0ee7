/*
 * Task whose background step passes null to the source's saveJson and whose result is null.
 */
package app.task;

public class PrefetchTask extends JsonTask {

    public PrefetchTask(JsonSource source) {
        super(source);
    }

    @Override
    protected String doInBackground(Object... params) {
        source.saveJson(null);
        return null;
    }
}
