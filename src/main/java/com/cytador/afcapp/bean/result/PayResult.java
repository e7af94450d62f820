/*
 * Adds a PayBean payload to BaseResult and declares Serializable, with getResult returning
 * whatever setResult stored.
 */
package com.cytador.afcapp.bean.result;

import com.cytador.afcapp.bean.PayBean;

import java.io.Serializable;

public class PayResult extends BaseResult implements Serializable{
	private PayBean result;

	public PayBean getResult() {
		return result;
	}

	public void setResult(PayBean result) {
		this.result = result;
	}
	
}
