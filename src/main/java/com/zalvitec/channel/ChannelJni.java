/*
 * Supplies constant channel, platform and login-background settings as static methods, plus a
 * used-memory percentage read through the game activity held in Sprites.sprites.
 */
package com.zalvitec.channel;

import android.app.ActivityManager;
import android.content.Context;

import com.zalvitec.kenan.Sprites;

public class ChannelJni {

    public static String SDK_getChannel(){
        return "2000023";
    }

    public static String SDK_getChannelStr(){
        return "";
    }
    public static String SDK_getLoginBgConfig(){
        // 登录界面背景图设置，字段说明："name"：图片名称;
        // "protocolRed"、"protocolBlue"、"protocolGreen"：用户协议颜色数值
        return "[{\"name\":\"ui/login/login_bg.jpg\",\"protocolRed\":255,\"protocolBlue\":255,\"protocolGreen\":255}]";
    }

    public static boolean SDK_isUsePayByJson(){
        return true;
    }

    public static boolean SDK_isPayQueryOrder() {
        return false;
    }

    public static String SDK_getPlatformName() {
        return "Game8USDK";
    }

    public static String SDK_getPackbackName() {
        return "com/zalvitec/kenan/Sprites";
    }

    public static String SDK_getDataEyeChannel(){
        String channel = SDK_getPlatformName();
        if (channel == "" || channel.equals(""))
            channel = "";
        return channel;
    }

    // 已用内存占总内存的百分比
    private static int SDK_getAvailMemoryUsedPercent() {
        // Reads the activity through a static field that is null until Sprites.onCreate has run.
        ActivityManager am = (ActivityManager) Sprites.sprites.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        // availMem over totalMem is the free fraction, and 100 minus its percentage is the used
        // share, truncated by the cast: 1.5 GB free of 4 GB is 37.5 free, so 62.
        return (int) (100 - (memoryInfo.availMem / (double) memoryInfo.totalMem * 100.0));
    }
}
