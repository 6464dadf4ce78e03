package app.listener;

import android.view.View;

/**
 * Implemented by the library's caller and registered with ListenerRegistry. Levels and screen
 * state reach it through its event handler; its view decides which root views are walked.
 */
public interface SensorListener {
    SensorEventHandler getEventHandler();

    View getView();

    boolean isStarted();

    boolean isFinished();
}
