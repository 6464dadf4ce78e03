package app.listener;

/**
 * Receives what the monitors push to a SensorListener.
 */
public interface SensorEventHandler {
    void setScreenOn(boolean screenOn);

    /**
     * The level as a share of its maximum, from 0 to 1.
     */
    void setLevel(float level);
}
