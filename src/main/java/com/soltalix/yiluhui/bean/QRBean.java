/*
 * Holds an h5RegisterUrl string and an inviteId typed as Object, so readers must check or cast the
 * id's runtime type themselves.
 */
package com.soltalix.yiluhui.bean;

public class QRBean {

    private String h5RegisterUrl;
    private Object inviteId;

    public String getH5RegisterUrl() {
        return h5RegisterUrl;
    }

    public Object getInviteId() {
        return inviteId;
    }

    public void setH5RegisterUrl(String h5RegisterUrl) {
        this.h5RegisterUrl = h5RegisterUrl;
    }

    public void setInviteId(Object inviteId) {
        this.inviteId = inviteId;
    }
}
