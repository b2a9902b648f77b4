/* Stand-in for the Duoyou channel SDK: a role report; uploadRoleInfo() logs its values. */
package com.duoyou.gamesdk.openapi;

import java.util.LinkedHashMap;
import java.util.Map;

public class DyRoleInfo {

    final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void setType(String type) { values.put("type", type); }
    public void setZoneId(String zoneId) { values.put("zoneId", zoneId); }
    public void setZoneName(String zoneName) { values.put("zoneName", zoneName); }
    public void setRoleId(String roleId) { values.put("roleId", roleId); }
    public void setRoleName(String roleName) { values.put("roleName", roleName); }
    public void setRoleLevel(int roleLevel) { values.put("roleLevel", roleLevel); }
    public void setProfessionId(int professionId) { values.put("professionId", professionId); }
    public void setProfession(String profession) { values.put("profession", profession); }
    public void setGender(String gender) { values.put("gender", gender); }
    public void setPower(long power) { values.put("power", power); }
    public void setVip(int vip) { values.put("vip", vip); }
    public void setTurn(int turn) { values.put("turn", turn); }
    public void setBalanceId(int balanceId) { values.put("balanceId", balanceId); }
    public void setBalanceName(String balanceName) { values.put("balanceName", balanceName); }
    public void setBalanceNum(int balanceNum) { values.put("balanceNum", balanceNum); }
    public void setExtra(String extra) { values.put("extra", extra); }
}
