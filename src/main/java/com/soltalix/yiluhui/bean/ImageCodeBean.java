/*
 * Pairs an image key with its image code; both are null until set, and the class has only getters
 * and setters.
 */
package com.soltalix.yiluhui.bean;

public class ImageCodeBean {
    
    private String imageKey;
    private String imageCode;
    
    public String getImageCode() {
        return imageCode;
    }
    
    public String getImageKey() {
        return imageKey;
    }
    
    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }
    
    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }
}
