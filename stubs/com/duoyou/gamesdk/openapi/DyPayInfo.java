/* Stand-in for the Duoyou channel SDK: an order as the game hands it over; pay() logs its values. */
package com.duoyou.gamesdk.openapi;

import java.util.LinkedHashMap;
import java.util.Map;

public class DyPayInfo {

    final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void setGameOrderId(String gameOrderId) { values.put("gameOrderId", gameOrderId); }
    public void setAmount(int amount) { values.put("amount", amount); }
    public void setRoleId(String roleId) { values.put("roleId", roleId); }
    public void setRoleName(String roleName) { values.put("roleName", roleName); }
    public void setRoleLevel(int roleLevel) { values.put("roleLevel", roleLevel); }
    public void setProductId(String productId) { values.put("productId", productId); }
    public void setProductIntro(String productIntro) { values.put("productIntro", productIntro); }
    public void setPower(long power) { values.put("power", power); }
    public void setVip(int vip) { values.put("vip", vip); }
    public void setTurn(int turn) { values.put("turn", turn); }
    public void setZoneId(String zoneId) { values.put("zoneId", zoneId); }
    public void setZoneName(String zoneName) { values.put("zoneName", zoneName); }
    public void setExtra(String extra) { values.put("extra", extra); }
}
