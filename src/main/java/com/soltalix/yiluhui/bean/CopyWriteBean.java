/*
 * Holds one piece of configured text: its rule content, a position, a type number, and a change
 * time and an effect time.
 */
package com.soltalix.yiluhui.bean;

public class CopyWriteBean {
    
    /**
     * The times and the type are primitives that default to 0 when unset; position and ruleContent
     * default to null.
     */
    private long changeTime;
    private int copywriterType;
    private long effectTime;
    private String position;
    private String ruleContent;
    
    public long getChangeTime() {
        return changeTime;
    }
    
    public int getCopywriterType() {
        return copywriterType;
    }
    
    public long getEffectTime() {
        return effectTime;
    }
    
    public String getPosition() {
        return position;
    }
    
    public String getRuleContent() {
        return ruleContent;
    }
    
    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }
    
    public void setCopywriterType(int copywriterType) {
        this.copywriterType = copywriterType;
    }
    
    public void setEffectTime(long effectTime) {
        this.effectTime = effectTime;
    }
    
    public void setPosition(String position) {
        this.position = position;
    }
    
    public void setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
    }
}
