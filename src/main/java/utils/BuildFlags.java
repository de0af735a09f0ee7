/*
 * Holds build switches; isAppOpenAdsEnabled returns true unconditionally.
 */
package utils;

/**
 * Build switches.
 */
public final class BuildFlags {
    private BuildFlags() {
    }

    public static boolean isAppOpenAdsEnabled() {
        return true;
    }
}
