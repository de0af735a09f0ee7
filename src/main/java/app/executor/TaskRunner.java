package app.executor;

import java.util.concurrent.Executor;

/**
 * Registers a handler under a class key, either on a default executor or on a given one.
 */
public interface TaskRunner {
    void enqueue(Class key, TypeHandler handler);
    void enqueueOn(Class key, Executor executor, TypeHandler handler);
}
