package app.audio;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.viewtree.ChildViewWalker;
import app.viewtree.RootViewWalker;
import app.viewtree.ViewWalker;

/**
 * Builds the tree of the visible listener views' roots and their descendants as JSON bounds. It
 * runs only while started and not paused, as SensorLevelMonitor drives it with the screen state.
 */
public class AudioController implements ViewWalker.ViewWalkCallback {
    public static final String CHILD_VIEWS = "childViews";

    private static final AudioController instance = new AudioController();

    private final RootViewWalker rootWalker = new RootViewWalker(new ChildViewWalker());
    private boolean started;
    private boolean paused;

    private AudioController() {
    }

    public static AudioController getInstance() {
        return instance;
    }

    /**
     * Starts, or resumes after pause().
     */
    public void start() {
        this.started = true;
        this.paused = false;
    }

    public void pause() {
        this.paused = true;
    }

    public void stop() {
        this.started = false;
        this.paused = false;
    }

    /**
     * The root node (all-zero bounds) with each visible listener view's root view under
     * "childViews", in ascending elevation, each with its own children below it. Null while
     * stopped or paused.
     */
    public JSONObject getViewTree() {
        if (!isRunning()) {
            return null;
        }
        JSONObject root = rootWalker.toJson(null);
        rootWalker.walk(null, root, this, true);
        return root;
    }

    /**
     * Adds the view's node to the parent's "childViews" and walks on below it.
     */
    @Override
    public void visit(View view, ViewWalker walker, JSONObject parentNode) {
        if (!isRunning()) {
            return;
        }
        JSONObject node = walker.toJson(view);
        JSONArray children = parentNode.optJSONArray(CHILD_VIEWS);
        if (children == null) {
            children = new JSONArray();
            try {
                parentNode.put(CHILD_VIEWS, children);
            } catch (JSONException e) {
                // Only a null name throws, and the name is a constant.
                throw new IllegalStateException(e);
            }
        }
        children.put(node);
        walker.walk(view, node, this, true);
    }

    private boolean isRunning() {
        return this.started && !this.paused;
    }
}
