/*
 * Starts a view walk from every window root found through a registry, ignoring the view passed to
 * traverse. Roots are collected on each traverse call, deduplicated by identity and ordered by a
 * per-root value. Each root is handed to the visitor together with the delegate traverser, which
 * then walks that root's children.
 */
package viewtree;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

import ra.m_2;

import wa.e_2;
import wa.h_2;

public class RootViewTraverser implements ViewTraverser {
    private final ViewTraverser delegate;

    public RootViewTraverser(ViewTraverser delegate) {
        this.delegate = delegate;
    }

    /** Create top-level screen measurement. */
    @Override
    public JSONObject measure(View view) {
        JSONObject json = wa.c_2.b(0, 0, 0, 0);
        wa.c_2.i(json, e_2.a());
        return json;
    }

    /**
     * Returns an empty list when the registry instance is null.
     */
    ArrayList collectRootViews() {
        ArrayList<View> roots = new ArrayList<>();
        ta.c_2 registry = ta.c_2.e();
        if (registry != null) {
            Collection<m_2> entries = registry.a();
            // Identity keys make entries that share one root view count once, regardless of
            // View.equals. The capacity is sized from the entry count.
            IdentityHashMap<View, View> rootsMap = new IdentityHashMap<>(entries.size() * 2 + 3);
            for (m_2 entry : entries) {
                View view = entry.l();
                if (view != null && h_2.g(view)) {
                    View root = view.getRootView();
                    if (root != null && !rootsMap.containsKey(root)) {
                        rootsMap.put(root, root);
                        // Insertion sort
                        float z = h_2.d(root);
                        // Scans back from the end past every root whose value is strictly greater,
                        // so equal values keep their arrival order. For example, values [1, 3] and
                        // a new 2 stop at index 1, giving [1, 2, 3].
                        int i = roots.size();
                        while (i > 0 && h_2.d(roots.get(i - 1)) > z) {
                            --i;
                        }
                        roots.add(i, root);
                    }
                }
            }
        }
        return roots;
    }

    @Override
    public void traverse(View view, JSONObject potentialScreenJson, ViewVisitor visitor, boolean ignoreVisibility, boolean isRootHidden) {
        ArrayList<View> roots = collectRootViews();
        for (View root : roots) {
            // Passing delegate rather than this makes the descent below each root use the
            // delegate's child walk.
            visitor.visit(root, delegate, potentialScreenJson, isRootHidden);
        }
    }
}
