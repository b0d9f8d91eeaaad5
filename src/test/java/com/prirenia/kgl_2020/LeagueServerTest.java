package com.prirenia.kgl_2020;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import league.LeagueServer;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Base of the tests that reach the league server stand-in: it is started once per JVM, and its
 * state is reloaded from the data file before each test.
 */
public abstract class LeagueServerTest {

    @BeforeClass
    public static void startLeagueServer() {
        LeagueServer.start();
    }

    @Before
    public void resetLeague() throws Exception {
        LeagueServer.reload();
    }

    /**
     * Runs the main looper until the condition holds, failing after 20 seconds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
