/*
 * Polls a condition for up to 10 s of wall time. Each round drains the main looper, tests the
 * condition, then sleeps 20 ms so other threads can post their answers. A timeout throws an
 * AssertionError that names what was awaited.
 */
package com.wellano.bookings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds: answers from the server stand-in arrive there. */
public final class Wait {
    private Wait() {
    }

    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper is drained before the first check, so a condition that its queued work
            // makes true passes at once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
