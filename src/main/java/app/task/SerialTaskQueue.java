/*
 * Chains tasks so each one starts only after the previous one reports completion. enqueue makes
 * this queue the task's callback, and onComplete clears current and pulls the next task from
 * pending.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs the queued tasks one after another on a single worker thread.
public class SerialTaskQueue implements JsonTask.Callback {
    private final ArrayDeque pending = new ArrayDeque();
    /**
     * Non-null exactly while a task taken from pending has not yet reported completion.
     */
    private JsonTask current = null;
    private final BlockingQueue workQueue = new LinkedBlockingQueue();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1, 1, 1L, TimeUnit.SECONDS, workQueue);

    private void runNext() {
        current = (JsonTask) pending.poll();
        if (current != null) {
            current.executeOn(executor);
        }
    }

    @Override
    public void onComplete(JsonTask task) {
        current = null;
        runNext();
    }

    public void enqueue(JsonTask task) {
        task.setCallback(this);
        pending.add(task);
        // If a task is already running, the new one waits in pending until onComplete drains it.
        // Only an idle queue starts work here.
        if (current == null) {
            runNext();
        }
    }
}
