package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns screen broadcasts into ScreenStateMonitor updates: screen off is off, screen on and user
 * present are on. Other actions are ignored.
 */
class ScreenStateReceiver extends BroadcastReceiver {
    private final ScreenStateMonitor monitor;

    ScreenStateReceiver(ScreenStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            ScreenStateMonitor.updateScreenState(monitor, true);
        } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            ScreenStateMonitor.updateScreenState(monitor, false);
        }
    }
}
