/*
 * Holds one invite record: the invited mobile number, the invite time and the last login time.
 */
package com.soltalix.yiluhui.bean;

public class InviteRecordBean {
    
    private long inviteTime;
    /**
     * An int, unlike the long inviteTime, so it cannot hold values above Integer.MAX_VALUE.
     */
    private int lastLoginTime;
    private String mobile;
    
    public long getInviteTime() {
        return inviteTime;
    }
    
    public int getLastLoginTime() {
        return lastLoginTime;
    }
    
    public String getMobile() {
        return mobile;
    }
    
    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }
    
    public void setLastLoginTime(int lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
    
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
