/*
 * A sign-in record holding an id, a token and a nested AppUserVOBean, stored in the userbean
 * table. Only id and token reach the table: getContentValues encrypts the token with DesCipher,
 * and setValues decrypts it from column 1.
 */
package com.cytador.afcapp.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.cytador.afcapp.db.DatabaseOps;
import com.cytador.afcapp.db.DbEntity;
import com.cytador.afcapp.util.DesCipher;

import java.io.Serializable;
import java.util.List;

public class UserBean implements DbEntity, Serializable {

    /**
     * Lives in memory only; getContentValues never writes it and setValues never restores it, so a
     * bean loaded by queryUserById has it null.
     */
    private AppUserVOBean AppUserVO;
    private int id;
    private String token;

    public static  final String TABLE_NAME = "userbean";

    /**
     * Because id is varchar, the int id is stored as text and matched by the quoted filters below.
     */
    public static final String CREATETABLE = "create table if not exists " +
            TABLE_NAME +
            " (id varchar(20)  primary key ," +
            "Token varchar(100));" ;

    public AppUserVOBean getAppUserVO() {
        return AppUserVO;
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id" , id);
        contentValues.put("Token",DesCipher.encrypt(token));
        return contentValues;
    }


    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setAppUserVO(AppUserVOBean AppUserVO) {
        this.AppUserVO = AppUserVO;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public void setValues(Cursor cursor) {
        id = cursor.getInt(0);
        token = DesCipher.decrypt(cursor.getString(1));
    }

    //查询
    public static UserBean queryUserById(int id) {
        // For id 2 the filter is " id = '2' ". A null or empty list returns null; otherwise the
        // first row is returned.
        List<UserBean> userBeanList = DatabaseOps.queryList(UserBean.class,
                " id = '" + id  +  "' ");
        if(userBeanList!=null && userBeanList.size()>0)
            return userBeanList.get(0);
        else
            return null ;
    }

    //更新或插入
    public static void saveOrUpdate(UserBean loginBean) {
        // Sends the bean with a filter that names its own id.
        DatabaseOps.saveOrUpdate(loginBean
                ,  " id = '" + loginBean.getId()  +  "' ");
    }
}
