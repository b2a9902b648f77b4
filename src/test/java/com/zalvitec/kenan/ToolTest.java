/*
 * Covers the remaining native entry points of Sprites and ChannelJni: clipboard, voice folder,
 * memory use, Lua handle bookkeeping and the YY_Api command switch. It also covers the unsupported
 * extension call and lifecycle forwarding to the adapter registered in MultiSDK.
 */
package com.zalvitec.kenan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.dralevex.sdk.ActivityCallbackAdapter;
import com.dralevex.sdk.Game8USDK;
import com.dralevex.sdk.MultiSDK;
import com.zalvitec.channel.ChannelJni;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Extension, clipboard, voice folder, memory, Lua handles, commands, lifecycle. */
public class ToolTest extends GameTest {

    @Test
    public void extendFunctionIsNotSupported() {
        Game8USDK.getInstance().extendFunction(game, 1, null, null);
        assertEquals("不支持该功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clipboardTakesTextFromNativeThreadAndGivesItBack() throws Exception {
        // The clipboard text reads as empty at the start of a test.
        assertEquals("", Sprites.SDK_getCDKCode());
        // Copies from a plain thread, as native code would, and the text must still be stored for
        // a later read.
        Thread nativeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Sprites.SDK_copyString("CDK-42");
            }
        });
        nativeThread.start();
        nativeThread.join();
        assertEquals("CDK-42", Sprites.SDK_getCDKCode());
    }

    @Test
    public void createFolderMakesVoiceFolder() {
        assertTrue(Sprites.createFolder());
        assertTrue(new File(Sprites.getVoiceFolder()).isDirectory());
    }

    @Test
    public void usedMemoryPercentForNativeCode() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 1536 MiB free of 4096 MiB leaves 2560 MiB used; 2560/4096 is 62.5 %, reported as 62.
        memory.availMem = 1536L << 20;
        memory.totalMem = 4096L << 20;
        shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The method is not public, so reflection opens it.
        Method used = ChannelJni.class.getDeclaredMethod("SDK_getAvailMemoryUsedPercent");
        used.setAccessible(true);
        assertEquals(62, used.invoke(null));
    }

    @Test
    public void luaHandlesAreAnsweredAndReleasedOrRetained() {
        Sprites.callbackLua("x", 71);
        Sprites.YY_CallBack(72);
        // callbackLua answers its handle and then releases it, while YY_CallBack only retains its
        // handle.
        assertEquals(Arrays.asList("call 71 success", "release 71", "retain 72"), logs("Lua"));
    }

    @Test
    public void yyApiRunsKnownCommandsOnly() {
        // Unknown command 99 does nothing, and a known command with a non-numeric i1 throws
        // NumberFormatException before anything reaches Duoyou.
        Sprites.YY_Api(99, "0", "0", "", "", "");
        try {
            Sprites.YY_Api(Sprites.CMD_LOGIN, "one", "0", "", "", "");
            fail("a non-numeric i1 was accepted");
        } catch (NumberFormatException expected) {
        }
        idle();
        assertTrue(logs("DyApi").isEmpty());

        // A known command with numeric arguments reaches Duoyou's login exactly once.
        Sprites.YY_Api(Sprites.CMD_LOGIN, "0", "0", "", "", "");
        idle();
        assertEquals(Arrays.asList("login"), logs("DyApi"));
    }

    @Test
    public void lifecycleReachesChannelAdapter() {
        final List<String> seen = new ArrayList<String>();
        // Replaces the adapter in the MultiSDK singleton, which outlives this test.
        MultiSDK.getInstance().setActivityListener(new ActivityCallbackAdapter() {
            @Override
            public void onPause(Activity activity) {
                seen.add("pause");
            }

            @Override
            public void onResume(Activity activity) {
                seen.add("resume");
            }
        });
        // The activity's own onPause and onResume must reach the adapter in that order.
        game.onPause();
        game.onResume();
        assertEquals(Arrays.asList("pause", "resume"), seen);
    }
}
