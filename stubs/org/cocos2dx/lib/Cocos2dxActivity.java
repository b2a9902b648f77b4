/*
 * Stand-in for the Cocos2d-x engine's activity: its content is the view from onCreateView(), and
 * runOnGLThread queues the runnable on a thread of its own, as the engine's GL thread runs Lua.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

public abstract class Cocos2dxActivity extends Activity {

    private Handler glHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HandlerThread glThread = new HandlerThread("GLThread");
        glThread.start();
        glHandler = new Handler(glThread.getLooper());
        // The engine nests it in a layout with a text field; here it's alone.
        setContentView(onCreateView());
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
