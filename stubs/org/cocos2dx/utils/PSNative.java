/* Stand-in for the Cocos2d-x engine's native helper: it keeps the game activity. */
package org.cocos2dx.utils;

import android.app.Activity;

public class PSNative {

    static Activity mContext;

    public static void init(Activity activity) {
        mContext = activity;
    }
}
