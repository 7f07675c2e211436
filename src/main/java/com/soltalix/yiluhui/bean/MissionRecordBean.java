/*
 * Stores one task record in fifteen private fields, each with a plain getter and setter that store
 * and return the value unchanged, with no checks and no derived values. It implements
 * Serializable, so instances can go through Java object serialization.
 */
package com.soltalix.yiluhui.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape. Adding,
 * removing or retyping a field changes that value, and older serialized forms then fail to read
 * back.
 */
public class MissionRecordBean implements Serializable {

    /**
     * Each timestamp appears twice, once as a plain long and once as a long with the X suffix.
     * Nothing here keeps a pair in step, so each of the two must be set separately.
     */
    private long createTime;
    private long createTimeX;
    private String taskDescribe;
    private long taskEndTime;
    private long taskEndTimeX;
    private int taskGold;
    /**
     * taskId is a String while taskIdX is an int. The two are independent fields, and neither is
     * converted from the other.
     */
    private String taskId;
    private int taskIdX;
    private long taskStartTime;
    private long taskStartTimeX;
    private String taskTitle;
    /**
     * trId stays null and trStatus stays 0 until their setters run. No status values are defined
     * in this class.
     */
    private String trId;
    private int trStatus;
    private long updateTime;
    private long updateTimeX;

    public long getCreateTime() {
        return createTime;
    }

    public long getCreateTimeX() {
        return createTimeX;
    }

    public String getTaskDescribe() {
        return taskDescribe;
    }

    public long getTaskEndTime() {
        return taskEndTime;
    }

    public long getTaskEndTimeX() {
        return taskEndTimeX;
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

    public long getTaskStartTime() {
        return taskStartTime;
    }

    public long getTaskStartTimeX() {
        return taskStartTimeX;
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

    public long getUpdateTimeX() {
        return updateTimeX;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeX(long createTimeX) {
        this.createTimeX = createTimeX;
    }

    public void setTaskDescribe(String taskDescribe) {
        this.taskDescribe = taskDescribe;
    }

    public void setTaskEndTime(long taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public void setTaskEndTimeX(long taskEndTimeX) {
        this.taskEndTimeX = taskEndTimeX;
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

    public void setTaskStartTime(long taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public void setTaskStartTimeX(long taskStartTimeX) {
        this.taskStartTimeX = taskStartTimeX;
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

    public void setUpdateTimeX(long updateTimeX) {
        this.updateTimeX = updateTimeX;
    }
}
