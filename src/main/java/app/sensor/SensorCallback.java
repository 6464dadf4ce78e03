package app.sensor;

/**
 * Receives the level a SensorController reads.
 */
public interface SensorCallback {
    /**
     * The level as a share of its maximum, from 0 to 1.
     */
    void dispatchLevel(float share);
}
