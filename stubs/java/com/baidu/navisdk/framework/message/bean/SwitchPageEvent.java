// Stand-in for the navigation SDK's page-switch event (the SDK is not served).
package com.baidu.navisdk.framework.message.bean;

public class SwitchPageEvent {
    private final Object page;

    public SwitchPageEvent(Object page) { this.page = page; }

    public Object getPage() { return page; }
}
