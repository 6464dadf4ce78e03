/*
 * Checks the view tree AudioController builds from active listeners' views: each shown view's
 * window root appears once under an all-zero top node, and the JSON gives each node x, y, width
 * and height with children under childViews. Windows are added straight to the WindowManager so
 * each FrameLayout is a root. Roots are ordered by elevation and siblings by Z, and views that are
 * invisible or inside a fully transparent parent drop out.
 */
package app.viewtree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.audio.AudioController;
import app.listener.RecordingListener;
import app.monitor.ListenerRegistry;
import app.monitor.ScreenStateMonitor;
import app.monitor.SensorLevelMonitor;

@RunWith(RobolectricTestRunner.class)
public class RootViewWalkerTest {
    /**
     * The top node of every tree, and the whole tree when no listener view is shown: all four
     * bounds zero.
     */
    private static final String EMPTY = "{\"x\":0,\"y\":0,\"width\":0,\"height\":0}";

    private final ListenerRegistry registry = ListenerRegistry.getInstance();
    private Activity activity;

    @Before
    public void initMonitors() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenStateMonitor.getInstance().init(activity);
        SensorLevelMonitor.getInstance().init(activity);
    }

    @After
    public void removeListeners() {
        while (registry.hasActiveListeners()) {
            registry.removeListener(registry.getActiveListeners().iterator().next());
        }
    }

    // A window of its own, so the group is its root view.
    private FrameLayout window(float elevation) {
        FrameLayout root = new FrameLayout(activity);
        root.setElevation(elevation);
        activity.getWindowManager().addView(root, new WindowManager.LayoutParams());
        return root;
    }

    /**
     * Adds a size-by-size view; its left and top margins become the x and y it shows in the tree.
     */
    private View child(FrameLayout parent, int left, int top, int size) {
        View child = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.leftMargin = left;
        params.topMargin = top;
        parent.addView(child, params);
        return child;
    }

    private void listen(View view) {
        RecordingListener listener = new RecordingListener();
        listener.view = view;
        registry.addActiveListener(listener);
    }

    private String tree() {
        // Idles first so pending layout and main-looper work have run before the tree is read.
        shadowOf(getMainLooper()).idle();
        return AudioController.getInstance().getViewTree().toString();
    }

    /**
     * Wraps children in the top node by turning its closing brace into a childViews array, e.g.
     * root("A") gives EMPTY with ,"childViews":[A] before the final brace.
     */
    private static String root(String children) {
        return EMPTY.replace("}", ",\"childViews\":[" + children + "]}");
    }

    /**
     * Bounds from the view's laid-out size at x and y 0; null children make a leaf, anything else
     * a childViews array.
     */
    private static String node(View view, String children) {
        String bounds = String.format("{\"x\":0,\"y\":0,\"width\":%d,\"height\":%d", view.getWidth(), view.getHeight());
        return children == null ? bounds + "}" : bounds + ",\"childViews\":[" + children + "]}";
    }

    @Test
    public void visibleListenerViewsGiveTheirRootOnceWithChildrenAsBounds() {
        FrameLayout root = window(0f);
        listen(child(root, 10, 20, 30));
        // Two listener views in one window: the root appears once, with both children in the order
        // they were added.
        listen(child(root, 0, 0, 5));

        String tree = tree();
        String children = "{\"x\":10,\"y\":20,\"width\":30,\"height\":30},{\"x\":0,\"y\":0,\"width\":5,\"height\":5}";
        assertEquals(root(node(root, children)), tree);
    }

    @Test
    public void hiddenOrTransparentListenerViewIsLeftOut() {
        FrameLayout root = window(0f);
        FrameLayout group = new FrameLayout(activity);
        root.addView(group);
        View view = child(group, 0, 0, 5);
        listen(view);

        // An invisible listener view gives an empty tree.
        view.setVisibility(View.INVISIBLE);
        assertEquals(EMPTY, tree());
        view.setVisibility(View.VISIBLE);
        // Alpha 0 on a parent hides the view as well, while 0.5 below keeps it; the shown path
        // then runs root, group, view.
        group.setAlpha(0f);
        assertEquals(EMPTY, tree());
        group.setAlpha(0.5f);
        String tree = tree();
        assertEquals(root(node(root, node(group, node(view, null)))), tree);
    }

    @Test
    public void rootsGoByElevationAndChildrenByZ() {
        FrameLayout high = window(5f);
        View top = child(high, 0, 0, 1);
        top.setZ(3f);
        listen(top);
        View bottom = child(high, 0, 0, 2);
        // high was added first, yet low comes first in the tree: roots go by ascending elevation.
        FrameLayout low = window(1f);
        View only = child(low, 0, 0, 3);
        listen(only);

        String tree = tree();
        // Within high, bottom precedes top, which was added first but raised to Z 3; bottom
        // appears though it has no listener.
        assertEquals(root(node(low, node(only, null)) + "," + node(high, node(bottom, null) + "," + node(top, null))), tree);
    }
}
