/*
 * Receives a named event together with its Bundle of parameters.
 */
package analytics;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String eventName, Bundle params);
}
