package app.sensor;

/**
 * What a SensorController reads: the volume of one AudioManager stream.
 */
public class SensorConfig {
    private final int streamType;

    public SensorConfig(int streamType) {
        this.streamType = streamType;
    }

    public int getStreamType() {
        return this.streamType;
    }
}
