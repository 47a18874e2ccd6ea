// Stand-in for the channel SDK's sign-in result. A local player has no real-name data.
package com.xiantu.sdk.open.data;

public class AuthResult {

    private final String uid;
    private final String token;

    public AuthResult(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() { return uid; }
    public String getToken() { return token; }
    public String getIdCard() { return ""; }
    public String getRealName() { return ""; }
}
