/*
 * Query parameters for fetching app version information, adding a device type and an availability
 * value to the fields inherited from BaseQuery.
 */
package com.cytador.afcapp.bean.param;

public class AppVersionInfoParam extends BaseQuery {
	private int deviceType;
	private String available;
	public String getAvailable() {
		return available;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setAvailable(String available) {
		this.available = available;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	

	
}
