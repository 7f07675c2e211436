/*
 * Mutable holder for one advertisement record: name, id, picture, jump target, type, sort value,
 * and a start and an end time. It has only getters and setters.
 */
package com.soltalix.yiluhui.bean;

public class ADBean {
    
    private String advertiseName;
    /**
     * The boxed Integer fields (id, sort and type) may be null. Unboxing a null getter result into
     * an int throws NullPointerException.
     */
    private Integer advertiseId;
    /**
     * The two times are primitive longs and read as 0 when never set.
     */
    private long advertiseEndTime;
    private Integer advertiseSort;
    private String advertisePicture;
    private long advertiseStartTime;
    private Integer advertiseType;
    private String advertiseJump;
    
    public long getAdvertiseEndTime() {
        return advertiseEndTime;
    }
    
    public Integer getAdvertiseId() {
        return advertiseId;
    }
    
    public String getAdvertiseJump() {
        return advertiseJump;
    }
    
    public String getAdvertiseName() {
        return advertiseName;
    }
    
    public String getAdvertisePicture() {
        return advertisePicture;
    }
    
    public Integer getAdvertiseSort() {
        return advertiseSort;
    }
    
    public long getAdvertiseStartTime() {
        return advertiseStartTime;
    }
    
    public Integer getAdvertiseType() {
        return advertiseType;
    }
    
    public void setAdvertiseEndTime(long advertiseEndTime) {
        this.advertiseEndTime = advertiseEndTime;
    }
    
    public void setAdvertiseId(Integer advertiseId) {
        this.advertiseId = advertiseId;
    }
    
    public void setAdvertiseJump(String advertiseJump) {
        this.advertiseJump = advertiseJump;
    }
    
    public void setAdvertiseName(String advertiseName) {
        this.advertiseName = advertiseName;
    }
    
    public void setAdvertisePicture(String advertisePicture) {
        this.advertisePicture = advertisePicture;
    }
    
    public void setAdvertiseSort(Integer advertiseSort) {
        this.advertiseSort = advertiseSort;
    }
    
    public void setAdvertiseStartTime(long advertiseStartTime) {
        this.advertiseStartTime = advertiseStartTime;
    }
    
    public void setAdvertiseType(Integer advertiseType) {
        this.advertiseType = advertiseType;
    }
}
