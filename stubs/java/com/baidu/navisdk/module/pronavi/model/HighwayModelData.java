// Stand-in for the navigation SDK's highway panel data (the SDK is not served).
package com.baidu.navisdk.module.pronavi.model;

import java.util.ArrayList;

public class HighwayModelData {
    private ArrayList<ServiceAreaInfo> serviceAreaList;
    private int curAddDist;
    private ServiceAreaInfo nearestService;
    private ServiceAreaInfo prevService;
    private ServiceAreaInfo nextService;
    private boolean panelShown;

    public ArrayList<ServiceAreaInfo> getServiceAreaList() { return serviceAreaList; }

    public void setServiceAreaList(ArrayList<ServiceAreaInfo> serviceAreaList) { this.serviceAreaList = serviceAreaList; }

    public int getCurAddDist() { return curAddDist; }

    public void setCurAddDist(int curAddDist) { this.curAddDist = curAddDist; }

    public ServiceAreaInfo getNearestService() { return nearestService; }

    public void setNearestService(ServiceAreaInfo nearestService) { this.nearestService = nearestService; }

    public ServiceAreaInfo getPrevService() { return prevService; }

    public void setPrevService(ServiceAreaInfo prevService) { this.prevService = prevService; }

    public ServiceAreaInfo getNextService() { return nextService; }

    public void setNextService(ServiceAreaInfo nextService) { this.nextService = nextService; }

    public boolean isPanelShown() { return panelShown; }

    public void setPanelShown(boolean panelShown) { this.panelShown = panelShown; }
}
