/*
 * The constructor fills signed, coin and day. The gold totals, signCount, userId and the list of
 * SignConfigsDTO entries arrive only through setters. Because this is the only constructor, no
 * instance can be created without the three constructor values.
 */
package com.soltalix.yiluhui.bean;

import java.util.List;

public class SignInBean {

    /**
     * isSigned 是否签到
     * coin 当前签到点数
     * day 当前签到天数
     */

    private int currentGold;
    private int signCount;
    private int totalGold;
    private int userId;
    private boolean signed;
    private int coin;
    private int day;

    /**
     * currentGold, signCount, totalGold and userId stay 0, and signConfigs stays null, until their
     * setters run.
     */
    public SignInBean (boolean signed,int coin,int day){
        this.signed = signed;
        this.coin = coin;
        this.day = day;
    }

    /**
     * This is declared after the constructor but is still an ordinary instance field.
     * getSignConfigs returns the stored list itself, not a copy, so a caller's edits to that list
     * show through this bean.
     */
    private List<SignConfigsDTO> signConfigs;

    public int getCoin() {
        return coin;
    }

    public int getCurrentGold() {
        return currentGold;
    }

    public int getDay() {
        return day;
    }

    public List<SignConfigsDTO> getSignConfigs() {
        return signConfigs;
    }

    public int getSignCount() {
        return signCount;
    }

    public int getTotalGold() {
        return totalGold;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCurrentGold(int currentGold) {
        this.currentGold = currentGold;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSignConfigs(List<SignConfigsDTO> signConfigs) {
        this.signConfigs = signConfigs;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setTotalGold(int totalGold) {
        this.totalGold = totalGold;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The class is static nested, so entries can be created without an enclosing SignInBean. Each
     * entry holds one gold value plus a picture string and a title string.
     */
    public static class SignConfigsDTO {

        private int signGold;
        private String signPicture;
        private String signTitle;

        public int getSignGold() {
            return signGold;
        }

        public String getSignPicture() {
            return signPicture;
        }

        public String getSignTitle() {
            return signTitle;
        }

        public void setSignGold(int signGold) {
            this.signGold = signGold;
        }

        public void setSignPicture(String signPicture) {
            this.signPicture = signPicture;
        }

        public void setSignTitle(String signTitle) {
            this.signTitle = signTitle;
        }
    }
}
