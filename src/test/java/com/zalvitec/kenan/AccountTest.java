/*
 * Drives the account flow the way native game code does. DyApiImpl.signIn chooses the account the
 * next login answers with, Sprites.SDK_login and its siblings are the native entry points, and
 * idle() lets UI-thread and GL-thread work finish. Results are read from the log tags: "Lua" for
 * what the script side received and "DyApi" for what reached the channel.
 */
package com.zalvitec.kenan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dralevex.sdk.Game8USDK;
import com.dralevex.sdk.beans.FcmInfo;
import com.dralevex.sdk.interfaces.IFcmCallback;
import com.duoyou.gamesdk.openapi.DyApiImpl;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Login, logout, anti-addiction info and switch account. */
public class AccountTest extends GameTest {

    @Test
    public void loginSendsUserToLuaOnceWhileLoggedIn() {
        // isCert 1, login handle 11, reset handle 12; the success answer reaches Lua as JSON, and
        // handle 11 is released after it.
        login("u100", "tok-1", 1, 11, 12);
        List<String> lua = logs("Lua");
        assertTrue(lua.contains("call 11 {\"userId\":\"u100\",\"userName\":\"UserName\",\"session\":\"tok-1\"}"));
        assertTrue(lua.contains("release 11"));

        // A second login while signed in must not reach Duoyou again, so the log still holds
        // exactly one "login".
        Sprites.SDK_login(21, 22, 0);
        idle();
        assertEquals(1, Collections.frequency(logs("DyApi"), "login"));
    }

    @Test
    public void loginWithNoAccountGivesMinusOneAndCanRunAgain() {
        // No signIn has happened since GameTest's loginOut, so Duoyou fails and Lua gets -1 on
        // handle 13; a later signed-in login still works.
        Sprites.SDK_login(13, 14, 0);
        idle();
        assertTrue(logs("Lua").contains("call 13 -1"));

        login("u101", "tok-2", 0, 15, 16);
        assertTrue(logs("Lua").contains("call 15 {\"userId\":\"u101\",\"userName\":\"UserName\",\"session\":\"tok-2\"}"));
    }

    @Test
    public void loginAnswersReachLuaOnlyOnItsGLThread() throws Exception {
        // Blocks the GL thread so that answers queue up behind it. The main looper is idled
        // directly here, because idle() would wait on the blocked GL thread and fail after 5 s.
        final CountDownLatch luaBusy = new CountDownLatch(1);
        game.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    luaBusy.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        Sprites.SDK_login(17, 18, 0);
        shadowOf(Looper.getMainLooper()).idle();
        DyApiImpl.getDyApi().signIn("u106", "tok-8", 0);
        Sprites.SDK_login(19, 20, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Both logins have been answered on the UI thread, yet nothing reaches Lua while the GL
        // thread is busy.
        assertTrue(logs("Lua").isEmpty());

        luaBusy.countDown();
        idle();
        // Once the GL thread is released, each answer arrives on its own handle: -1 for the login
        // before signIn, and the account for the login after it.
        assertTrue(logs("Lua").contains("call 17 -1"));
        assertTrue(logs("Lua").contains("call 19 {\"userId\":\"u106\",\"userName\":\"UserName\",\"session\":\"tok-8\"}"));
    }

    @Test
    public void logoutTellsResetHandleOnceThenLetsLoginRunAgain() {
        login("u102", "tok-3", 0, 31, 32);
        // Logging out twice reaches Duoyou once and calls reset handle 32 once, so the second
        // logout does nothing while logged out.
        Sprites.SDK_logout();
        idle();
        Sprites.SDK_logout();
        idle();
        assertEquals(1, Collections.frequency(logs("DyApi"), "loginOut"));
        assertEquals(1, Collections.frequency(logs("Lua"), "call 32 success"));

        login("u102", "tok-4", 0, 33, 34);
        assertTrue(logs("Lua").contains("call 33 {\"userId\":\"u102\",\"userName\":\"UserName\",\"session\":\"tok-4\"}"));
    }

    @Test
    public void fcmGivesRealNameOnlyForCertifiedLogin() {
        login("u103", "tok-5", 1, 41, 42);
        FcmInfo info = fcm();
        assertEquals(20, info.getAge());
        assertTrue(info.isRealName());
        assertTrue(info.isResumeGame());
        assertEquals("u103", info.getUid());

        DyApiImpl.getDyApi().signIn("u104", "tok-6", 2);
        // A login straight through Game8USDK, with no Lua handles, is enough to change the account
        // that fcm reports.
        Game8USDK.getInstance().login(game);
        info = fcm();
        assertFalse(info.isRealName());
        assertEquals("u104", info.getUid());
    }

    @Test
    public void switchAccountLogsOutAndTellsResetHandle() {
        login("u105", "tok-7", 0, 51, 52);
        // switchAccount logs out of Duoyou and calls reset handle 52, the one given at login.
        Game8USDK.getInstance().switchAccount(game);
        idle();
        assertTrue(logs("DyApi").contains("loginOut"));
        assertTrue(logs("Lua").contains("call 52 success"));
    }

    private FcmInfo fcm() {
        // A one-element array lets the anonymous callback store its result. fcm returns got[0]
        // right after the call, so it relies on onSuccess running before fcm returns; otherwise it
        // returns null.
        final FcmInfo[] got = new FcmInfo[1];
        Game8USDK.getInstance().fcm(new IFcmCallback() {
            @Override
            public void onSuccess(FcmInfo fcmInfo) {
                got[0] = fcmInfo;
            }
        }, game);
        return got[0];
    }
}
