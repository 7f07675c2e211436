/*
 * Stores sixteen task fields, each with a getter and setter that pass the value through unchanged.
 * Unlike MissionRecordBean, it has no X-suffixed duplicates and is not Serializable. It adds
 * taskAppName, a jump link and jump type, taskNo, taskResultType and taskSum.
 */
package com.soltalix.yiluhui.bean;

public class MissionRecordDetainBean {
    /**
     * The time fields are plain longs that read 0 until set. This class attaches no unit or zone
     * to them.
     */
    private long createTime;
    private String taskAppName;
    private String taskDescribe;
    private long taskEndTime;
    private int taskGold;
    private String taskId;
    /**
     * taskJumpLink and taskJumpType are stored independently. No check ties a type value to
     * whether a link is present, and the link stays null until setTaskJumpLink runs.
     */
    private String taskJumpLink;
    private int taskJumpType;
    private String taskNo;
    /**
     * taskResultType, taskJumpType and trStatus are raw ints with no named constants here, so any
     * mapping from a value to a meaning lies outside this class.
     */
    private int taskResultType;
    private long taskStartTime;
    /**
     * taskSum and taskGold are ints, so they cannot hold values above Integer.MAX_VALUE. No setter
     * here rejects negative numbers.
     */
    private int taskSum;
    private String taskTitle;
    private String trId;
    private int trStatus;
    private long updateTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getTaskAppName() {
        return taskAppName;
    }

    public String getTaskDescribe() {
        return taskDescribe;
    }

    public long getTaskEndTime() {
        return taskEndTime;
    }

    public int getTaskGold() {
        return taskGold;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskJumpLink() {
        return taskJumpLink;
    }

    public int getTaskJumpType() {
        return taskJumpType;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public int getTaskResultType() {
        return taskResultType;
    }

    public long getTaskStartTime() {
        return taskStartTime;
    }

    public int getTaskSum() {
        return taskSum;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTrId() {
        return trId;
    }

    public int getTrStatus() {
        return trStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setTaskAppName(String taskAppName) {
        this.taskAppName = taskAppName;
    }

    public void setTaskDescribe(String taskDescribe) {
        this.taskDescribe = taskDescribe;
    }

    public void setTaskEndTime(long taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public void setTaskGold(int taskGold) {
        this.taskGold = taskGold;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskJumpLink(String taskJumpLink) {
        this.taskJumpLink = taskJumpLink;
    }

    public void setTaskJumpType(int taskJumpType) {
        this.taskJumpType = taskJumpType;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public void setTaskResultType(int taskResultType) {
        this.taskResultType = taskResultType;
    }

    public void setTaskStartTime(long taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public void setTaskSum(int taskSum) {
        this.taskSum = taskSum;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setTrId(String trId) {
        this.trId = trId;
    }

    public void setTrStatus(int trStatus) {
        this.trStatus = trStatus;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
