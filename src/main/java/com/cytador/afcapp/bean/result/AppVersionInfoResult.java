/*
 * Wraps the TblAppVersionInfo returned for a version query, with its own error code and message
 * fields alongside those of BaseResult.
 */
package com.cytador.afcapp.bean.result;

public class AppVersionInfoResult extends BaseResult {
    private int ErrorCode;
    private String ErrorMessage;
    private TblAppVersionInfo appVersionInfo;

    public AppVersionInfoResult(TblAppVersionInfo appVersionInfo) {
        this.appVersionInfo=appVersionInfo;
    }

    public AppVersionInfoResult() {

    }

    public AppVersionInfoResult(int errorCode, String errorMessage) {

    }

    public TblAppVersionInfo getAppVersionInfo() {
        return appVersionInfo;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setAppVersionInfo(TblAppVersionInfo appVersionInfo) {
        this.appVersionInfo = appVersionInfo;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    /**
     * Prints only appVersionInfo, whose own toString lists every field; the error code and message
     * are left out of the text.
     */
    @Override
    public String toString() {
        return "AppVersionInfoResult [appVersionInfo=" + appVersionInfo + "]";
    }
}
