/*
 * Three log channels that prefix every Android log tag with the channel name. Every is-check
 * returns true, and the logging methods route to Log.d, Log.i or Log.e.
 */
package com.baidu.navisdk.util.common;

import android.util.Log;

/** Log channels of the navigation code; all of them log. */
public enum NavLogModule {
    COMMON, PRO_NAV, ASR;

    public boolean isEnabled() {
        return true;
    }

    public boolean isLoggable() {
        return true;
    }

    public boolean isLogEnabled() {
        return true;
    }

    public boolean isOpen() {
        return true;
    }

    public boolean isExceptionLoggable() {
        return true;
    }

    public boolean isDebugEnabled() {
        return true;
    }

    public boolean isInfoEnabled() {
        return true;
    }

    public boolean isTraceEnabled() {
        return true;
    }

    public void debug(String msg) {
        // The channel name is also passed as the tag, so COMMON.debug("x") logs under
        // "COMMON/COMMON".
        log(name(), msg);
    }

    public void info(String tag, String msg) {
        // String.valueOf turns a null message into "null" instead of failing.
        Log.i(name() + "/" + tag, String.valueOf(msg));
    }

    public void error(String tag, String msg) {
        // Does the same as e and logE, at error level.
        e(tag, msg);
    }

    public void log(String tag, String msg) {
        // For example, PRO_NAV.log("Speed", msg) logs under the tag "PRO_NAV/Speed".
        Log.d(name() + "/" + tag, String.valueOf(msg));
    }

    public void printLog(String tag, String msg) {
        log(tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(name() + "/" + tag, String.valueOf(msg));
    }

    public void logE(String tag, String msg) {
        e(tag, msg);
    }

    public void logException(String tag, Throwable t) {
        // The throwable's text becomes the message, and the throwable is also passed so its stack
        // trace is logged.
        Log.e(name() + "/" + tag, String.valueOf(t), t);
    }
}
