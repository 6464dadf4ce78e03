package app.bounds;

import org.json.JSONException;
import org.json.JSONObject;

public class BoundsJson {

    /**
     * A view's bounds as {"x", "y", "width", "height"}.
     */
    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            // Only a null name or a non-finite number throws, and neither occurs here.
            throw new IllegalStateException(e);
        }
        return json;
    }
}
