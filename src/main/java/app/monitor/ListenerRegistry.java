/*
 * Singleton registry of SensorListener objects, kept in two lists: every registered listener, and
 * the active ones that receive sensor levels. It starts the SensorLevelMonitor when the first
 * active listener is added and stops it when a removal leaves none active. Callers get read-only
 * views of both lists, which are plain ArrayLists without locking.
 */
package app.monitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import app.listener.SensorListener;

public class ListenerRegistry {
    private static ListenerRegistry instance = new ListenerRegistry();
    private final ArrayList<SensorListener> activeListeners = new ArrayList<>();

    private final ArrayList<SensorListener> allListeners = new ArrayList<>();

    private ListenerRegistry(){
    }

    public static ListenerRegistry getInstance(){
        return instance;
    }

    public Collection<SensorListener> getAllListeners() {
        return Collections.unmodifiableCollection(allListeners);
    }

    public void addListener(SensorListener listener) {
        this.allListeners.add(listener);
    }

    public Collection<SensorListener> getActiveListeners() {
        return Collections.unmodifiableCollection(activeListeners);
    }

    /**
     * Adding the same listener twice stores it twice; the monitor starts only when the list was
     * empty before.
     */
    public void addActiveListener(SensorListener listener) {
        boolean hasListeners = this.hasActiveListeners();
        this.activeListeners.add(listener);
        if (!hasListeners) {
            final SensorLevelMonitor sensorMonitor = SensorLevelMonitor.getInstance();
            sensorMonitor.start();
        }
    }

    /**
     * Removes one occurrence from each list; removing a listener that was never active can't
     * trigger stop.
     */
    public void removeListener(SensorListener listener) {
        boolean hadListeners = hasActiveListeners();
        this.allListeners.remove(listener);
        this.activeListeners.remove(listener);
        if(hadListeners && !hasActiveListeners()){
            final SensorLevelMonitor sensorMonitor = SensorLevelMonitor.getInstance();
            sensorMonitor.stop();
        }
    }

    public boolean hasActiveListeners() {
        return this.activeListeners.size() > 0;
    }
}
