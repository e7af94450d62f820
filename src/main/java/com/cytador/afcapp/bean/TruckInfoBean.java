/*
 * Serializable holder for one truck's details: owning user id, licence, type, dimensions, weights,
 * axle field, energy and emission data, and expiry dates. It has no database or parsing code, so
 * each getter returns its field and each setter stores its argument as given.
 */
package com.cytador.afcapp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping fields stops older serialized copies from being read back.
 */
public class TruckInfoBean implements Serializable {

    /**
     * Date fields are raw Strings; nothing here parses them or checks their format.
     */
    private String annualReviewExpiryDate;
    /**
     * An int that defaults to 0 until it is set.
     */
    private int appUserId;
    /**
     * Held as a String, so callers must parse it before doing any arithmetic.
     */
    private String axesNum;
    private String createTime;
    /**
     * defaultTruck and isDel are Strings, not booleans, so callers must compare their text.
     */
    private String defaultTruck;
    private String emissionStandard;
    private String energyType;
    /**
     * Defaults to 0 when the bean is built without a call to setId.
     */
    private int id;
    private String isDel;
    private String licenseColor;
    /**
     * loadWeight and weight are Strings, while the three dimension fields below are ints that
     * default to 0.
     */
    private String loadWeight;
    private String thirdInsuranceDateEnd;
    private int truckHeight;
    private int truckLength;
    private String truckLicense;
    private String truckType;
    private int truckWidth;
    private String weight;

    public String getAnnualReviewExpiryDate() {
        return annualReviewExpiryDate;
    }

    public int getAppUserId() {
        return appUserId;
    }

    public String getAxesNum() {
        return axesNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDefaultTruck() {
        return defaultTruck;
    }

    public String getEmissionStandard() {
        return emissionStandard;
    }

    public String getEnergyType() {
        return energyType;
    }

    public int getId() {
        return id;
    }

    public String getIsDel() {
        return isDel;
    }

    public String getLicenseColor() {
        return licenseColor;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public String getThirdInsuranceDateEnd() {
        return thirdInsuranceDateEnd;
    }

    public int getTruckHeight() {
        return truckHeight;
    }

    public int getTruckLength() {
        return truckLength;
    }

    public String getTruckLicense() {
        return truckLicense;
    }

    public String getTruckType() {
        return truckType;
    }

    public int getTruckWidth() {
        return truckWidth;
    }

    public String getWeight() {
        return weight;
    }

    public void setAnnualReviewExpiryDate(String annualReviewExpiryDate) {
        this.annualReviewExpiryDate = annualReviewExpiryDate;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public void setAxesNum(String axesNum) {
        this.axesNum = axesNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultTruck(String defaultTruck) {
        this.defaultTruck = defaultTruck;
    }

    public void setEmissionStandard(String emissionStandard) {
        this.emissionStandard = emissionStandard;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public void setLicenseColor(String licenseColor) {
        this.licenseColor = licenseColor;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public void setThirdInsuranceDateEnd(String thirdInsuranceDateEnd) {
        this.thirdInsuranceDateEnd = thirdInsuranceDateEnd;
    }

    public void setTruckHeight(int truckHeight) {
        this.truckHeight = truckHeight;
    }

    public void setTruckLength(int truckLength) {
        this.truckLength = truckLength;
    }

    public void setTruckLicense(String truckLicense) {
        this.truckLicense = truckLicense;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public void setTruckWidth(int truckWidth) {
        this.truckWidth = truckWidth;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
