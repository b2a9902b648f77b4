/*
 * Checks the cold start end to end under Robolectric. The manifest's application class is created
 * and initialises Duoyou, and the launcher activity found through the package manager shows the
 * splash. After the delay the splash starts Sprites and finishes. Sprites' setup then builds the
 * Cocos2d-x surface, reaches the SDK init and asks for runtime permissions.
 */
package com.zalvitec.kenan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The start: Android creates the application from the manifest, starts the launcher
 * activity, and the splash hands over to the game. -Drobolectric.logging=stdout shows the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromLauncherThroughSplashIntoGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof KenanAppliaction);
        // The application initialises Duoyou at process start, and the stub logs that call with
        // the context's class name.
        assertTrue(GameTest.logs("DyApi").contains("init " + KenanAppliaction.class.getName()));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolves the launcher class from the manifest instead of naming it, so the test follows
        // whichever activity is declared as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash's only content child is the view MultiSplashActivity creates, coloured by the
        // subclass's getBackgroundColor.
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        // Three seconds is past MultiSplashActivity's 1500 ms delay, so onSplashStop has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Sprites.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Sprites game = Robolectric.buildActivity(Sprites.class, next).setup().get();
        content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // Sprites' setup reaches the SDK init, which logs this line under the MultiSDK tag.
        assertTrue(GameTest.logs("MultiSDK").contains("外部调用初始化===="));
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        // Request code 1, with phone-state and storage permissions in that order, since
        // assertArrayEquals compares order.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
    }
}
