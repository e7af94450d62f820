package com.baidu.navisdk.util.common;

import android.util.Log;

/** Log channels of the navigation code; each can be switched off. */
public enum NavLogModule {
    COMMON, PRO_NAV, ASR;

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoggable() {
        return enabled;
    }

    public boolean isLogEnabled() {
        return enabled;
    }

    public boolean isOpen() {
        return enabled;
    }

    public boolean d() {
        return enabled;
    }

    public boolean isExceptionLoggable() {
        return enabled;
    }

    public boolean isDebugEnabled() {
        return enabled;
    }

    public boolean isInfoEnabled() {
        return enabled;
    }

    public boolean isTraceEnabled() {
        return enabled;
    }

    public void debug(String msg) {
        log(name(), msg);
    }

    public void info(String tag, String msg) {
        if (enabled) Log.i(name() + "/" + tag, String.valueOf(msg));
    }

    public void error(String tag, String msg) {
        e(tag, msg);
    }

    public void log(String tag, String msg) {
        if (enabled) Log.d(name() + "/" + tag, String.valueOf(msg));
    }

    public void printLog(String tag, String msg) {
        log(tag, msg);
    }

    public void e(String tag, String msg) {
        if (enabled) Log.e(name() + "/" + tag, String.valueOf(msg));
    }

    public void logE(String tag, String msg) {
        e(tag, msg);
    }

    public void logException(String tag, Throwable t) {
        if (enabled) Log.e(name() + "/" + tag, String.valueOf(t), t);
    }
}
