/*
 * Latest-version data: a version name, a download address and intro text, with no logic.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 服务器上的最新版本：版本号、下载地址和更新说明。
 */
public class VersionUpdateBean {
    /**
     * Stored as text; nothing here parses or orders versions.
     */
    private String versionName;
    /**
     * May be null, and nothing here checks that it is a valid address.
     */
    private String downloadUrl;
    private String intro;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
