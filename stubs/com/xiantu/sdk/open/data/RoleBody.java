// Stand-in for the channel SDK's role report: each field as it was set, in order, for the log.
package com.xiantu.sdk.open.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class RoleBody {

    private final Map<String, String> fields = new LinkedHashMap<String, String>();

    public void setServerId(String serverId) { fields.put("serverId", serverId); }
    public void setServerName(String serverName) { fields.put("serverName", serverName); }
    public void setRoleId(String roleId) { fields.put("roleId", roleId); }
    public void setRoleName(String roleName) { fields.put("roleName", roleName); }
    public void setRoleLevel(String roleLevel) { fields.put("roleLevel", roleLevel); }
    public void setRoleVipLevel(String roleVipLevel) { fields.put("roleVipLevel", roleVipLevel); }
    public void setRoleGold(String roleGold) { fields.put("roleGold", roleGold); }
    public void setRoleDiamond(String roleDiamond) { fields.put("roleDiamond", roleDiamond); }
    public void setRoleProfession(String roleProfession) { fields.put("roleProfession", roleProfession); }
    public void setReincarnationLevel(String reincarnationLevel) { fields.put("reincarnationLevel", reincarnationLevel); }
    public void setCombat(String combat) { fields.put("combat", combat); }
    public void setExtend(String extend) { fields.put("extend", extend); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
