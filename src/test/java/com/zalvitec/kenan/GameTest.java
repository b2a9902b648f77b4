/*
 * Base of the Sprites tests. Before each test it resets the channel stub and Sprites' login flag,
 * builds the game activity through its full lifecycle and clears the log, so each test sees only
 * its own log lines. Helpers read log messages by tag, drain the UI and GL threads, and log in
 * through the native entry point.
 */
package com.zalvitec.kenan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duoyou.gamesdk.openapi.DyApiImpl;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game as Android does before each test. The SDK's singletons outlive a test, so the
 * channel session of an earlier test is ended first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected Sprites game;

    @Before
    public void startGame() {
        // Ends any earlier test's sign-in, so no account is left for login, and pay starts unpaid.
        DyApiImpl.getDyApi().loginOut();
        DyApiImpl.getDyApi().setPaid(false);
        // Static, so like the SDK singletons it may keep an earlier test's value; it is set back
        // before each build.
        Sprites.CandoLogin = true;
        game = Robolectric.buildActivity(Sprites.class).setup().get();
        // Cleared after setup, so startup log lines never reach a test's assertions.
        ShadowLog.clear();
    }

    /** What was logged under the tag: "Lua" is what Lua got, "DyApi" what reached Duoyou. */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Runs what is queued on the UI thread, then waits for what that queued on the GL thread. */
    void idle() {
        // UI-thread work runs first because it may post to the GL thread; the marker runnable
        // below is then queued behind that GL work.
        shadowOf(Looper.getMainLooper()).idle();
        final CountDownLatch ran = new CountDownLatch(1);
        game.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ran.countDown();
            }
        });
        try {
            // Fails after 5 s instead of hanging when the GL thread is blocked.
            assertTrue(ran.await(5, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    void login(String userId, String token, int isCert, int loginCbk, int resetCbk) {
        DyApiImpl.getDyApi().signIn(userId, token, isCert);
        // Passes 0 as the third argument, like every test here.
        Sprites.SDK_login(loginCbk, resetCbk, 0);
        idle();
    }
}
