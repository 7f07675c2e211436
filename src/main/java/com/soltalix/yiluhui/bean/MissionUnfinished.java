/*
 * Holds a count and a gold amount as ints. The only constructor requires both, setters can replace
 * them later, and no relation between the two is enforced.
 */
package com.soltalix.yiluhui.bean;

/**
 * 未完成的任务
 */
public class MissionUnfinished {

    private int count;
    private int gold;

    public MissionUnfinished(int count, int gold) {
        this.count = count;
        this.gold = gold;
    }

    public int getCount() {
        return count;
    }

    public int getGold() {
        return gold;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
