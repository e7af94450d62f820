// Stand-in for the navigation SDK's guidance logic context (the SDK is not served).
package com.baidu.navisdk.pronavi.logic.base;

import android.content.Context;

import com.baidu.navisdk.logicframe.FrameContext;

public class LogicContext extends FrameContext {
    public LogicContext(Context context) { super(context); }
}
