/*
 * Extends BaseTracker with transforms that each take an event, context or batch and return a value
 * of the same type.
 */
package ads.core;

/**
 * An interface for analytics event tracking implementations.
 */
public interface EventTracker extends BaseTracker {
    AnalyticsEvent enrichEvent(AnalyticsEvent event);

    EventContext enrichContext(EventContext eventContext);

    EventBatch enrichBatch(EventBatch batch);

    AnalyticsEvent stampEvent(AnalyticsEvent event);

    AnalyticsEvent redactEvent(AnalyticsEvent event);
}
