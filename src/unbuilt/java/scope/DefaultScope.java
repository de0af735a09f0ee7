/*
 * Holds one shared ScopeProvider built from five empty maps with its final flag false, and
 * getInstance returns it.
 */
package scope;

import collect.MapUtils;

public abstract class DefaultScope {
    // Provider without any registrations.
    private static final ScopeProvider instance = new ScopeProviderImpl(
            MapUtils.emptyMap(),
            MapUtils.emptyMap(),
            MapUtils.emptyMap(),
            MapUtils.emptyMap(),
            MapUtils.emptyMap(),
            false);

    public static final ScopeProvider getInstance() {
        return instance;
    }
}
