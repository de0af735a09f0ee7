/*
 * Declares a way to register an event handler under a class key, either on a default path or on a
 * given Executor.
 */
package app.executor;

import com.google.firebase.events.EventHandler;

import java.util.concurrent.Executor;

public interface TaskRunner {
    void enqueue(Class key, EventHandler handler);
    void enqueueOn(Class key, Executor executor, EventHandler handler);
}
