/*
 * Holds one commission record: when it was created, the mobile number, the task title and the gold
 * earned; getters and setters only.
 */
package com.soltalix.yiluhui.bean;

public class CommissionRecordBean {
    
    private long createTime;
    private String mobile;
    /**
     * Primitive, so a record that never had this set reads as 0 gold.
     */
    private int taskGold;
    private String taskTitle;
    
    public long getCreateTime() {
        return createTime;
    }
    
    public String getMobile() {
        return mobile;
    }
    
    public int getTaskGold() {
        return taskGold;
    }
    
    public String getTaskTitle() {
        return taskTitle;
    }
    
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    
    public void setTaskGold(int taskGold) {
        this.taskGold = taskGold;
    }
    
    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }
}
