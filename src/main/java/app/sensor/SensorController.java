package app.sensor;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * Reports a stream's volume as a share of its maximum. Volume changes are written to
 * Settings.System, so an observer there re-reads the volume and reports it when it differs.
 */
public class SensorController {
    private final Context context;
    private final AudioManager audioManager;
    private final int streamType;
    private final SensorCallback callback;
    private final ContentObserver observer;
    private float lastLevel = Float.NaN;

    SensorController(Handler handler, Context context, SensorConfig config, SensorCallback callback) {
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        this.streamType = config.getStreamType();
        this.callback = callback;
        this.observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                report();
            }
        };
    }

    /**
     * Reports the current level at once, then each change on the handler's thread.
     */
    public void start() {
        this.lastLevel = Float.NaN;
        this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.observer);
        report();
    }

    public void stop() {
        this.context.getContentResolver().unregisterContentObserver(this.observer);
    }

    // Other settings change too, so only a new level is reported.
    private void report() {
        int max = this.audioManager.getStreamMaxVolume(this.streamType);
        float level = max > 0 ? (float) this.audioManager.getStreamVolume(this.streamType) / max : 0f;
        if (level != this.lastLevel) {
            this.lastLevel = level;
            this.callback.dispatchLevel(level);
        }
    }
}
