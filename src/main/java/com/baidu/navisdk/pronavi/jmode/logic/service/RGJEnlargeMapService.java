/*
 * Routes enlarged road map requests, by request type, to a lazily created EnlargeMapViewModel. One
 * type hides it and one shows it with the Bundle under "paramA". The third re-shows it with that
 * param, but only while the route guide state machine has the enlarge state on top. Each request
 * is logged, and handleApi always returns null.
 */
package com.baidu.navisdk.pronavi.jmode.logic.service;

import android.os.Bundle;

import com.baidu.navisdk.apicenter.ApiRequest;
import com.baidu.navisdk.apicenter.ApiResult;
import com.baidu.navisdk.pronavi.jmode.vm.EnlargeMapViewModel;
import com.baidu.navisdk.pronavi.logic.base.LogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.util.common.NavLogModule;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RGJEnlargeMapService<C extends LogicContext> extends RGBaseLogicService<C> {

    /**
     * LazyKt.lazy is synchronized by default, so the view model is built once, on the first
     * request, even across threads.
     */
    private Lazy<EnlargeMapViewModel> viewModelLazy = LazyKt.lazy(EnlargeMapViewModel::new);

    private EnlargeMapViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public ApiResult handleApi(ApiRequest api) {
        NavLogModule logModule = NavLogModule.PRO_NAV;
        if (logModule.isLoggable()) {
            logModule.e(tag, "execute: " + api);
        }

        switch (api.getType()) {
            case 7340033:
                getViewModel().hide();
                break;
            case 7340034:
                // A param that is not a Bundle throws ClassCastException here, while null passes
                // through to show.
                getViewModel().show((Bundle) api.getParam("paramA"), true);
                break;
            case 7340035:
                // Only refresh while the enlarged road map is the top state
                if (RouteGuideFSM.getInstance().isTopState("EnlargeRoadmap")) {
                    getViewModel().show((Bundle) api.getParam("paramA"), false);
                }
                break;
            default:
                break;
        }

        return null;
    }

    @Override
    public String getServiceName() {
        return "RGJEnlargeMapService";
    }

    protected RGJEnlargeMapService() {
        super(null);
    }
}
