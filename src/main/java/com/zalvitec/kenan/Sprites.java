/*
 * Runs the Cocos2d-x game activity and connects its Lua side to the login and payment SDK. Static
 * entry points store Lua function handles in static fields and post a Message to m_handler, whose
 * handler then runs login, logout, pay or exitGame on the thread that created the activity. The
 * SDK answers through the single listener registered in initSDK, which builds JSON or status
 * strings and hands them to Lua on the GL thread. The static sprites, context and m_handler fields
 * are set only in onCreate, so the static entry points need the activity to exist first.
 */
package com.zalvitec.kenan;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.zalvitec.channel.ChannelJni;
import com.dralevex.sdk.Game8USDK;
import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.ISdkResultListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNative;
import org.json.JSONException;
import org.json.JSONObject;

public class Sprites extends Cocos2dxActivity {

    /**
     * Current game activity, set in onCreate; the listener callbacks, SDK_setRoleData and
     * ChannelJni reach the activity through it.
     */
    public static Sprites sprites;

    static {
        // Loads the native library named game when the class is first initialized, before onCreate
        // of any instance runs.
        System.loadLibrary("game");
    }


    public final static String channel_word_wildcard = "0x001";



    /**
     * Given to the SDK's init in onCreate and written as the app id of every order that pay
     * builds.
     */
    public static String appid = "11281";
    public static String TAG = "SDKDemo";

    /**
     * Selects the branch in logout: true hands logout to the SDK, and false only re-enables login
     * locally. A login success sets it to true, and an SDK logout success sets it to false.
     */
    public boolean isUseGameLogout = true;

    public boolean hasInit = false;



    public static final int channel_game_world = 1;

    private static String _roleName = "";

    private static String _roleID = "";

    private static String _roleLevel = "";

    private static String _serverID = "";

    private static String _serverName = "";


    //当前是否可以登录
    public static boolean CandoLogin = true;

    //获取Session消息回调
    public static int luaFunc_LoginCbk;
    //游戏内的注销回调
    public static int luaFunc_ResetLoginCbk;
    //Switch切换账号回调
    public static int luaFunc_SwitchCbk;

    //充值回调
    public static int luaFunc_PayCbk;
    //语音回调
    public static int luaFunc_YYCbk;

    /**
     * Application context stored in onCreate; the fallback in getVoiceFolder and the clipboard
     * helpers read it, so they need onCreate to have run.
     */
    private static Context context;
    /**
     * Created in initHandler during onCreate and bound to that thread's looper; every static entry
     * point posts to it, so none of them can be called before onCreate.
     */
    public static Handler m_handler;
    /**
     * Replaced by each SDK_setRoleData call with the latest role values, stored under the map's
     * own key names.
     */
    public static Map<String, String> roleInfo;
    //语音聊天
    public static int maxRecordDuration = 60; // 最大录音时长 60s
    public static final String path = Environment.getExternalStorageDirectory().toString() + "/im_sdk_voice";
    public static final String voice_path = path + "/voice/";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //必加这段代码，初始化类。不可注释。
        PSNative.init(this);

        // The static references are set before any SDK call so that listener callbacks and static
        // entry points can already reach this instance.
        sprites = this;

        context = getApplicationContext();

        // The order matters: the SDK gets onCreate first, then initSDK registers the listener and
        // initHandler creates m_handler, so both are in place before init runs.
        Game8USDK.getInstance().onCreate(this);

        initSDK();  // 初始化SDK

        initHandler();

        // Once the listener's onInitSuccess fires, it requests the phone-state and storage
        // permissions; an init failure only logs an error.
        Game8USDK.getInstance().init(appid,this);  // 初始化SDK

    }

    /**
     * @Description: 6.0动态申请敏感权限 READ_PHONE_STATE 设备读取信息 WRITE_EXTERNAL_STORAGE 存储卡读写
     */
    private void Permission(){
        //动态申请敏感权限 6.0动态申请敏感权限
        try {
            // Both permissions are requested together if either is missing, with request code 1.
            // If the check itself throws, both are still requested.
            if (ContextCompat.checkSelfPermission(Sprites.this, Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(Sprites.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(Sprites.this, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } catch (Exception e) {
            //申请权限
            ActivityCompat.requestPermissions(Sprites.this, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 判断是否有存储卡
     *
     * @return true:存在 false :不存在
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a read-only mount, a removed card or any other state returns
        // false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获得语音存储文件夹
     *
     * @return String 文件路径
     */
    public static String getVoiceFolder() {
        // With a mounted card the shared voice_path is used; otherwise a voice folder inside the
        // app's private files directory is used. Both forms end with a separator.
        if (hasSdcard()) {
            return voice_path;
        } else {
            return context.getFilesDir().getAbsolutePath()
                    + File.separator + "voice" + File.separator;
        }
    }

    /**
     * 创建语音存储文件夹
     *
     * @return true:已存在或创建成功 false:创建失败
     */
    public static boolean createFolder() {
        File folder = new File(getVoiceFolder());
        // mkdirs also creates any missing parent folders; false is returned only when the folder
        // was absent and could not be created.
        if (!folder.exists()) {
            if (folder.mkdirs()) {
                return true;
            }
            return false;
        }
        return true;
    }


	
	/*
	把所有接口调用都放到Handler里执行
	 */

    private void initHandler() {
        // The no-argument Handler uses the looper of the thread running onCreate, so login,
        // logout, pay and exitGame run there whichever thread posted the message.
        m_handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                // A message whose what value matches no case, such as CMD_VsersionUpdate, is
                // ignored.
                switch (msg.what) {
                    case CMD_LOGIN:
                        login();
                        break;
                    case CMD_LOGOUT:
                        logout();
                        break;


                    case CMD_Purchase:
                        String content = bundle.getString("content");
                        // Malformed content makes pay throw JSONException before the SDK is
                        // called; the exception is only printed, and the stored pay handle stays
                        // set.
                        try {
                            pay(content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                    case CMD_EXIT:
                        exitGame();
                        break;
                }
            }
        };
    }

    /**
     * Registers the one listener through which the SDK reports init, login, logout, payment, role
     * upload, account switch and exit results. Every call into Lua from it goes through
     * runOnGLThread.
     */
    public void initSDK(){
        /* 设置SDK回调事件监听 */
        Game8USDK.getInstance().setSDKListener(new ISdkResultListener() {

            @Override
            public void onInitSuccess() {
                Permission();//动态申请敏感权限

            }

            @Override
            public void onInitFailed(String reason) {
                Log.e("TTT", "初始化失败");
            }

            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                // Blocks further login requests until a login failure, or a logout that takes the
                // local branch, sets the flag back to true. It is cleared even when no Lua handle
                // is registered.
                CandoLogin = false;
                // A zero handle means SDK_login never registered one, so nothing is sent to Lua,
                // but the float window below is still shown.
                if(luaFunc_LoginCbk != 0)
                {

                    String uid = userInfo.getUid();
                    String token = userInfo.getToken();

                    JSONObject loginResult = new JSONObject();
                    try
                    {
                        loginResult.put("userId", uid);
                        // Lua receives userId and session from the SDK, with the fixed text
                        // UserName as userName.
                        loginResult.put("userName", "UserName");
                        loginResult.put("session", token);

                        // Copied to a final local so the GL-thread task calls the handle that is
                        // current now, even if SDK_login replaces the field before the task runs.
                        final int loginCbk = luaFunc_LoginCbk;
                        sprites.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(loginCbk,loginResult.toString());
                                // Released after its one call, so each handle passed to SDK_login
                                // serves a single login result.
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(loginCbk);
                            }
                        });

                        sprites.isUseGameLogout = true;
                    }
                    catch(JSONException e)
                    {
                        e.printStackTrace();
                    }

                    System.out.println("登录成功");
                }

                Game8USDK.getInstance().showFloatWindow(sprites);
            }
            @Override
            public void onLoginFailed(String reason) {
                // A failure sends the string -1 instead of JSON and sets CandoLogin back to true,
                // so a new login request is accepted.
                final int loginCbk = luaFunc_LoginCbk;
                sprites.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(loginCbk,"-1");
                        Cocos2dxLuaJavaBridge.releaseLuaFunction(loginCbk);
                    }
                });
                CandoLogin = true;
            }

            @Override
            public void onLoginCancel() {
                //登录取消回调
            }

            @Override
            public void onLogoutSuccess() {
                // Lua hears of an SDK logout only while a reset handle is registered. Clearing
                // isUseGameLogout sends the next logout call down the local branch, and that
                // branch is where CandoLogin becomes true again; it is not reset here.
                if(luaFunc_ResetLoginCbk != 0)
                {

                    sprites.isUseGameLogout = false;

                    final int resetLoginCbk = luaFunc_ResetLoginCbk;
                    sprites.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(resetLoginCbk,"success");
                            Cocos2dxLuaJavaBridge.releaseLuaFunction(resetLoginCbk);
                        }
                    });

                    // Zeroed once its release is queued, so only the first logout notifies Lua.
                    luaFunc_ResetLoginCbk = 0;
                }
            }

            @Override
            public void onLogoutFailed(String reason) {
                //注销失败

            }


            @Override
            public void onPaySuccess(String orderId, String productId, String extra) {
                // 支付成功回调

                sprites.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // The handle is checked on the GL thread and zeroed after release, so of
                        // several reports for one order only the first reaches Lua. Success sends
                        // 1.
                        if (luaFunc_PayCbk != 0) {
                            //调用lua函数
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc_PayCbk, "1");
                            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_PayCbk);
                            luaFunc_PayCbk = 0;
                        }
                    }
                });

            }

            @Override
            public void onPayCancel(String extra) {
                // 支付取消回调

            }

            @Override
            public void onPayFailed(String orderId, String extra) {
                // 支付失败回调

                sprites.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure sends 2 under the same once-only rule. A cancelled payment sends
                        // nothing and leaves the handle set until the next SDK_Pay replaces it.
                        if (luaFunc_PayCbk != 0) {
                            //调用lua函数
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc_PayCbk, "2");
                            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_PayCbk);
                            luaFunc_PayCbk = 0;
                        }
                    }
                });
            }

            @Override
            public void onSetRoleInfoFailed(String message) {
                // 角色信息上报失败

            }

            @Override
            public void onSetRoleInfoSuccess() {
                // 角色信息上报成功

            }

            @Override
            public void onSwitchAccountSuccess(UserInfo userInfo) {
                // 切换账号成功回调
                Log.i("MultiSDK", "切换账号成功，uid:"+userInfo.getUid());

                // Sends the same userId, userName and session JSON as a login success, but to the
                // switch handle. That handle is not released here, so it can serve later switches;
                // CandoLogin and isUseGameLogout stay unchanged.
                String uid = userInfo.getUid();
                String token = userInfo.getToken();

                JSONObject loginResult = new JSONObject();
                try
                {
                    loginResult.put("userId", uid);
                    loginResult.put("userName", "UserName");
                    loginResult.put("session", token);
                    sprites.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc_SwitchCbk,loginResult.toString());
                        }
                    });
                }catch (Exception e)
                {
                    e.printStackTrace();
                }


            }

            @Override
            public void onSwitchAccountCancel() {
                // 切换账号取消回调


            }

            @Override
            public void onSwitchAccountFailed(String reason) {
                // 切换账号失败回调
            }


            // Shows the game's own confirmation dialog. Confirming ends the process with
            // System.exit(0), and the cancel button has no listener, so cancelling only closes the
            // dialog.
            @Override
            public void onExitFailed(String reason) {
                //如果渠道没有退出面板 游戏自己处理强制退出面板
                new AlertDialog.Builder(Sprites.this)
                        .setTitle("退出").setMessage("是否退出游戏?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                System.exit(0);
                                Sprites.this.finish();
                            }
                        }).setNegativeButton("取消", null).show();
            }

            @Override
            public void onExitSuccess() {
                // When the SDK supports its own exit dialog, this callback ends the process
                // directly; otherwise the same game dialog as in onExitFailed asks first.
                if(Game8USDK.getInstance().isSupportExitDialog()){
                    System.exit(0);
                    Sprites.this.finish();
                }
                else {//退出游戏
                    new AlertDialog.Builder(Sprites.this)
                            .setTitle("退出").setMessage("是否退出游戏?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    System.exit(0);
                                    Sprites.this.finish();
                                }
                            }).setNegativeButton("取消", null).show();
                }
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle method calls the base class first and then forwards the same event to the
        // SDK singleton.
        Game8USDK.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Game8USDK.getInstance().onResume(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Game8USDK.getInstance().onRestart(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed in both branches by returning true, so the base class never
        // sees it; other keys go to the base class. With the SDK's dialog, the outcome is handled
        // by the listener's exit callbacks.
        if(KeyEvent.KEYCODE_BACK == keyCode){

            if(Game8USDK.getInstance().isSupportExitDialog()){
                Game8USDK.getInstance().exit(Sprites.this);
            }
            else {
                //退出游戏
                new AlertDialog.Builder(Sprites.this)
                        .setTitle("退出").setMessage("是否退出游戏?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                System.exit(0);
                                Sprites.this.finish();
                            }
                        }).setNegativeButton("取消", null).show();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Game8USDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Game8USDK.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Game8USDK.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Game8USDK.getInstance().onDestroy(this);
    }


    /**
     * Requests are ignored while CandoLogin is false, that is, from a login success until a
     * failure or a local logout. The SDK reports the result to onLoginSuccess or onLoginFailed.
     */
    public void login() {
        //我们自己判断当前有没有进行登陆账号操作
        if(CandoLogin)
        {
            Game8USDK.getInstance().login(this);//登录
            Log.e("SDK","login");
        }

    }

    //注销：未使用SDK注销时只重置登录状态，否则调用SDK注销
    public void logout() {
        if(!sprites.isUseGameLogout)
        {
            CandoLogin =true;
            Log.e("SDK","logout");
        }
        else {
            // The SDK's success result reaches onLogoutSuccess, which notifies Lua and switches
            // this method to the local branch for its next call.
            Game8USDK.getInstance().logout(this);
        }
    }


    // content 为充值参数的JSON字符串
    public void pay(String content) throws JSONException{

        // content must be a JSON object. optString returns an empty string for any absent key, so
        // missing fields reach the order as empty strings.
        JSONObject cpObj = new JSONObject(content);

        String payInfo = cpObj.toString();

        String userId = cpObj.optString("userId");

        String roleId = cpObj.optString("roleId");
        String roleName = cpObj.optString("roleName");
        String roleLevel = cpObj.optString("roleLevel");

        String serverId = cpObj.optString("serverId");
        String serverName = cpObj.optString("serverName");
        String userLevel = cpObj.optString("roleVipLevel");

        String gameName = cpObj.optString("desc");

        String cpOrderId = cpObj.optString("orderID");
        String count = cpObj.optString("productUnit");
        String diamondValue = cpObj.optString("diamondValue");
        String allianceId = cpObj.optString("alliance_name");
        String registerTime = cpObj.optString("registerTime");
        String productName = cpObj.optString("pName");
        String productId = cpObj.optString("productId");

        // productCost is in hundredths: 600 gives 6.0, which is sent below as the money text. A
        // missing or non-numeric value makes Double.valueOf throw NumberFormatException, which is
        // not a JSONException.
        double price = Double.valueOf(cpObj.optString("productCost")) / 100;
        String notifyUrl = cpObj.optString("pay_url");

        // productCost must also parse as an int, so a value such as 6.5 passes the line above but
        // throws here.
        Integer priceInt = Integer.parseInt(cpObj.optString("productCost"));

        try{

            OrderInfo orderInfo = new OrderInfo();

            //订单所属用户id
            orderInfo.setUid(userId.replace(ChannelJni.SDK_getChannel()+"__", ""));

            //应用id
            orderInfo.setAppId(appid);

            //订单所属区服id
            orderInfo.setServerId(serverId);

            //订单所属区服名
            orderInfo.setServerName(serverName);

            //订单所属角色id
            orderInfo.setRoleId(roleId);

            //订单所属角色名称
            orderInfo.setRoleName(roleName);

            //订单所属角色等级
            orderInfo.setRoleLevel(roleLevel);

            //cp自定义订单号
            orderInfo.setCpOrderId(cpOrderId);

            orderInfo.setMoney(price+"");
            //商品id
            orderInfo.setProductId(productId);

            //商品名称
            orderInfo.setProductName(productName);

            //商品描述
            orderInfo.setProductDesc(gameName);

            //商品所属数量
            orderInfo.setCount("1");
            // The count is always 1 with a fixed unit, whatever productUnit holds in content.
            orderInfo.setQuantifier("个");

            //下单时间
            orderInfo.setTime((System.currentTimeMillis() / 1000) + "");

            //拓展字段(cp自定义)
            orderInfo.setExtString(cpOrderId);

            // The SDK reports the outcome to onPaySuccess or onPayFailed, which pass 1 or 2 to the
            // handle that SDK_Pay stored. An exception while building or sending the order is only
            // printed, so Lua gets no answer.
            Game8USDK.getInstance().pay(orderInfo, this);

        }catch (Exception e){
            e.printStackTrace();
        }

    }





    //得到当前的剪切板上的CDK
    public static String SDK_getCDKCode()
    {
        // Returns an empty string when there is no clip, the clip is null or has no items, or its
        // first item holds no text. Only the first item is read, and toString drops any styling.
        String cdkcode = "";
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboard.hasPrimaryClip())
        {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData == null) {
                return cdkcode;
            }
            if (clipData.getItemCount() > 0) {
                CharSequence charSequence = clipData.getItemAt(0).getText();
                if (charSequence == null) {
                    return cdkcode;
                }
                cdkcode = charSequence.toString();

            }
        }
        return cdkcode;
    }

    /**
     * Message codes for m_handler. YY_Api posts its caller's type value as the code directly, so
     * that value shares this numbering; a type of 10, for example, would start a login.
     */
    public static final int CMD_LOGIN= 10;
    public static final int CMD_LOGOUT = 20;
    public static final int CMD_Purchase = 30;
    public static final int CMD_VsersionUpdate = 40;
    public static final int CMD_EXIT = 50;

    /**
     * Logs and returns the constant 123 on every call.
     */
    public static int Stringtest1()
    {
        int iretVal = 0;
        int num = 123;

        Log.e("test1"," --- msg= ,num= " + num);
        iretVal = num;
        return iretVal;
    }


    /**
     * Prepares a looper only when the calling thread has none, and quits only that one.
     */
    public static void SDK_copyString(String str)
    {
        boolean prepared = Looper.myLooper() == null;
        if(prepared) {
            Looper.prepare();
        }
        //实例化剪切板
        ClipboardManager clipboard = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clipData = ClipData.newPlainText(null, str);
        //添加ClipData对象到剪切板中
        clipboard.setPrimaryClip(clipData);

        if(prepared) {
            Looper.myLooper().quit();
        }

    }

    /**
     * 供C++调用的登录接口
     */

    public static void SDK_login(int luaFunc_LoginCbk,int luaFunc_ResetLoginCbk,int luaFunc_SwitchCbk)
    {
        // All three handles are stored before the message is posted, so login and the listener
        // callbacks see them. They are replaced even when login then ignores the request because
        // CandoLogin is false.
        Message message = new Message();
        Bundle bundle = new Bundle();
        Sprites.luaFunc_LoginCbk = luaFunc_LoginCbk;
        Sprites.luaFunc_ResetLoginCbk = luaFunc_ResetLoginCbk;
        Sprites.luaFunc_SwitchCbk = luaFunc_SwitchCbk;
        message.setData(bundle);

        message.what = CMD_LOGIN;
        m_handler.sendMessage(message);
    }



    public static void SDK_logout()
    {

        // Carries no handle; a resulting SDK logout reports to the reset handle stored by
        // SDK_login.
        Message message = new Message();
        Bundle bundle = new Bundle();
        message.setData(bundle);

        message.what = CMD_LOGOUT;
        m_handler.sendMessage(message);

    }


 /**
  * C++充值
    */
    public static void SDK_Pay(int luaFunc_PayCbk, String content)
    {
        Message message = new Message();
        Bundle bundle = new Bundle();

        // The handle is stored before posting. A second SDK_Pay made before the first result
        // arrives replaces it, so the first order's result goes to the newer handle.
        bundle.putString("content", content);
        Sprites.luaFunc_PayCbk = luaFunc_PayCbk;
        message.setData(bundle);
        message.what = CMD_Purchase;
        m_handler.sendMessage(message);

    }


    public static String SDK_getDeviceId()
    {
        return "";
    }

    public static String SDK_getSplashConfig()
    {
        // 启动界面背景渐变设置，时间单位：s;
        // "name"：图片名称; "t1"：背景显示时长; "t2"：背景显示并渐显时长; "t3"：背景渐隐时长
        return "[{\"name\":\"ui/login/login_bg.jpg\",\"t1\":0.5,\"t2\":1.0,\"t3\":0.5}]";
    }

    /**
     * Lua always receives success whatever str holds, and the handle is released. Unlike the
     * listener callbacks, this runs on the caller's thread without switching to the GL thread.
     */
    public static void callbackLua(String str,int luaFunction)
    {
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunction, "success");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunction);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The surface is then configured as RGB 5-6-5 with no alpha, a 16-bit depth buffer and an
        // 8-bit stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }


    public static void SDK_setRoleData(String dataType,String data) throws JSONException
    {
        // data must be a JSON object, or JSONException reaches the caller; absent keys become
        // empty strings.
        JSONObject cpObj = new JSONObject(data);

        String roleId = cpObj.optString("roleId");
        String roleName = cpObj.optString("roleName");
        String roleLevel = cpObj.optString("roleLevel");
        String serverId = cpObj.optString("serverId");
        String serverName = cpObj.optString("serverName");
        String rolecreattime = cpObj.optString("registerTime");
        String alliance_name = cpObj.optString("alliance_name");
        String balance_num = cpObj.optString("diamondValue");
        String payLevel = cpObj.optString("vipLevel");
        String power = cpObj.optString("power");

        // An empty alliance name, or the literal text nil, is replaced by the fixed no-guild text.
        // optString never returns null, so the equals calls never meet null.
        String partyName = alliance_name == "" || alliance_name.equals("") || alliance_name.equals("nil") ? "无帮派" : alliance_name;

        System.out.println("setRoleData");

        // A new map is built on each call. It stores the same values under other keys, such as
        // serverId as zoneId and diamondValue as balance.
        roleInfo = new HashMap<String, String>();

        roleInfo.put("roleId", roleId);       // 角色Id
        roleInfo.put("roleName", roleName);   // 角色名称
        roleInfo.put("zoneId", serverId);    // 分区Id
        roleInfo.put("zoneName", serverName); // 分区名称
        roleInfo.put("partyName", partyName);   // 帮派名称
        roleInfo.put("roleLevel", roleLevel);       // 角色等级
        roleInfo.put("roleVipLevel", payLevel);     // VIP等级
        roleInfo.put("balance", balance_num);         // 用户余额

        // 上报类型：默认3，创建角色为2，升级为4
        int roleType = 3;

        // Matching is exact and case-sensitive, so create gives 2, levelup gives 4, and Create or
        // any other value stays 3.
        if (dataType.equals("create"))
        {
            roleType = 2;
        }
        else if (dataType.equals("levelup"))
        {
            roleType = 4;
        }

        RoleInfo info = new RoleInfo();

        info.setRoleId(roleId);       // 角色Id
        info.setRoleName(roleName);   // 角色名称
        info.setRoleLevel(roleLevel);       // 角色等级
        info.setServerId(serverId);          // 分区Id
        info.setServerName(serverName);
        info.setRoleCreateTime(rolecreattime);
        info.setFightValue(power);
        info.setMoneyNum(balance_num);
        info.setVip(payLevel);

        // The SDK's answer goes to onSetRoleInfoSuccess or onSetRoleInfoFailed, which take no
        // action. sprites must already have been set by onCreate.
        Game8USDK.getInstance().setRoleInfo(info,roleType,sprites);
    }

    //注册回调方法 yy
    public static void YY_CallBack(int luaFunc)
    {
        // Retained so the handle stays valid after this call returns.
        luaFunc_YYCbk = luaFunc;
        Cocos2dxLuaJavaBridge.retainLuaFunction(luaFunc_YYCbk);
    }

    public static String YY_getMessage()
    {
        return "";
    }

    public static String getChannelStr() {
        return "";
    }

    public static boolean needInitPlatform() {
        return false;
    }

    /**
     * i1 and i2 must be decimal long strings, or Long.parseLong throws before anything is posted.
     * type becomes the message code as it is, so the same switch as the CMD codes dispatches it.
     */
    public static void YY_Api(int type, String i1, String i2, String s1, String s2, String s3) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        long ii1 = Long.parseLong(i1);
        long ii2 = Long.parseLong(i2);

        bundle.putLong("i1", ii1);
        bundle.putLong("i2", ii2);

        bundle.putString("s1", s1);
        bundle.putString("s2", s2);
        bundle.putString("s3", s3);
        message.setData(bundle);
        message.what = type;
        m_handler.sendMessage(message);
    }

    public void exitGame() {

        // The SDK reports to onExitSuccess or onExitFailed, which either end the process or show
        // the game's confirmation dialog.
        Game8USDK.getInstance().exit(sprites);
    }

    /**
     * Posts CMD_EXIT so that exitGame runs on the handler's thread rather than the caller's.
     */
    public static void SDK_exit(){
        Message message = new Message();
        Bundle bundle = new Bundle();
        message.setData(bundle);
        message.what = CMD_EXIT;
        m_handler.sendMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Game8USDK.getInstance().onActivityResult(this,requestCode, resultCode, data);
    }

    /**
     * An inner, non-static class with package-private fields, so each instance needs an enclosing
     * Sprites instance.
     */
    public class TtInfo {
        String uid;
        String nickname;
        String vip;
        String level;
        String ext;
        String iconUrl;
    }

}
