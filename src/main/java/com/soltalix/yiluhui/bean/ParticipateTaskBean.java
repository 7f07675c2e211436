/*
 * Wraps a single trId string, which is null until setTrId is called.
 */
package com.soltalix.yiluhui.bean;

public class ParticipateTaskBean {

    private String trId;

    public String getTrId() {
        return trId;
    }

    public void setTrId(String trId) {
        this.trId = trId;
    }
}
