/*
 * Holds a problem's id and title; the id is a boxed Integer, so it can be null.
 */
package com.soltalix.yiluhui.bean;

public class ProblemBean {

    private Integer problemId;
    private String problemTitle;

    public Integer getProblemId() {
        return problemId;
    }

    public String getProblemTitle() {
        return problemTitle;
    }
}
