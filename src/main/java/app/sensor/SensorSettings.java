package app.sensor;

import android.media.AudioManager;

/**
 * Default settings: the level is the media (music) stream's volume.
 */
public class SensorSettings {

    public SensorConfig getConfig() {
        return new SensorConfig(AudioManager.STREAM_MUSIC);
    }
}
