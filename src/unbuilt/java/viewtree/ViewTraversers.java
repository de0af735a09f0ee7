/*
 * Builds one DefaultViewTraverser and a RootViewTraverser that delegates to that same instance,
 * and hands out both.
 */
package viewtree;

public class ViewTraversers {
    private final DefaultViewTraverser defaultTraverser = new DefaultViewTraverser();
    private final RootViewTraverser rootTraverser = new RootViewTraverser(defaultTraverser);

    public ViewTraverser getDefaultTraverser() {
        return defaultTraverser;
    }

    public ViewTraverser getRootTraverser() {
        return rootTraverser;
    }
}
