/*
 * Test helper that keeps advancing Robolectric's main looper in 50 ms steps, with a short real
 * sleep between steps, until the given condition holds, then asserts that it did.
 */
package com.zenmevex.randomimage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds; Volley and Picasso deliver through delayed messages. */
public final class MainLooper {
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, about 10 s of looper time, before the assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
