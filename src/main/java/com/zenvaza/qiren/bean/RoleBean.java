/*
 * Chainable holder for a role's id, level, name and zone fields, all strings and not checked; each
 * setter stores its value and returns the same instance.
 */
package com.zenvaza.qiren.bean;

public class RoleBean {
    String roleId;
    /**
     * Level is a string, so comparing levels as numbers needs a parse by the caller.
     */
    String roleLevel;
    String roleName;
    String zoneId;
    String zoneName;

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public RoleBean setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public RoleBean setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public RoleBean setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public RoleBean setZoneId(String zoneId) {
        this.zoneId = zoneId;
        return this;
    }

    public RoleBean setZoneName(String zoneName) {
        this.zoneName = zoneName;
        return this;
    }
}
