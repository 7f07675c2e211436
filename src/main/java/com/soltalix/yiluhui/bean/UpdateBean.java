/*
 * Holds an app download URL and a notLastVersion flag that defaults to false. The flag's getter is
 * named getNotLastVersion rather than isNotLastVersion.
 */
package com.soltalix.yiluhui.bean;

public class UpdateBean {

    private String appDownloadUrl;
    private boolean notLastVersion;

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public boolean getNotLastVersion() {
        return notLastVersion;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setNotLastVersion(boolean notLastVersion) {
        this.notLastVersion = notLastVersion;
    }
}
