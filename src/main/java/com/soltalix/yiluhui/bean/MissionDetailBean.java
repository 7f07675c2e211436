/*
 * Holds the full detail of one task. Beside the list fields it adds app names and jump links for
 * the AN and IOS variants, each variant also having an Inst jump link, plus a task number and a
 * result type. Unlike MissionBean it does not implement Serializable, so it cannot be put into an
 * Intent or Bundle as a Serializable extra.
 */
package com.soltalix.yiluhui.bean;

public class MissionDetailBean {
    
    /**
     * The AN and IOS fields sit beside the general taskAppName and taskJumpLink. Nothing here
     * chooses between them, so callers decide which field to read.
     */
    private String taskANAppName;
    private String taskANJumpLink;
    /**
     * taskAnInstJumpLink uses a lower-case n where taskANJumpLink and taskANAppName use AN; any
     * mapping by name must match these spellings exactly.
     */
    private String taskAnInstJumpLink;
    private String taskAppName;
    private String taskDescribe;
    /**
     * The start and end times are primitive longs and read as 0 if never set; the int fields such
     * as taskGold and taskStatus also default to 0.
     */
    private long taskEndTime;
    private int taskGold;
    private String taskIOSAppName;
    private String taskIOSInstJumpLink;
    private String taskIOSJumpLink;
    private String taskId;
    private String taskJumpLink;
    private int taskJumpType;
    /**
     * taskNo and taskId are separate String fields; setting one does not touch the other.
     */
    private String taskNo;
    /**
     * taskResultType is a String, while taskRuleType and taskJumpType are ints.
     */
    private String taskResultType;
    private int taskRuleType;
    private int taskSort;
    private long taskStartTime;
    private int taskStatus;
    private int taskSum;
    private String taskTitle;
    
    public String getTaskANAppName() {
        return taskANAppName;
    }
    
    public String getTaskANJumpLink() {
        return taskANJumpLink;
    }
    
    public String getTaskAnInstJumpLink() {
        return taskAnInstJumpLink;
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
    
    public String getTaskIOSAppName() {
        return taskIOSAppName;
    }
    
    public String getTaskIOSInstJumpLink() {
        return taskIOSInstJumpLink;
    }
    
    public String getTaskIOSJumpLink() {
        return taskIOSJumpLink;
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
    
    public String getTaskResultType() {
        return taskResultType;
    }
    
    public int getTaskRuleType() {
        return taskRuleType;
    }
    
    public int getTaskSort() {
        return taskSort;
    }
    
    public long getTaskStartTime() {
        return taskStartTime;
    }
    
    public int getTaskStatus() {
        return taskStatus;
    }
    
    public int getTaskSum() {
        return taskSum;
    }
    
    public String getTaskTitle() {
        return taskTitle;
    }
    
    public void setTaskANAppName(String taskANAppName) {
        this.taskANAppName = taskANAppName;
    }
    
    public void setTaskANJumpLink(String taskANJumpLink) {
        this.taskANJumpLink = taskANJumpLink;
    }
    
    public void setTaskAnInstJumpLink(String taskAnInstJumpLink) {
        this.taskAnInstJumpLink = taskAnInstJumpLink;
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
    
    public void setTaskIOSAppName(String taskIOSAppName) {
        this.taskIOSAppName = taskIOSAppName;
    }
    
    public void setTaskIOSInstJumpLink(String taskIOSInstJumpLink) {
        this.taskIOSInstJumpLink = taskIOSInstJumpLink;
    }
    
    public void setTaskIOSJumpLink(String taskIOSJumpLink) {
        this.taskIOSJumpLink = taskIOSJumpLink;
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
    
    public void setTaskResultType(String taskResultType) {
        this.taskResultType = taskResultType;
    }
    
    public void setTaskRuleType(int taskRuleType) {
        this.taskRuleType = taskRuleType;
    }
    
    public void setTaskSort(int taskSort) {
        this.taskSort = taskSort;
    }
    
    public void setTaskStartTime(long taskStartTime) {
        this.taskStartTime = taskStartTime;
    }
    
    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
    
    public void setTaskSum(int taskSum) {
        this.taskSum = taskSum;
    }
    
    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }
}
