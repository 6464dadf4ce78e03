/*
 * Connects a sensor controller to the app: the controller reports levels through dispatchLevel,
 * which stores the latest one and hands it to each active SensorListener's event handler.
 * getInstance lazily builds a singleton with default settings and factory. init must run before
 * start or stop, since both use the controller it creates. start links the monitor to
 * ScreenStateMonitor, starts audio only if the screen is on, then starts the controller. Screen
 * changes then start or pause audio, and stop shuts down the audio, the screen monitor and the
 * controller.
 */
package app.monitor;

import android.content.Context;
import android.os.Handler;

import java.util.Collection;
import java.util.Iterator;

import app.audio.AudioController;
import app.listener.SensorListener;
import app.sensor.SensorCallback;
import app.sensor.SensorConfig;
import app.sensor.SensorController;
import app.sensor.SensorControllerFactory;
import app.sensor.SensorSettings;

public class SensorLevelMonitor implements SensorCallback, ScreenStateMonitor.ScreenStateListener {
    private float level = 0.0f;
    private final SensorControllerFactory sensorFactory;
    private final SensorSettings sensorSettings;
    private static SensorLevelMonitor instance;
    private ListenerRegistry listeners;
    private SensorController controller;

    public void dispatchLevel(float share) {
        this.level = share;
        // The registry is looked up on the first dispatch and kept.
        if(this.listeners == null){
            this.listeners = ListenerRegistry.getInstance();
        }
        final Collection<SensorListener> activeListeners = this.listeners.getActiveListeners();
        Iterator<SensorListener> it = activeListeners.iterator();
        while(it.hasNext()){
            SensorListener sensorListener = it.next();
            sensorListener.getEventHandler().setLevel(share);
        }
    }

    public SensorLevelMonitor(SensorControllerFactory sensorControllerFactory, SensorSettings sensorSettings) {
        this.sensorFactory = sensorControllerFactory;
        this.sensorSettings = sensorSettings;
    }

    public static SensorLevelMonitor getInstance(){
        if(instance == null){
            final SensorSettings sensorSettings = new SensorSettings();
            final SensorControllerFactory factory = new SensorControllerFactory();
            instance = new SensorLevelMonitor(factory, sensorSettings);
        }
        return instance;
    }

    /**
     * The listener is set before ScreenStateMonitor.start, so changes after registration reach
     * this monitor; controller is set only by init.
     */
    public void start(){
        ScreenStateMonitor.getInstance().setListener(this);
        ScreenStateMonitor.getInstance().start();
        if(ScreenStateMonitor.getInstance().isScreenOn()) {
            final AudioController audio = AudioController.getInstance();
            audio.start();
        }
        controller.start();
    }

    /**
     * Called by ScreenStateMonitor only on a real change while its receiver is registered.
     */
    public void onScreenStateChanged(boolean screenOn) {
        if(screenOn){
            AudioController.getInstance().start();
        }else{
            AudioController.getInstance().pause();
        }
    }

    public void stop(){
        final AudioController audio = AudioController.getInstance();
        audio.stop();
        ScreenStateMonitor.getInstance().stop();
        this.controller.stop();
    }

    public void init(Context context) {
        final SensorConfig sensorConfig = sensorSettings.getConfig();
        // new Handler() binds to the calling thread's Looper, so init needs a thread that has one,
        // such as the main thread.
        this.controller = sensorFactory.create(new Handler(), context,  sensorConfig, this);
    }

    public float getLevel() {
        return this.level;
    }
}
