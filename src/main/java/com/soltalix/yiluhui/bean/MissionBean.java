/*
 * Describes one task: ids, title, description, partner name and icon, reward gold, time window,
 * status, jump type and link, counts and sort order. It implements Serializable, so a whole task
 * can be put into an Intent or Bundle. It has no logic, and every field is read and written
 * through a plain getter and setter.
 */
package com.soltalix.yiluhui.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is computed from the class shape; changing the fields
 * changes it.
 */
public class MissionBean implements Serializable {
    
    /**
     * taskId is a String and taskIdX is a separate int. Neither is derived from the other.
     */
    private String taskId;
    private int taskIdX;
    private String taskTitle;
    private String taskDescribe;
    /**
     * partner and the Object fields further down (jumpType, jumpSource, startTime, endTime,
     * taskType and sort) keep whatever value they are given. Callers must cast them, and
     * serializing works only when each one is null or Serializable.
     */
    private Object partner;
    private String partnerName;
    private String partnerIcon;
    private int taskRuleType;
    /**
     * The primitive ints here, such as taskGold, taskStatus, taskSum and taskSort, read as 0 when
     * unset, which cannot be told apart from a real 0.
     */
    private int taskGold;
    /**
     * The long taskStartTime and taskEndTime are kept apart from the Object startTime and endTime.
     * Setting one pair leaves the other unchanged.
     */
    private long taskStartTime;
    private long taskEndTime;
    private int taskStatus;
    private int taskJumpType;
    /**
     * taskJumpLink is a String that may be null, while taskJumpType is a primitive that is never
     * null.
     */
    private String taskJumpLink;
    private int taskSum;
    private int taskSort;
    private String taskAppName;
    private Object jumpType;
    private Object jumpSource;
    private Object startTime;
    private Object endTime;
    private Object taskType;
    private Object sort;
    
    public Object getEndTime() {
        return endTime;
    }
    
    public Object getJumpSource() {
        return jumpSource;
    }
    
    public Object getJumpType() {
        return jumpType;
    }
    
    public Object getPartner() {
        return partner;
    }
    
    public String getPartnerIcon() {
        return partnerIcon;
    }
    
    public String getPartnerName() {
        return partnerName;
    }
    
    public Object getSort() {
        return sort;
    }
    
    public Object getStartTime() {
        return startTime;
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
    
    public int getTaskIdX() {
        return taskIdX;
    }
    
    public String getTaskJumpLink() {
        return taskJumpLink;
    }
    
    public int getTaskJumpType() {
        return taskJumpType;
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
    
    public Object getTaskType() {
        return taskType;
    }
    
    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }
    
    public void setJumpSource(Object jumpSource) {
        this.jumpSource = jumpSource;
    }
    
    public void setJumpType(Object jumpType) {
        this.jumpType = jumpType;
    }
    
    public void setPartner(Object partner) {
        this.partner = partner;
    }
    
    public void setPartnerIcon(String partnerIcon) {
        this.partnerIcon = partnerIcon;
    }
    
    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }
    
    public void setSort(Object sort) {
        this.sort = sort;
    }
    
    public void setStartTime(Object startTime) {
        this.startTime = startTime;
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
    
    public void setTaskIdX(int taskIdX) {
        this.taskIdX = taskIdX;
    }
    
    public void setTaskJumpLink(String taskJumpLink) {
        this.taskJumpLink = taskJumpLink;
    }
    
    public void setTaskJumpType(int taskJumpType) {
        this.taskJumpType = taskJumpType;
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
    
    public void setTaskType(Object taskType) {
        this.taskType = taskType;
    }
    
}
