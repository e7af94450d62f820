/*
 * Serializable holder for a navigation target whose address, location and vehicle info are
 * Strings, stored and returned unchanged.
 */
package com.cytador.afcapp.bean;

import java.io.Serializable;

public class AppCarNavBean implements Serializable {

    private String address;
    /**
     * loc is a single String; nothing here splits it into parts.
     */
    private String loc;
    private String vehicleInfo;

    public String getAddress() {
        return address;
    }

    public String getLoc() {
        return loc;
    }

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }
}
