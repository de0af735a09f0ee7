package banner;

import ads.ConsentManager;

/**
 * Provides the consent manager. Huawei's consent form is not part of this build, so no status is
 * ever reported.
 */
public final class BannerModule {
    private BannerModule() {
    }

    public static ConsentManager provideBannerController() {
        // The returned manager ignores every call and never invokes onStatus.
        return (activity, force, onStatus) -> {
        };
    }
}
