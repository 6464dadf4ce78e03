package app.sensor;

import android.content.Context;
import android.os.Handler;

public class SensorControllerFactory {

    /**
     * The controller reports on the given handler's thread.
     */
    public SensorController create(Handler handler, Context context, SensorConfig config, SensorCallback callback) {
        return new SensorController(handler, context, config, callback);
    }
}
