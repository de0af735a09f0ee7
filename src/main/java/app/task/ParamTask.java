/*
 * Adds the fixed inputs shared by parameterised tasks: the ids to notify, a JSON payload and the
 * request time.
 */
package app.task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class ParamTask extends JsonTask {
    protected final HashSet ids;
    protected final JSONObject payload;
    protected final long requestTime;

    public ParamTask(JsonSource source, HashSet ids, JSONObject payload, long time) {
        super(source);
        // Copies the set, so later changes by the caller don't change which ids this task matches.
        this.ids = new HashSet(ids);
        this.payload = payload;
        this.requestTime = time;
    }
}
