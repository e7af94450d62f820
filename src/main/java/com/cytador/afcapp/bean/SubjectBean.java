/*
 * A compact record of id, login name, image URL, attendance count and bonus score, kept in a
 * SQLite table. getContentValues encrypts the three strings with DesCipher, and setValues decrypts
 * them by column position. queryUserById and saveOrUpdate build a quoted id filter and pass it to
 * DatabaseOps.
 */
package com.cytador.afcapp.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.cytador.afcapp.db.DatabaseOps;
import com.cytador.afcapp.db.DbEntity;
import com.cytador.afcapp.util.DesCipher;

import java.io.Serializable;
import java.util.List;

public class SubjectBean implements DbEntity, Serializable {

    private int attendanceNum;

    private String bonusScore;
    private int id;
    private String imageUrl;
    private String loginName;

    public static final String TABLE_NAME = "appuservobean";

    /**
     * Five columns, which setValues reads by index 0 to 4 in exactly this order. Because id is
     * varchar, an int id is stored and matched as text.
     */
    public static final String CREATETABLE = "create table if not exists " +
            TABLE_NAME +
            " (id varchar(20)  primary key ," +
            "LoginName varchar(30) ," +
            "ImageUrl varchar(30) ," +
            "AttendanceNum integer(1) ," +
            "BonusScore varchar(100));";

    public int getAttendanceNum() {
        return attendanceNum;
    }

    public String getBonusScore() {
        return bonusScore;
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        // id and attendanceNum go in as numbers; loginName, imageUrl and bonusScore are encrypted
        // first.
        contentValues.put("id", id);
        contentValues.put("LoginName", DesCipher.encrypt(loginName));
        contentValues.put("ImageUrl", DesCipher.encrypt(imageUrl));
        contentValues.put("AttendanceNum", attendanceNum);
        contentValues.put("BonusScore", DesCipher.encrypt(bonusScore));
        return contentValues;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setAttendanceNum(int attendanceNum) {
        this.attendanceNum = attendanceNum;
    }

    public void setBonusScore(String bonusScore) {
        this.bonusScore = bonusScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public void setValues(Cursor cursor) {
        // getInt turns the stored text id back into an int. These indexes must be renumbered
        // whenever CREATETABLE changes.
        id = cursor.getInt(0);
        loginName = DesCipher.decrypt(cursor.getString(1));
        imageUrl = DesCipher.decrypt(cursor.getString(2));
        attendanceNum = cursor.getInt(3);
        bonusScore = DesCipher.decrypt(cursor.getString(4));
    }

    //查询
    public static SubjectBean queryUserById(int id) {
        // For id 3 the filter is " id = '3' ". A null or empty result returns null; otherwise the
        // first row is returned.
        List<SubjectBean> userBeanList = DatabaseOps.queryList(SubjectBean.class,
                " id = '" + id + "' ");
        if (userBeanList != null && userBeanList.size() > 0)
            return userBeanList.get(0);
        else
            return null;
    }

    //更新或插入
    public static void saveOrUpdate(SubjectBean userBean) {
        // Sends the bean with a filter that names its own id.
        DatabaseOps.saveOrUpdate(userBean
                , " id = '" + userBean.getId() + "' ");
    }
}
