package common;

import inject.Factory;

import inject.Preconditions;

/**
 * Generated provider; it throws if the module returns null.
 */
public abstract class AnalyticsLoggerProvider implements Factory {
    public static AnalyticsLogger provideAnalyticsLogger() {
        return (AnalyticsLogger) Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.createAnalyticsLogger());
    }
}
