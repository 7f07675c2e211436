/*
 * Holds a problem's title and its answer text, both plain strings exposed only through getters.
 */
package com.soltalix.yiluhui.bean;

public class ProblemDetailBean {

    private String problemTitle;
    private String problemAnswer;

    public String getProblemTitle() {
        return problemTitle;
    }

    public String getProblemAnswer() {
        return problemAnswer;
    }
}
