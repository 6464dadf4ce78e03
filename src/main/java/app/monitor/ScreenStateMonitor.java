/*
 * Tracks whether the screen is on through a broadcast receiver and passes changes to every
 * registered SensorListener and to one ScreenStateListener. init must run before start, since
 * start registers the receiver on the stored application context. start pushes the current state
 * to all listeners at once. After that, updateScreenState notifies only on a real change and only
 * while registered, and stop unregisters and resets to screen-on with no listener.
 */
package app.monitor;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Iterator;

import app.listener.SensorListener;

public class ScreenStateMonitor {
    @SuppressLint("StaticFieldLeak")
    private static ScreenStateMonitor instance = new ScreenStateMonitor();

    boolean registered;
    private Context appContext;
    private BroadcastReceiver receiver;
    ScreenStateListener listener;
    boolean screenOff;

    // Called by the receiver when the screen state changes.
    static void updateScreenState(ScreenStateMonitor monitor, boolean screenOff) {
        // Repeated broadcasts with the same state, such as two screen-off events in a row, change
        // nothing.
        if (monitor.screenOff != screenOff) {
            monitor.screenOff = screenOff;
            if (monitor.registered) {
                monitor.notifyListeners();
                // The stored listener is treated as a SensorLevelMonitor, the one implementer
                // shown, so it can be told the new state.
                ScreenStateListener listener = monitor.listener;
                if (listener != null) {
                    boolean screenOn = monitor.isScreenOn();
                    ((SensorLevelMonitor) listener).onScreenStateChanged(screenOn);
                }
            }
        }
    }

    private ScreenStateMonitor(){
    }

    public static ScreenStateMonitor getInstance() {
        return instance;
    }

    /**
     * Goes through allListeners rather than only the active ones, so idle listeners also keep the
     * screen state.
     */
    final void notifyListeners(){
        boolean screenOn = !screenOff;

        Iterator<SensorListener> it = ListenerRegistry.getInstance().getAllListeners().iterator();
        while(it.hasNext()){
            SensorListener sensorListener = it.next();
            sensorListener.getEventHandler().setScreenOn(screenOn);
        }
    }

    public void init(Context context){
        appContext = context.getApplicationContext();
    }

    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

    public boolean isScreenOn() {
        return !screenOff;
    }

    /**
     * If start never ran, only the fields are reset.
     */
    public void stop(){
        if(appContext != null && receiver != null){
            appContext.unregisterReceiver(receiver);
            receiver = null;
        }
        this.registered = false;
        this.screenOff = false;
        this.listener = null;
    }

    /**
     * Each call builds and registers a new receiver. screenOff is not read from the system here,
     * so after stop it reads as screen-on until a broadcast arrives.
     */
    public void start(){
        receiver = new ScreenStateReceiver(this);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        appContext.registerReceiver(receiver, intentFilter);
        this.registered = true;
        this.notifyListeners();
    }

    /**
     * Has no methods; updateScreenState reaches its implementer through a cast.
     */
    public interface ScreenStateListener {
    }
}
