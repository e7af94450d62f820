/*
 * Carries the login request fields (user name, password and an SMS verification code) on top of
 * whatever BaseQuery supplies.
 */
package com.cytador.afcapp.bean.param;

public class UserLoginParam extends BaseQuery {
	private String username;
	private String password;
	/**
	 * Defaults to "app", so callers only need setUserType to send a different type.
	 */
	private String userType="app";
	private String smsVerifyCode;
	public String getPassword() {
		return password;
	}

	public String getSmsVerifyCode() {
		return smsVerifyCode;
	}

	public String getUserType() {
		return userType;
	}

	public String getUsername() {
		return username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSmsVerifyCode(String smsVerifyCode) {
		this.smsVerifyCode = smsVerifyCode;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setUsername(String username) {
		this.username = username;
	}
	

}
