/*
 * Checks that Preconditions.requireStarted rejects a session that is not started or is finished,
 * each with its own IllegalStateException message, and that requireNonNull and requireNotEmpty
 * throw IllegalArgumentException carrying the message the caller passes.
 */
package app.bounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.listener.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class PreconditionsTest {

    @Test
    public void failedChecksThrowWithTheirMessages() {
        RecordingListener session = new RecordingListener();
        // finished is still false here, so this failure comes from the not-started check alone.
        session.started = false;
        assertEquals("AdSession is not started",
                assertThrows(IllegalStateException.class, () -> Preconditions.requireStarted(session)).getMessage());
        // Being started is not enough: a finished session fails as well, so both flags must be
        // right for the call below to return.
        session.started = true;
        session.finished = true;
        assertEquals("AdSession is finished",
                assertThrows(IllegalStateException.class, () -> Preconditions.requireStarted(session)).getMessage());
        session.finished = false;
        Preconditions.requireStarted(session);

        assertEquals("no value",
                assertThrows(IllegalArgumentException.class, () -> Preconditions.requireNonNull(null, "no value")).getMessage());
        // null counts as empty too; only the empty string's message is compared.
        assertThrows(IllegalArgumentException.class, () -> Preconditions.requireNotEmpty(null, "empty"));
        assertEquals("empty",
                assertThrows(IllegalArgumentException.class, () -> Preconditions.requireNotEmpty("", "empty")).getMessage());
        Preconditions.requireNotEmpty("x", "empty");
    }
}
