/*
 * Static guards that throw when a rule is broken: IllegalArgumentException for a bad argument,
 * IllegalStateException for a session in the wrong state.
 */
package app.bounds;

import android.text.TextUtils;

import app.listener.SensorListener;

public class Preconditions {
    public static void requireStarted(SensorListener adSession) {
        if (!adSession.isStarted()) {
            throw new IllegalStateException("AdSession is not started");
        }

        // A started session must also not be finished, so the not-started error is reported before
        // the finished one.
        requireNotFinished(adSession);
    }

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireNotEmpty(String value, String message) {
        // TextUtils.isEmpty counts both null and a zero-length string as empty, so either one
        // throws.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireNotFinished(SensorListener adSession) {
        if (adSession.isFinished()) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}
