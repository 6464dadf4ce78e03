package app.listener;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A caller's listener that records what reaches its handler: Booleans for the screen state,
 * Floats for levels.
 */
public class RecordingListener implements SensorListener, SensorEventHandler {
    public final List<Object> events = new ArrayList<>();
    public View view;
    public boolean started = true;
    public boolean finished;

    @Override public SensorEventHandler getEventHandler() { return this; }
    @Override public View getView() { return view; }
    @Override public boolean isStarted() { return started; }
    @Override public boolean isFinished() { return finished; }
    @Override public void setScreenOn(boolean screenOn) { events.add(screenOn); }
    @Override public void setLevel(float level) { events.add(level); }
}
