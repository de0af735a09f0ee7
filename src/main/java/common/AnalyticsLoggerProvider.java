/*
 * Dagger factory method that returns the AnalyticsModule logger; checkNotNullFromProvides rejects
 * a null result.
 */
package common;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class AnalyticsLoggerProvider implements Factory {
    public static AnalyticsLogger provideAnalyticsLogger() {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.createAnalyticsLogger());
    }
}
