/*
 * Holds a token string and a user id string, exposed only through getters.
 */
package com.soltalix.yiluhui.bean;

public class LoginBean {

    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
