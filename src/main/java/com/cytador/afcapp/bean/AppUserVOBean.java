/*
 * A user profile record kept in a local SQLite table, with each string encrypted at rest.
 * getContentValues turns the fields into a row, passing every string through DesCipher.encrypt.
 * setValues rebuilds the fields by column position from a cursor, decrypting the same strings.
 * Both methods must stay in step with the column order in CREATETABLE. queryUserById and
 * saveOrUpdate build a quoted id where-clause and hand it to DatabaseOps.
 */
package com.cytador.afcapp.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.cytador.afcapp.db.DatabaseOps;
import com.cytador.afcapp.db.DbEntity;
import com.cytador.afcapp.util.DesCipher;

import java.io.Serializable;
import java.util.List;

public class AppUserVOBean implements DbEntity, Serializable {

    /**
     * int fields default to 0 and String fields to null until they are set or loaded.
     */
    private int attendanceNum;
    private String bonusScore;
    private String createBy;
    private String createTime;
    private String delFlag;
    private String email;
    /**
     * Row key: written to the id column and matched by queryUserById and saveOrUpdate.
     */
    private int id;
    private String idCard;
    private String imageUrl;
    private String loginDate;
    private String loginIp;
    private String loginName;
    private String password;
    private String passwordUpdateTime;
    private String phone;
    private String realName;
    private String remark;
    private String sex;
    private String status;
    private String updateBy;
    private String updateTime;

    public int getAttendanceNum() {
        return attendanceNum;
    }

    public String getBonusScore() {
        return bonusScore;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * After setValues this holds the DesCipher.decrypt output, not the stored ciphertext.
     */
    public String getPassword() {
        return password;
    }

    public String getPasswordUpdateTime() {
        return passwordUpdateTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAttendanceNum(int attendanceNum) {
        this.attendanceNum = attendanceNum;
    }

    public void setBonusScore(String bonusScore) {
        this.bonusScore = bonusScore;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordUpdateTime(String passwordUpdateTime) {
        this.passwordUpdateTime = passwordUpdateTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    //db

    public static  final String TABLE_NAME = "appuservobean";

    /**
     * The id column is declared varchar, so SQLite gives it text affinity and stores an int id of
     * 5 as the text '5', which is what the quoted where-clauses compare against. The columns
     * appear in the order setValues reads them, from id at index 0 to BonusScore at 18. SQLite
     * ignores the (1) in integer(1), so AttendanceNum can hold any integer.
     */
    public static final String CREATETABLE = "create table if not exists " +
            TABLE_NAME +
            " (id varchar(20)  primary key ," +
            "Phone varchar(30) ," +
            "LoginName varchar(30) ," +
            "Password varchar(100) ," +
            "RealName varchar(100) ," +
            "Sex varchar(10) ," +
            "IdCard varchar(30) ," +
            "Email varchar(30) ," +
            "LoginIp varchar(30) ," +
            "LoginDate varchar(30) ," +
            "PasswordUpdateTime varchar(30) ," +
            "Remark varchar(30) ," +
            "CreateBy varchar(30) ," +
            "CreateTime varchar(30) ," +
            "UpdateBy varchar(30) ," +
            "UpdateTime varchar(30) ," +
            "ImageUrl varchar(30) ," +
            "AttendanceNum integer(1) ," +
            "BonusScore varchar(100));" ;

    @Override
    public ContentValues getContentValues() {
        // id and attendanceNum go in as plain numbers, and every other column gets its field
        // encrypted. delFlag and status have no column, so they are not written.
        ContentValues contentValues = new ContentValues();
        contentValues.put("id" , id);
        contentValues.put("Phone",DesCipher.encrypt(phone));
        contentValues.put("LoginName",DesCipher.encrypt(loginName));
        contentValues.put("Password",DesCipher.encrypt(password));
        contentValues.put("RealName",DesCipher.encrypt(realName));
        contentValues.put("Sex",DesCipher.encrypt(sex));
        contentValues.put("IdCard",DesCipher.encrypt(idCard));
        contentValues.put("Email",DesCipher.encrypt(email));
        contentValues.put("LoginIp",DesCipher.encrypt(loginIp));
        contentValues.put("LoginDate",DesCipher.encrypt(loginDate));
        contentValues.put("PasswordUpdateTime",DesCipher.encrypt(passwordUpdateTime));
        contentValues.put("Remark",DesCipher.encrypt(remark));
        contentValues.put("CreateBy",DesCipher.encrypt(createBy));
        contentValues.put("CreateTime",DesCipher.encrypt(createTime));
        contentValues.put("UpdateBy",DesCipher.encrypt(updateBy));
        contentValues.put("UpdateTime",DesCipher.encrypt(updateTime));
        contentValues.put("ImageUrl",DesCipher.encrypt(imageUrl));
        contentValues.put("AttendanceNum",attendanceNum);
        contentValues.put("BonusScore",DesCipher.encrypt(bonusScore));
        return contentValues;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public void setValues(Cursor cursor) {
        // The indexes follow CREATETABLE order, so the query must return all nineteen columns in
        // that order. getInt turns the stored text id back into an int. Inserting or moving a
        // column means renumbering every index after it.
        id = cursor.getInt(0);
        phone = DesCipher.decrypt(cursor.getString(1));
        loginName = DesCipher.decrypt(cursor.getString(2));
        password = DesCipher.decrypt(cursor.getString(3));
        realName = DesCipher.decrypt(cursor.getString(4));
        sex = DesCipher.decrypt(cursor.getString(5));
        idCard = DesCipher.decrypt(cursor.getString(6));
        email = DesCipher.decrypt(cursor.getString(7));
        loginIp = DesCipher.decrypt(cursor.getString(8));
        loginDate = DesCipher.decrypt(cursor.getString(9));
        passwordUpdateTime = DesCipher.decrypt(cursor.getString(10));
        remark = DesCipher.decrypt(cursor.getString(11));
        createBy = DesCipher.decrypt(cursor.getString(12));
        createTime = DesCipher.decrypt(cursor.getString(13));
        updateBy = DesCipher.decrypt(cursor.getString(14));
        updateTime = DesCipher.decrypt(cursor.getString(15));
        imageUrl = DesCipher.decrypt(cursor.getString(16));
        // Apart from id, the only field read as a plain number rather than through
        // DesCipher.decrypt.
        attendanceNum = cursor.getInt(17);
        bonusScore = DesCipher.decrypt(cursor.getString(18));
    }

    //查询
    public static AppUserVOBean queryUserById(int id) {
        // For id 5 the filter is " id = '5' ". A null or empty list returns null; otherwise the
        // first match is returned.
        List<AppUserVOBean> userBeanList = DatabaseOps.queryList(AppUserVOBean.class,
                " id = '" + id  +  "' ");
        if(userBeanList!=null && userBeanList.size()>0)
            return userBeanList.get(0);
        else
            return null ;
    }

    //更新或插入
    public static void saveOrUpdate(AppUserVOBean userBean) {
        // The where-clause names this bean's own id, for example " id = '5' " for id 5, and goes
        // to DatabaseOps.saveOrUpdate together with the bean.
        DatabaseOps.saveOrUpdate(userBean
                ,  " id = '" + userBean.getId()  +  "' ");
    }
}
