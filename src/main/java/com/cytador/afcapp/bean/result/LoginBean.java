/*
 * Stores a login result, made of a user id and a token, in the local loginResult table through the
 * DbEntity methods used by DatabaseOps. The token goes through DesCipher.encrypt on write and
 * DesCipher.decrypt on read. The user id is kept unencrypted as the primary key, and both static
 * helpers select the row by that id.
 */
package com.cytador.afcapp.bean.result;

import android.content.ContentValues;
import android.database.Cursor;

import com.cytador.afcapp.db.DatabaseOps;
import com.cytador.afcapp.db.DbEntity;
import com.cytador.afcapp.util.DesCipher;

import java.io.Serializable;
import java.util.List;

public class LoginBean  extends BaseResult implements DbEntity,Serializable{
	
	private int userId;
	private String token;
	public static final String TABLE_NAME="loginResult";
	public static final String CREATETABLE="create table if not exists "+TABLE_NAME+" ("
			+"id varchar(20)  primary key ,"
			+"Access_token varchar(100)"
			+");";
	public LoginBean() {
		super();
	}
	/**
	 * Returns the first row whose id equals userId, or null when none is found; because userId is
	 * an int, the quoted clause can only hold digits and an optional minus sign.
	 */
	public static LoginBean queryUserById(int userId) {
		List<LoginBean> userBeans = DatabaseOps.queryList(LoginBean.class, " id = '"
				+ userId + "' ");
		if (userBeans != null && userBeans.size() > 0) {
			return userBeans.get(0);
		}

		return null;
	}

	public static void saveOrUpdate(LoginBean userBean) {
		DatabaseOps.saveOrUpdate(userBean, " id = '"
				+ userBean.getUserId() + "' ");
	}
	@Override
	public ContentValues getContentValues() {
		ContentValues values=new ContentValues();
		values.put("id", this.userId);
		values.put("Access_token", DesCipher.encrypt(this.token));
		return values;
	}
	public String getToken() {
		return token;
	}
	public int getUserId() {
		return userId;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	/**
	 * Index 0 is read as the id and index 1 as Access_token, matching the CREATETABLE order, so
	 * changing the columns there means changing these indexes.
	 */
	@Override
	public void setValues(Cursor cursor) {
		this.userId=cursor.getInt(0);
		this.token=DesCipher.decrypt(cursor.getString(1));
		
	}
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}


	
}
