/*
 * Finds the distinct root views behind currently visible sensor listeners and hands each to the
 * callback with the wrapped walker, lowest elevation first. A listener view counts as visible only
 * if it is attached (where the API allows), shown, and has no fully transparent ancestor. toJson
 * returns all-zero bounds without measuring anything.
 */
package app.viewtree;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import app.listener.SensorListener;
import app.monitor.ListenerRegistry;
import app.bounds.BoundsJson;
import app.view.CompatUtils;
import app.audio.AudioController;

import org.json.JSONObject;

public class RootViewWalker implements ViewWalker {
    /**
     * Walker handed to the callback together with each root view.
     */
    private final ViewWalker walker;

    public RootViewWalker(ViewWalker walker) {
        this.walker = walker;
    }

    @Override public void walk(View view, JSONObject node, ViewWalker.ViewWalkCallback callback, boolean shouldTraverseDrawOrder) {
        // Collect the root views of the visible listener views, ordered by ascending elevation.
        ArrayList<Object> objects = new ArrayList<Object>();
        ListenerRegistry registry = ListenerRegistry.getInstance();
        // With no registry instance, nothing is visited.
        if (registry != null) {
            Collection<SensorListener> listeners = registry.getActiveListeners();
            // Identity-based, so roots are compared by reference; the capacity is sized from the
            // listener count.
            IdentityHashMap<View, View> filter = new IdentityHashMap<View, View>(3 + listeners.size() * 2);
            for (SensorListener listener : listeners) {
                View potentiallyRelevantView = listener.getView();
                if (potentiallyRelevantView != null) {
                    // isAttachedToWindow exists only from API 19, so older versions rely on
                    // isShown alone.
                    boolean listenerViewVisible = (Build.VERSION.SDK_INT < 19 || potentiallyRelevantView.isAttachedToWindow())
                            && potentiallyRelevantView.isShown();
                    View checkViewVisible = potentiallyRelevantView;
                    // The view counts as hidden if it or any of its parents is fully transparent.
                    while (listenerViewVisible && checkViewVisible != null) {
                        if (checkViewVisible.getAlpha() == 0f) {
                            listenerViewVisible = false;
                            break;
                        } else {
                            ViewParent parent = checkViewVisible.getParent();
                            checkViewVisible = parent instanceof View ? (View) parent : null;
                        }
                    }
                    if (listenerViewVisible) {
                        View rootView = potentiallyRelevantView.getRootView();
                        // Each root view is added only once.
                        if (rootView != null && !filter.containsKey(rootView)) {
                            filter.put(rootView, rootView);
                            float elevation = CompatUtils.getElevation(rootView);
                            int idx = objects.size();
                            // Insertion step: idx moves left only past strictly higher elevations,
                            // so equal elevations keep discovery order. With [0, 4] and a new root
                            // at 2, idx moves from 2 to 1, giving [0, 2, 4].
                            while (idx > 0 && CompatUtils.getElevation((View) objects.get(idx - 1)) > elevation) {
                                idx -= 1;
                            }
                            objects.add(idx, rootView);
                        }
                    }
                }
            }
        }

        // Each root goes to the callback with the wrapped walker, not this one; the callback must
        // be an AudioController.
        for (Object object : objects) {
            ((AudioController) callback).visit((View) object, this.walker, node);
        }
    }

    /**
     * Always zero bounds; no view is measured.
     */
    @Override public JSONObject toJson(View view) {
        return BoundsJson.create(0, 0, 0, 0);
    }
}
