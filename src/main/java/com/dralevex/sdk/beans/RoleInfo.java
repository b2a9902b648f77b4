/*
 * Describes the player's character for a role report: the server it is on, its id, name and level,
 * plus optional extras such as vip, money, combat value and creation time. All values are Strings,
 * so levels and amounts travel as text.
 */
package com.dralevex.sdk.beans;

/**
 * The game's role, as reported to the channel. Fields the game does not set read as null.
 */
public class RoleInfo {

	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	/**
	 * Text such as "12"; OrderTest sees it reach Duoyou as roleLevel=12.
	 */
	private String roleLevel;
	private String vip;
	private String gender;
	private String professionId;
	private String profession;
	private String moneyNum;
	/**
	 * Creation time kept as text; this class neither checks nor converts its format.
	 */
	private String roleCreateTime;
	private String fightValue;

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getGender() {
		return gender;
	}

	public String getProfessionId() {
		return professionId;
	}

	public String getProfession() {
		return profession;
	}

	public void setMoneyNum(String moneyNum) {
		this.moneyNum = moneyNum;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public void setFightValue(String fightValue) {
		this.fightValue = fightValue;
	}
}
