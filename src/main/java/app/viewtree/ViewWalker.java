package app.viewtree;

import android.view.View;

import org.json.JSONObject;

/**
 * One level of a view tree walk: toJson() gives a view's node, and walk() hands the views below
 * it to the callback.
 */
public interface ViewWalker {
    void walk(View view, JSONObject node, ViewWalkCallback callback, boolean shouldTraverseDrawOrder);

    JSONObject toJson(View view);

    /**
     * Takes each view a walker finds, with the walker for the level below it and the parent's
     * node.
     */
    interface ViewWalkCallback {
        void visit(View view, ViewWalker walker, JSONObject parentNode);
    }
}
