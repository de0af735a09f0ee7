/*
 * Adapts an EventTracker to the AdEventSink role. Each method first checks that its argument is
 * non-null, then forwards the argument unchanged to the wrapped tracker and returns the delegate's
 * result. No method here changes events itself.
 */
package ads.core;

import kotlin.jvm.internal.Intrinsics;

public final class AdEventTracker implements AdEventSink, EventTracker {
    public final EventTracker eventTracker;
    public final AdRepository repository;

    /**
     * Both dependencies are required, and a null argument fails at once with the Kotlin runtime's
     * null-parameter exception.
     */
    public AdEventTracker(AdRepository repository, EventTracker eventTracker) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        this.repository = repository;
        this.eventTracker = eventTracker;
    }

    @Override
    public EventContext enrichContext(EventContext eventContext) {
        // The check is labelled as a receiver, so a null argument is reported as '<this>' rather
        // than by a parameter name.
        Intrinsics.checkNotNullParameter(eventContext, "<this>");
        return eventTracker.enrichContext(eventContext);
    }
    @Override
    public EventBatch enrichBatch(EventBatch events) {
        Intrinsics.checkNotNullParameter(events, "<this>");
        return eventTracker.enrichBatch(events);
    }

    @Override
    public void recordAdEvent(String type, String location) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(location, "location");
        // Ad events go straight to the wrapped tracker with no ad-specific handling here.
        eventTracker.recordAdEvent(type, location);
    }

    @Override
    public AnalyticsEvent enrichEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "<this>");
        return eventTracker.enrichEvent(event);
    }

    @Override
    public AnalyticsEvent redactEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "<this>");
        return eventTracker.redactEvent(event);
    }

    @Override
    public AnalyticsEvent stampEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "<this>");
        return eventTracker.stampEvent(event);
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Logging is delegated as-is, so any ordering or batching comes from the wrapped tracker.
        eventTracker.logEvent(event);
    }
}
