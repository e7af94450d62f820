/*
 * Describes one app version entry: its version code, download location, update notes, device type,
 * creation time, force-update flag and availability. The String setters trim their input and keep
 * null as null, while the Short and Date setters store values exactly as given. toString lists
 * every field, which makes the object readable in logs.
 */
package com.cytador.afcapp.bean.result;

import java.util.Date;

public class TblAppVersionInfo {
    private String localSeq;
    //版本代码
    private Short versionCode;
    //下载地址
    private String downloadUrl;
    //版本更新内容
    private String updateContent;
    //设备类型
    private Short deviceType;
    //创建时间
    private Date createTime;
    //是否强制更新
    private Short forceUpdate;
    //是否可用
    private String available;

    public String getAvailable() {
        return available;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Short getDeviceType() {
        return deviceType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Returns the boxed Short, so unboxing it when nothing was set throws a NullPointerException;
     * check for null first.
     */
    public Short getForceUpdate() {
        return forceUpdate;
    }

    public String getLocalSeq() {
        return localSeq;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    /**
     * Same as getForceUpdate: the value is a wrapper, so null means unset rather than 0.
     */
    public Short getVersionCode() {
        return versionCode;
    }

    public void setAvailable(String available) {
        // Trimming means " 1 " and "1" are stored as the same value; a null value skips the trim,
        // which avoids a NullPointerException.
        this.available = available == null ? null : available.trim();
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDeviceType(Short deviceType) {
        this.deviceType = deviceType;
    }

    public void setDownloadUrl(String downloadUrl) {
        // For example, a URL sent with a trailing newline or padding spaces is stored without
        // them, so later comparisons or requests are not thrown off by that whitespace.
        this.downloadUrl = downloadUrl == null ? null : downloadUrl.trim();
    }

    public void setForceUpdate(Short forceUpdate) {
        this.forceUpdate = forceUpdate;
    }


    public void setLocalSeq(String localSeq) {
        this.localSeq=localSeq==null?null:localSeq.trim();
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent == null ? null : updateContent.trim();
    }

    public void setVersionCode(Short versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Concatenates every field, including createTime through Date's own toString; null fields
     * print as "null".
     */
    @Override
    public String toString() {
        return "TblAppVersionInfo [localSeq=" + localSeq + ", versionCode="
                + versionCode + ", downloadUrl=" + downloadUrl
                + ", updateContent=" + updateContent + ", deviceType="
                + deviceType + ", createTime=" + createTime + ", forceUpdate="
                + forceUpdate + ", available=" + available + "]";
    }
}
