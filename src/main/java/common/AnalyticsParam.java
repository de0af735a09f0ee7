/*
 * Names the keys that event parameters are stored under. Each subclass is a singleton holding one
 * fixed key string, and AnalyticsEvent pairs these objects with string values.
 * FirebaseAnalyticsLogger uses getKey as the name of each Bundle entry.
 */
package common;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AnalyticsParam {
    private final String key;

    /**
     * Public entry point for the subclasses. The marker is ignored, and each shown caller passes
     * null.
     */
    public AnalyticsParam(String key, DefaultConstructorMarker marker) {
        this(key);
    }

    private AnalyticsParam(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    public static final class DebugMessageParam extends AnalyticsParam {
        public static final DebugMessageParam INSTANCE = new DebugMessageParam();

        private DebugMessageParam() {
            super("debugMessage", null);
        }
    }

    public static final class FeedbackParam extends AnalyticsParam {
        public static final FeedbackParam INSTANCE = new FeedbackParam();

        private FeedbackParam() {
            super("feedback", null);
        }
    }

    public static final class PositionParam extends AnalyticsParam {
        public static final PositionParam INSTANCE = new PositionParam();

        private PositionParam() {
            super("position", null);
        }
    }

    public static final class ResponseCodeParam extends AnalyticsParam {
        public static final ResponseCodeParam INSTANCE = new ResponseCodeParam();

        private ResponseCodeParam() {
            super("responseCode", null);
        }
    }

}
