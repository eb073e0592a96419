/*
 * Holds one operation string together with the identity of the user who performed it and where it
 * came from: user ID, name and type, school, province, city and county IDs, IP, MAC address,
 * device type and model. Each accessor only reads or overwrites its field, so the String fields
 * stay null and UserType stays 0 until set.
 */
package com.zenreren.znbkxx.teacher.model;

public class SaveOperationModel {

    /**
     * Field and parameter names are identical in every setter, so each one relies on this. to
     * reach the field; dropping it would leave the field unchanged.
     */
    private String UserID;
    private String UserName;
    private int UserType;
    private String SchoolID;
    private String SchoolName;
    private String ProvinceID;
    private String CityID;
    private String CountyID;
    /**
     * IP and MacAddr are plain strings, and no format is checked when they are set.
     */
    private String IP;
    private String MacAddr;
    private String DeviceType;
    private String DeviceModel;
    private String Operation;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public int getUserType() {
        return UserType;
    }

    /**
     * UserType is an int, so an unset value reads back as 0, not null.
     */
    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(String ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String CityID) {
        this.CityID = CityID;
    }

    public String getCountyID() {
        return CountyID;
    }

    public void setCountyID(String CountyID) {
        this.CountyID = CountyID;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getMacAddr() {
        return MacAddr;
    }

    public void setMacAddr(String MacAddr) {
        this.MacAddr = MacAddr;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String DeviceType) {
        this.DeviceType = DeviceType;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public void setDeviceModel(String DeviceModel) {
        this.DeviceModel = DeviceModel;
    }

    public String getOperation() {
        return Operation;
    }

    public void setOperation(String Operation) {
        this.Operation = Operation;
    }
}
