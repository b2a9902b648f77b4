/*
 * Translates MultiSDK calls into DyApiImpl calls and reports the outcomes back to MultiSDK. A
 * single shared instance keeps the state that later calls need: login stores the real-name flag
 * that fcm() reads, and setRoleInfo stores the last role that exit() uploads again. Login results
 * go through MultiSdkChannel.sdkLogin before MultiSDK hears of success. Payment and role data from
 * the game are converted into the platform's types, with defaults for missing or unparsable
 * fields.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.duoyou.gamesdk.openapi.DyApiImpl;
import com.duoyou.gamesdk.openapi.DyLoginResult;
import com.duoyou.gamesdk.openapi.DyPayInfo;
import com.duoyou.gamesdk.openapi.DyPayResult;
import com.duoyou.gamesdk.openapi.DyRoleInfo;
import com.duoyou.gamesdk.openapi.OnExitCallback;
import com.duoyou.gamesdk.openapi.OnLoginCallback;
import com.duoyou.gamesdk.openapi.OnPayCallback;
import com.dralevex.sdk.beans.FcmInfo;
import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IApiCallback;
import com.dralevex.sdk.interfaces.IFcmCallback;
import com.dralevex.sdk.utils.ChannelConfigInfo;
import com.dralevex.sdk.utils.SDKUtils;

import java.util.HashMap;
import java.util.Map;

public class SDKAdpater {

    Activity mContext;
    private String orderId;
    private String cpOrderId;
    private String ext;
    private ChannelConfigInfo configInfo;
    int isCert;
    DyRoleInfo roleInfo;


    /**
     * Created lazily on the first getInstance() call and reused afterwards, so every caller shares
     * the fields above.
     */
    private static SDKAdpater adpater;

    public static SDKAdpater getInstance() {
        if (adpater == null) {
            adpater = new SDKAdpater();
        }
        return adpater;
    }

    public void init(Activity activity) {
        // Initialization finishes immediately: the platform SDK was already initialized in
        // ChannelApplication, so here success is reported to MultiSDK without waiting on any
        // callback.
        Log.i("MultiSDK", "外部调用初始化====");
        mContext = activity;
        // Enables the exit-dialog flow that exit() relies on.
        MultiSDK.getInstance().setIsSupportExitDialog(true);
        configInfo = SDKUtils.getChannelConfigInfo(activity);
        MultiSDK.getInstance().onInitSuccess();

    }

    public void login(final Activity activity) {
        Log.i("MultiSDK", "外部调用登录====");
        // On success only the token and user id are passed on, as "token" and "guid". isCert is
        // kept for fcm().
        DyApiImpl.getDyApi().login(activity, new OnLoginCallback() {
            @Override
            public void onLoginSuccess(DyLoginResult dyLoginResult) {
                String token =dyLoginResult.getToken();
                String userId =dyLoginResult.getUserId();
                isCert =dyLoginResult.getIsCert();
                Log.i("MultiSDK", "登陆成功：userId:"+userId);
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", token);
                map.put("guid", userId);
                sdkLogin(map, activity);

            }

            @Override
            public void onLoginFailed(String code, String errorMsg) {
                Log.i("MultiSDK", "登陆失败：code：" + code+",msg:"+errorMsg);
                MultiSDK.getInstance().onLoginFailed(errorMsg);
            }

            @Override
            public void onLogOut(String params) {
                Log.i("MultiSDK", "注销登录：onLogoutSuccess");
                MultiSDK.getInstance().onLogoutSuccess();
            }
        });
    }


    public void pay(final OrderInfo orderInfo, final Activity activity) {

        final float money = Math.round(Float.parseFloat(orderInfo.getMoney()) * 100) / 100;

        final String productName = orderInfo.getProductName();
        final String serverId = orderInfo.getServerId();
        final String serverName = orderInfo.getServerName();
        final String roleId = orderInfo.getRoleId();
        // orderId, cpOrderId and ext are kept in fields, so each pay() call overwrites the values
        // from the previous one.
        orderId = orderInfo.getOrderId();
        final String productId = orderInfo.getProductId();
        final String roleName = orderInfo.getRoleName();

        String roleLevel="1";
        if(orderInfo.getRoleLevel()!=null){
            roleLevel=orderInfo.getRoleLevel();
        }
        cpOrderId =orderInfo.getCpOrderId();
        ext =orderInfo.getExtString();

        // The amount is sent in cents; for example money "6.5" gives 650. If parsing fails,
        // whatever was set before the failure is kept, with the defaults 0 cents and level 1.
        int payMoney =0;
        int roleLevelInt =1;
        try {
            float tempMoney=Float.parseFloat(orderInfo.getMoney());
            payMoney =Math.round(tempMoney * 100);
            roleLevelInt =Integer.parseInt(roleLevel);
        }catch (Exception e){
            e.printStackTrace();
        }

        DyPayInfo dyPayInfo =new DyPayInfo();
        dyPayInfo.setGameOrderId(orderId);
        dyPayInfo.setAmount(payMoney);
        dyPayInfo.setRoleId(roleId);
        dyPayInfo.setRoleName(roleName);
        dyPayInfo.setProductId(productId);
        dyPayInfo.setProductIntro(productName);
        // Power, VIP and turn are not present in OrderInfo, so they are sent as 0.
        dyPayInfo.setPower(0L);
        dyPayInfo.setVip(0);
        dyPayInfo.setTurn(0);
        dyPayInfo.setZoneId(serverId);
        dyPayInfo.setZoneName(serverName);
        dyPayInfo.setRoleLevel(roleLevelInt);
        // The game order id is also passed as the extra field, as well as being the game order id.
        dyPayInfo.setExtra(orderId);
        DyApiImpl.getDyApi().pay(activity, dyPayInfo, new OnPayCallback() {
            @Override
            public void onPaySuccess(DyPayResult dyPayResult) {
                String orderNum =dyPayResult.getOrderNum();
                Log.i("MultiSDK", "充值成功：money：" + orderInfo.getMoney()+",平台订单号:" + orderNum);
                // ext is read from the field when the callback runs, so it holds the value from
                // the most recent pay() call.
                MultiSDK.getInstance().onPaySuccess(orderInfo.getOrderId(), orderInfo.getCpOrderId(), ext);
            }

            @Override
            public void onPayFailure(String code, String message) {
                Log.i("MultiSDK", "onPayFailure：money：" + orderInfo.getMoney());
                MultiSDK.getInstance().onPayFailed(orderInfo.getCpOrderId(), message);
            }
        });


    }

    public void setRoleInfo(RoleInfo roleInfo, int type, final Activity activity) {

       String serverId=  roleInfo.getServerId();
       String serverName=  roleInfo.getServerName();
        String roleId=  roleInfo.getRoleId();
        String roleName=  roleInfo.getRoleName();
        // Missing fields get defaults (level "1", gender "0", profession id "0", profession "无")
        // so the platform object is always fully filled.
        String roleLevel="1";
        if(roleInfo.getRoleLevel()!=null) {
            roleLevel = roleInfo.getRoleLevel();
        }
        String gender="0";
        if(roleInfo.getGender()!=null){
            gender =roleInfo.getGender();
        }
        String professionId="0";
        if(roleInfo.getProfessionId()!=null){
            professionId=roleInfo.getProfessionId();
        }
        String profession="无";
        if(roleInfo.getProfession()!=null){
            profession=roleInfo.getProfession();
        }

        // Type 2 maps to createRole and 4 to levelUp; 3 and any other value fall back to
        // enterServer.
        String dytype ="enterServer";
        if(type ==2){
            dytype ="createRole";

        }else if(type ==3){
            dytype ="enterServer";

        }else if(type ==4){
            dytype ="levelUp";
        }

        // The object is kept in a field so exit() can upload it again with type exitServer.
        this.roleInfo =new DyRoleInfo();

        int professionIdInt=0;
        int roleLevelInt=1;
        // professionId is parsed first, so if it is not numeric (for example "mage") roleLevel is
        // never parsed and both stay at 0 and 1.
        try {
            professionIdInt=Integer.parseInt(professionId);
            roleLevelInt=Integer.parseInt(roleLevel);
        }catch (Exception e){
            e.printStackTrace();
        }

        this.roleInfo.setType(dytype);
        this.roleInfo.setZoneId(serverId);
        this.roleInfo.setZoneName(serverName);
        this.roleInfo.setRoleId(roleId);
        this.roleInfo.setRoleName(roleName);
        this.roleInfo.setProfessionId(professionIdInt);
        this.roleInfo.setProfession(profession);
        // Only the string "1" maps to the male label; anything else, including the default "0",
        // maps to the female label.
        this.roleInfo.setGender("1".equals(gender)?"男":"女");
        this.roleInfo.setRoleLevel(roleLevelInt);
        this.roleInfo.setPower(0L);
        this.roleInfo.setVip(0);
        this.roleInfo.setTurn(0);
        // Balance, power, VIP and turn fields have no source in RoleInfo and are sent as fixed
        // placeholders.
        this.roleInfo.setBalanceId(0);
        this.roleInfo.setBalanceName("无");
        this.roleInfo.setBalanceNum(0);
        this.roleInfo.setExtra("");
        DyApiImpl.getDyApi().uploadRoleInfo(activity, this.roleInfo);

    }

    public void logout(Activity activity) {
        Log.i("MultiSDK", "外部调用登出====");
        DyApiImpl.getDyApi().loginOut();
    }

    public void switchAccount(Activity activity) {

         // Switching account is done by logging out of the platform, the same call as logout().
         DyApiImpl.getDyApi().loginOut();

    }

    public void showFloatWindow(Activity activity) {


    }

    public void hideFloatWindow(Activity activity) {

    }




    public void exit(final Activity activity) {
        Log.i("MultiSDK", "调用退出接口====");
        // The platform shows its own exit confirmation. Only when the user confirms does the game
        // report exitServer for the last role sent through setRoleInfo, notify MultiSDK, and then
        // kill the process. System.exit comes last so the upload call and the notification are
        // made before the process ends. If the user cancels, nothing happens.
        DyApiImpl.getDyApi().exist(activity, new OnExitCallback() {
            @Override
            public void onExitCallback(boolean isClickExit) {
                if(isClickExit){
                    if(roleInfo!=null){
                        roleInfo.setType("exitServer");
                        DyApiImpl.getDyApi().uploadRoleInfo(activity, roleInfo);
                    }
                    MultiSDK.getInstance().onExitSuccess();
                    System.exit(0);
                }
            }
        });
    }



    /**
     * Answers synchronously with fixed values: age 20 and the game allowed to resume. Real-name
     * status is true only when the last login returned isCert 1; before any login isCert is 0, so
     * it is false.
     */
    public void fcm(IFcmCallback fcmCallback, final Activity context) {

        FcmInfo fcmInfo = new FcmInfo();
        fcmInfo.setAge(20);
        fcmInfo.setExt("");
        if(isCert==1){
            fcmInfo.setRealName(true);
        }else {
            fcmInfo.setRealName(false);
        }

        fcmInfo.setResumeGame(true);
        // The uid comes from the user MultiSDK stored after sdkLogin succeeded.
        fcmInfo.setUid(MultiSDK.getInstance().getUserInfo().getUid());
        fcmCallback.onSuccess(fcmInfo);
    }


    /**
     * Every extension request, whatever funcType, only shows a "not supported" toast; data and
     * callback are never used.
     */
    protected void extendFunction(Activity activity, int funcType, Object data, Object callback) {
        Toast.makeText(activity, "不支持该功能", Toast.LENGTH_SHORT).show();
    }



    private void sdkLogin(Map<String, String> map, final Activity activity) {
        // The platform token and user id are exchanged through MultiSdkChannel for the MultiSDK
        // UserInfo, and MultiSDK learns of the login only after that succeeds. The callback casts
        // its data to UserInfo, so the channel must return that type.
        MultiSdkChannel.getInstance().sdkLogin(map, activity, new IApiCallback() {
            @Override
            public void doSucess(Object data) {
                UserInfo userInfo = (UserInfo) data;
                MultiSDK.getInstance().onLoginSuccess(userInfo);
            }

        });
    }

    private void showLog(final String msg) {
        Log.i("MultiSDK", msg);
    }


}
