package com.soltalix.yiluhui.bean;

/**
 * The answer of WeChat's OAuth token endpoint.
 */
public class WXAuthBean {

    private String access_token;
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;

    public String getOpenid() {
        return openid;
    }
}
