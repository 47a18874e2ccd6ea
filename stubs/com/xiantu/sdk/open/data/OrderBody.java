// Stand-in for the channel SDK's order: each field as it was set, in order, for the log.
package com.xiantu.sdk.open.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderBody {

    private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    public void setProductName(String productName) { fields.put("productName", productName); }
    public void setProductDesc(String productDesc) { fields.put("productDesc", productDesc); }
    public void setProductPrice(double productPrice) { fields.put("productPrice", productPrice); }
    public void setCpNumber(String cpNumber) { fields.put("cpNumber", cpNumber); }
    public void setGameServerId(String gameServerId) { fields.put("gameServerId", gameServerId); }
    public void setGameServerName(String gameServerName) { fields.put("gameServerName", gameServerName); }
    public void setRoleId(String roleId) { fields.put("roleId", roleId); }
    public void setRoleName(String roleName) { fields.put("roleName", roleName); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
