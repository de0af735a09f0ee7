/*
 * Walks an Android view tree into JSON: measure gives a view's geometry as JSON, and traverse
 * hands a view's children to a ViewVisitor.
 */
package viewtree;

import android.view.View;

import org.json.JSONObject;

public interface ViewTraverser {
    JSONObject measure(View v);
    void traverse(View v, JSONObject json, ViewVisitor visitor, boolean ignoreVisibility, boolean isRootHidden);

    interface ViewVisitor {
        /**
         * The traverser argument lets a visitor continue the walk below the visited view.
         */
        void visit(View view, ViewTraverser traverser, JSONObject parent, boolean isRootHidden);
    }
}
