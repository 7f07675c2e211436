/*
 * Immutable value holding a title, a subtitle and an int image resource id. All three are set once
 * in the constructor and read back through getters.
 */
package com.soltalix.yiluhui.bean;

public class SplashShow {

    private final String title;
    private final String subtitle;
    private final int imageRes;

    public SplashShow(String title, String subtitle, int imageRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getImageRes() {
        return imageRes;
    }
}
