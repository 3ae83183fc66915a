/*
 * Chainable string holder for a fuller role record than RoleBean: besides id, name, level and zone
 * it keeps balance, party name, VIP value and two time fields. Setters store without checks and
 * return this; fields that were never set read back as null.
 */
package com.zenvaza.qiren.bean;

public class RoleInfo {
    /**
     * balance and vip are strings, so any arithmetic on them needs parsing by the caller, after it
     * has dealt with a possible null.
     */
    String balance;
    String partyName;
    /**
     * roleCTime and roleLevelMTime are plain strings whose format is not set here, so whoever
     * fills them and whoever reads them must agree on it.
     */
    String roleCTime;
    String roleId;
    String roleLevel;
    String roleLevelMTime;
    String roleName;
    String vip;
    String zoneId;
    String zoneName;

    public String getBalance() {
        return balance;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getRoleCTime() {
        return roleCTime;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleLevelMTime() {
        return roleLevelMTime;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getVip() {
        return vip;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public RoleInfo setBalance(String balance) {
        this.balance = balance;
        return this;
    }

    public RoleInfo setPartyName(String partyName) {
        this.partyName = partyName;
        return this;
    }

    public RoleInfo setRoleCTime(String roleCTime) {
        this.roleCTime = roleCTime;
        return this;
    }

    public RoleInfo setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public RoleInfo setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public RoleInfo setRoleLevelMTime(String roleLevelMTime) {
        this.roleLevelMTime = roleLevelMTime;
        return this;
    }

    public RoleInfo setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public RoleInfo setVip(String vip) {
        this.vip = vip;
        return this;
    }

    public RoleInfo setZoneId(String zoneId) {
        this.zoneId = zoneId;
        return this;
    }

    public RoleInfo setZoneName(String zoneName) {
        this.zoneName = zoneName;
        return this;
    }
}
