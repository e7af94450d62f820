/*
 * Hosts the Baidu navigation SDK's route-guidance screen inside a fragment. onCreateView builds a
 * guide config with add_map set to false, registers a navigation listener, and returns the view
 * that the route guide manager creates for the activity. Every lifecycle, activity-result and
 * configuration callback is then forwarded to that same manager. The hosting DemoDrivingActivity's
 * inNavigation flag is set true on create and false on destroy, and the activity's fragment back
 * stack is popped when guidance ends.
 */
package com.cytador.afcapp.routesort;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.cytador.afcapp.activity.DemoDrivingActivity;

import java.util.List;

public class NavigationFragment extends Fragment
{
    /**
     * Sets the route guide manager's listener; only onNaviGuideEnd does anything, every other
     * event is received and ignored.
     */
    private void bindNaviListener()
    {
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviListener(new IBNaviListener()
        {
            @Override
            public void onLocationChange(BNaviLocation location)
            {

            }

            @Override
            public void onYawingSuccess()
            {

            }

            @Override
            public void onStartYawing(String s)
            {

            }

            @Override
            public void onYawingArriveViaPoint(int i)
            {

            }

            @Override
            public void onArrivedWayPoint(int i)
            {

            }

            @Override
            public void onArriveDestination()
            {

            }

            @Override
            public void onNaviGuideEnd()
            {
                // Popping on guidance end removes the navigation screen only when the transaction
                // that showed it was added to the back stack.
                getActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onNotificationShow(String s)
            {

            }

            @Override
            public void onRemainInfoUpdate(int i, int i1)
            {

            }

            @Override
            public void onRoadNameUpdate(String s)
            {

            }

            @Override
            public void onSpeedUpdate(int i, int i1)
            {

            }

            @Override
            public void onPreferChanged(int i)
            {

            }

            @Override
            public void onMapStateChange(MapStateMode mapStateMode)
            {

            }

            @Override
            public void onDayNightChanged(DayNightMode dayNightMode)
            {

            }

            @Override
            public void onHighWayInfoUpdate(Action action, BNHighwayInfo bnHighwayInfo)
            {

            }

            @Override
            public void onHeavyTraffic()
            {

            }

            @Override
            public void onOverSpeed(int i, int i1)
            {

            }

            @Override
            public void onRoadConditionInfoUpdate(double v, List<BNRoadCondition> list)
            {

            }

            @Override
            public void onMainSideBridgeUpdate(int i)
            {

            }

            @Override
            public void onFastExitWayInfoUpdate(Action action, String s, int i, String s1)
            {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this fragment reach the route guide manager after the default
        // handling in super.
        BaiduNaviManagerFactory.getRouteGuideManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // The SDK's guidance view receives the new configuration after the fragment has handled
        // it.
        BaiduNaviManagerFactory.getRouteGuideManager().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ((DemoDrivingActivity)getActivity()).inNavigation = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The bundle carries a single add_map flag, false, handed to the builder's params.
        Bundle bundle = new Bundle();
        bundle.putBoolean("add_map", false);

        BNGuideConfig mBNGuideConfig = new BNGuideConfig.Builder().params(bundle).build();

        // The listener is bound before the manager builds the guidance view, so it is in place
        // from the start of guidance.
        bindNaviListener();

        // The SDK's guidance view is the fragment's whole content; no layout of its own is
        // inflated.
        return BaiduNaviManagerFactory.getRouteGuideManager().onCreate(getActivity(), mBNGuideConfig);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        ((DemoDrivingActivity)getActivity()).inNavigation = false;
        // Guidance is torn down after the activity's inNavigation flag has been cleared.
        BaiduNaviManagerFactory.getRouteGuideManager().onDestroy(false);
    }

    /**
     * Each lifecycle step calls super first, then forwards to the route guide manager so the SDK's
     * view follows the fragment's state.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        BaiduNaviManagerFactory.getRouteGuideManager().onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        BaiduNaviManagerFactory.getRouteGuideManager().onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        BaiduNaviManagerFactory.getRouteGuideManager().onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        BaiduNaviManagerFactory.getRouteGuideManager().onStop();
    }
}
