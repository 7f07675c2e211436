/*
 * Holds one gold record: a title, a signed amount and a creation timestamp, readable through
 * getters only, with no setters.
 */
package com.soltalix.yiluhui.bean;

public class GoldRecordBean {

    private String goldTitle;
    /**
     * Negative for an expense.
     */
    private int goldAmount;
    private long createTime;

    public String getGoldTitle() {
        return goldTitle;
    }

    public int getGoldAmount() {
        return goldAmount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
