/*
 * Visits the direct children of a view group through the callback. Children go in index order, or,
 * when draw order is requested on Lollipop or later, grouped by Z with the lowest first. toJson
 * reports a view's size and on-screen position.
 */
package app.viewtree;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

import app.bounds.BoundsJson;
import app.audio.AudioController;

public class ChildViewWalker implements ViewWalker {
    /**
     * Reused by each toJson call and overwritten every time.
     */
    private final int[] location = new int[2];

    /**
     * A view that is not a group has no children, so nothing is visited. The callback must be an
     * AudioController, because it is cast on each visit.
     */
    @Override public void walk(View view, JSONObject node, ViewWalker.ViewWalkCallback callback, boolean shouldTraverseDrawOrder) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;

        // If the user desires z-ordering, we must sort the children into Z-layers.
        if (shouldTraverseDrawOrder && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Children with equal Z share one list and keep their index order.
            HashMap<Float, ArrayList<View>> zMap = new HashMap<Float, ArrayList<View>>();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                float z = child.getZ();
                ArrayList<View> zList = zMap.get(z);
                if (zList == null) {
                    zList = new ArrayList<View>();
                    zMap.put(z, zList);
                }
                zList.add(child);
            }

            // Sort the Z-layers by depth.
            ArrayList<Float> zs = new ArrayList<Float>(zMap.keySet());
            // Ascending sort, so Z values 4, 0 and 2 are visited as 0, then 2, then 4.
            Collections.sort(zs);

            // Dispatch views in Z-order.
            for (float z : zs) {
                for (View child : zMap.get(z)) {
                    ((AudioController) callback).visit(child, this, node);
                }
            }
        } else {
            // Without draw order, or before Lollipop where getZ is not available, children go in
            // index order.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                ((AudioController) callback).visit(child, this, node);
            }
        }
    }

    @Override public JSONObject toJson(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.location);
        int x = this.location[0];
        int y = this.location[1];
        return BoundsJson.create(x, y, width, height);
    }
}
