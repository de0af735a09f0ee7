/*
 * Visits the direct children of a ViewGroup, either in child-index order or grouped by Z, and
 * measures a view's on-screen position and size into JSON. It does not recurse by itself; the
 * visitor receives this traverser and can call traverse again for deeper levels. Views that are
 * not groups have no children and are skipped.
 */
package viewtree;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DefaultViewTraverser implements ViewTraverser {
    /**
     * Reused by every measure call, so each call overwrites the previous screen coordinates.
     */
    private final int[] location = new int[2];

    private void traverseChildren(ViewGroup parent, JSONObject screenView,
                                  ViewVisitor visitor, boolean isRootHidden) {
        for (int i = 0; i < parent.getChildCount(); ++i) {
            final View child = parent.getChildAt(i);
            visitor.visit(child, this, screenView, isRootHidden);
        }
    }

    private void traverseSortedByZ(ViewGroup parent, JSONObject screenView,
                                   ViewVisitor visitor, boolean isRootHidden) {
        // Groups children by exact float Z; children sharing a Z keep their child-index order
        // within their group.
        Map<Float, ArrayList<View>> viewsByZ = new HashMap<>();
        for (int i = 0; i < parent.getChildCount(); ++i) {
            final View child = parent.getChildAt(i);
            ArrayList<View> zViews = viewsByZ.get(child.getZ());
            if (zViews == null) {
                zViews = new ArrayList<>();
                viewsByZ.put(child.getZ(), zViews);
            }
            zViews.add(child);
        }
        ArrayList<Float> keys = new ArrayList<>(viewsByZ.keySet());
        // Ascending Z puts lower views first. For example, children with Z 2, 0 and 2 are visited
        // as child 1, then child 0, then child 2.
        Collections.sort(keys);
        for (float key : keys) {
            ArrayList<View> views = viewsByZ.get(key);
            for (View z_view : views) {
                visitor.visit(z_view, this, screenView, isRootHidden);
            }
        }
    }

    @Override
    public JSONObject measure(View view) {
        if (view == null) {
            // A null view gives the same builder call with all four arguments zero.
            return wa.c_2.b(0, 0, 0, 0);
        }
        int w = view.getWidth(), h = view.getHeight();
        view.getLocationOnScreen(location);
        return wa.c_2.b(location[0], location[1], w, h);
    }

    @Override
    public void traverse(View view, JSONObject screenView, ViewVisitor visitor, boolean honorZ, boolean isRootHidden) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        final ViewGroup parent = (ViewGroup) view;
        if (honorZ) {
            traverseSortedByZ(parent, screenView, visitor, isRootHidden);
        }
        else {
            traverseChildren(parent, screenView, visitor, isRootHidden);
        }
    }
}
