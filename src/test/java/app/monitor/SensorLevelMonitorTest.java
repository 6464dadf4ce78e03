/*
 * Drives the screen-state and level monitors through ListenerRegistry under Robolectric: a music
 * volume change arrives as a Settings.System change, screen state as broadcasts. Listeners get
 * each level as volume divided by the stream maximum and screen state as Booleans. running()
 * checks the screen receiver, the settings observer and AudioController's view tree together, and
 * the tests show them up while any listener is active and down once the last is removed. The last
 * test checks that WebViewHelper's load waits for the main looper.
 */
package app.monitor;

import static android.media.AudioManager.STREAM_MUSIC;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.webkit.WebView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.audio.AudioController;
import app.listener.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class SensorLevelMonitorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ListenerRegistry registry = ListenerRegistry.getInstance();
    private AudioManager audio;
    private float max;

    @Before
    public void initMonitors() {
        // getAppContext below reads what this sets, so the holder must be filled before the
        // monitors are initialised.
        AppContextHolder.getInstance().setAppContext(app);
        Context context = AppContextHolder.getInstance().getAppContext();
        ScreenStateMonitor.getInstance().init(context);
        SensorLevelMonitor.getInstance().init(context);
        audio = context.getSystemService(AudioManager.class);
        max = audio.getStreamMaxVolume(STREAM_MUSIC);
        // Every test starts at volume 3, so the first level an activated listener gets is 3/max.
        setVolume(3);
    }

    @After
    public void removeListeners() {
        // Registry and monitors are singletons that outlive a test; removing every active listener
        // stops the monitors before the next one.
        while (registry.hasActiveListeners()) {
            registry.removeListener(registry.getActiveListeners().iterator().next());
        }
    }

    // The system writes a volume change to Settings.System, which notifies its observers.
    private void setVolume(int volume) {
        audio.setStreamVolume(STREAM_MUSIC, volume, 0);
        // Only this notify tells the content observers of the change; idling the main looper
        // delivers their callback before events are read.
        app.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        shadowOf(getMainLooper()).idle();
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(getMainLooper()).idle();
    }

    // Screen receiver registered, volume observed and the view tree walked.
    private boolean running() {
        boolean receiver = !shadowOf(app).getRegisteredReceivers().isEmpty();
        boolean observer = !shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty();
        boolean audioOn = AudioController.getInstance().getViewTree() != null;
        // Receiver and observer must come and go together; a mismatch fails the test at once.
        assertEquals(receiver, observer);
        // The view tree also depends on screen state: a screen-off broadcast clears it while the
        // other two stay up.
        return receiver && audioOn;
    }

    @Test
    public void activeListenerGetsLevelsAndScreenStateUntilRemoved() {
        RecordingListener listener = new RecordingListener();
        // Activation delivers screen-on true and the current level 3/max straight away, the first
        // two events below.
        registry.addListener(listener);
        registry.addActiveListener(listener);
        assertTrue(running());

        setVolume(6);
        // Screen off clears the view tree and reports false; USER_PRESENT restores it and reports
        // true.
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertNull(AudioController.getInstance().getViewTree());
        broadcast(Intent.ACTION_USER_PRESENT);
        assertTrue(running());
        // Order traced: true and 3/max on activation, 6/max on the volume change, false at screen
        // off, true at user present; if max were 15 the levels would be 0.2 and 0.4.
        assertEquals(Arrays.asList(true, 3 / max, 6 / max, false, true), listener.events);
        assertEquals(6 / max, SensorLevelMonitor.getInstance().getLevel(), 0f);

        // Removing the only active listener stops receiver, observer and view tree alike.
        registry.removeListener(listener);
        assertFalse(running());
    }

    @Test
    public void monitorStopsOnlyWhenTheLastActiveListenerGoes() {
        RecordingListener first = new RecordingListener();
        RecordingListener second = new RecordingListener();
        registry.addActiveListener(first);
        registry.addActiveListener(second);

        // second is still active, so removing first leaves everything running and the 7/max change
        // reaches second alone.
        registry.removeListener(first);
        setVolume(7);
        assertTrue(running());
        // The first level went to the first listener alone, before the second was added.
        assertEquals(Arrays.asList(7 / max), second.events);

        // The last active listener gone, everything stops.
        registry.removeListener(second);
        assertFalse(running());
    }

    @Test
    public void webViewHelperLoadsTheUrlOnTheWebViewsThread() {
        // A set-up activity gives the WebView a window, so it runs on the main looper.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        activity.setContentView(webView);
        shadowOf(getMainLooper()).idle();

        new WebViewHelper().loadUrl(webView, "file:///android_asset/page.html");
        // Nothing is loaded right after the call: the load waits on the main looper and happens at
        // the next idle.
        assertNull(shadowOf(webView).getLastLoadedUrl());
        shadowOf(getMainLooper()).idle();
        assertEquals("file:///android_asset/page.html", shadowOf(webView).getLastLoadedUrl());
    }
}
