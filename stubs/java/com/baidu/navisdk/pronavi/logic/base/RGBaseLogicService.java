// Stand-in for the navigation SDK's guidance service base (the SDK is not served).
package com.baidu.navisdk.pronavi.logic.base;

import com.baidu.navisdk.apicenter.ApiRequest;
import com.baidu.navisdk.apicenter.ApiResult;
import com.baidu.navisdk.logicframe.LogicService;

/** A guidance service answering component API requests; its name is its func name. */
public abstract class RGBaseLogicService<C extends LogicContext> extends LogicService<C> {
    public RGBaseLogicService(C context) { super(context); }

    public abstract ApiResult handleApi(ApiRequest request);

    public abstract String getServiceName();

    @Override
    public String getFuncName() { return getServiceName(); }
}
