/*
 * Static access point that returns the shared default ScopeProvider from DefaultScope.
 */
package scope;

public abstract class ScopeHolder {
    public static final ScopeProvider getDefault() {
        return DefaultScope.getInstance();
    }
}
