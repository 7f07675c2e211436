/*
 * Holds a user's profile and gold fields in a plain mutable bean. Every getter and setter stores
 * or returns the value unchanged, with no checks and no derived fields.
 */
package com.soltalix.yiluhui.bean;

public class UserBean {

    /**
     * currentGold and totalGold are separate ints. Nothing here keeps currentGold at or below
     * totalGold, so a caller that changes one must update the other itself where both matter.
     */
    private int currentGold;
    private int inviteUserId;
    /**
     * lastLoginTime is held as an int rather than a long, so setLastLoginTime only accepts values
     * within int range.
     */
    private int lastLoginTime;
    private String mobile;
    private String nickname;
    /**
     * The String fields mobile, nickname, openid, profilePicture and userNo are null until set.
     */
    private String openid;
    private String profilePicture;
    /**
     * todaySignFlag is a raw int, not a boolean, and this class defines no values for it.
     */
    private int todaySignFlag;
    private int totalGold;
    private String userNo;
    private int userType;

    public int getCurrentGold() {
        return currentGold;
    }

    public int getInviteUserId() {
        return inviteUserId;
    }

    public int getLastLoginTime() {
        return lastLoginTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public int getTodaySignFlag() {
        return todaySignFlag;
    }

    public int getTotalGold() {
        return totalGold;
    }

    public String getUserNo() {
        return userNo;
    }

    public int getUserType() {
        return userType;
    }

    public void setCurrentGold(int currentGold) {
        this.currentGold = currentGold;
    }

    public void setInviteUserId(int inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public void setLastLoginTime(int lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setTodaySignFlag(int todaySignFlag) {
        this.todaySignFlag = todaySignFlag;
    }

    public void setTotalGold(int totalGold) {
        this.totalGold = totalGold;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
