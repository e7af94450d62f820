/*
 * Holds one user record and maps it to and from the local userbean table through the DbEntity
 * methods that DatabaseOps calls. getContentValues passes every string field through
 * DesCipher.encrypt before writing, and setValues reads columns by position and passes each string
 * back through DesCipher.decrypt, so those two methods and the CREATETABLE column order must stay
 * in step. The static helpers build a WHERE clause on the OperatorId column from the encrypted
 * operator id, since that is the form the table holds. Only id, sex and status are written as
 * plain integers.
 */
package com.cytador.afcapp.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.cytador.afcapp.db.DatabaseOps;
import com.cytador.afcapp.db.DbEntity;
import com.cytador.afcapp.util.DesCipher;

import java.io.Serializable;
import java.util.List;

public class UserBeanCopy implements DbEntity,Serializable{
	/**
	 * Written to the id primary key column, so two beans with the same id cannot both be stored,
	 * even though saveOrUpdate matches rows by OperatorId instead.
	 */
	private int id;
	private String createBy;
	private String createTime;
	private String lastUpdateBy;
	private String lastUpdateTime;
	/**
	 * Kept in plain text in memory; only its encrypted form is written to, and searched for in,
	 * the OperatorId column.
	 */
	private	String operatorId;
	private	String operatorName;
	private String password;
	private String salt;	
	private	int sex;
	private String email;
	private	String mobile;
	private	String companyId;
	private String qqNum;
	private	int status;
	private	String deptId;	
	private String deptName;
	private	String roleId;
	private String roleName;
	private	String groupId	;
	private String authorization;
	/**
	 * Used both in CREATETABLE and by getTableName, so the schema and the name this bean reports
	 * always agree.
	 */
	public static final String TABLE_NAME="userbean";
	/**
	 * setValues reads cursor indexes 0 to 20 in exactly this column order, so adding, removing or
	 * moving a column here means changing setValues and getContentValues too; note that id is
	 * declared as text while the bean keeps it as an int.
	 */
	public static final String CREATETABLE="create table if not exists "+TABLE_NAME+" ("
			+"id varchar(20)  primary key ,"
			+"CreateBy varchar(30) ,"
			+"CreateTime varchar(30) ,"
			+"lastUpdateBy varchar(30) ,"
			+"LastUpdateTime varchar(30) ,"
			+"OperatorId varchar(20) ,"
			+"OperatorName varchar(20) ,"
			+"Password varchar(32) ,"
			+"Salt varchar(32) ,"
			+"Sex integer(1) ,"
			+"Email varchar(20) ,"
			+"Mobile varchar(11) ,"
			+"CompanyId varchar(20) ,"
			+"QqNum varchar(20) ,"
			+"Status integer(1) ,"
			+"DeptId varchar(10) ,"
			+"DeptName varchar(20) ,"
			+"RoleId varchar(20) ,"
			+"RoleName varchar(20) ,"
			+"GroupId varchar(20),"
			+"Authorization varchar(100)"
			+");";
	public UserBeanCopy() {
	}
	/**
	 * 	根据operatorId查询
	 * @param operatorId
	 */
	public static UserBeanCopy queryUserById(String operatorId) {
		// 列中存的是加密后的operatorId；转义单引号，防止SQL注入
		List<UserBeanCopy> userBeans = DatabaseOps.queryList(UserBeanCopy.class, " OperatorId = '"
				+ DesCipher.encrypt(operatorId).replace("'", "''") + "' ");
		// OperatorId is not the key, so several rows may match; only the first row queryList
		// returns is used, and a null or empty list makes the method return null.
		if (userBeans != null && userBeans.size() > 0) {
			return userBeans.get(0);
		}

		return null;
	}

	/**
	 * 保存或更新
	 * 
	 * @param userBean
	 */
	public static void saveOrUpdate(UserBeanCopy userBean) {
		// The WHERE clause names the row that DatabaseOps.saveOrUpdate targets, keyed on the
		// encrypted operator id in the same way as queryUserById, so a lookup only finds the row
		// if encrypt gives the same text for the same id each time.
		DatabaseOps.saveOrUpdate(userBean, " OperatorId = '"
				+ DesCipher.encrypt(userBean.getOperatorId()) + "' ");
	}
	public String getAuthorization() {
		return authorization;
	}

	public String getCompanyId() {
		return companyId;
	}

	/**
	 * Builds the row to write, with keys taken from the CREATETABLE column names; the groupId key
	 * differs only in case from the GroupId column, which SQLite treats as the same name.
	 */
	@Override
	public ContentValues getContentValues() {
		ContentValues values=new ContentValues();
		values.put("id", id);
		values.put("CreateBy", DesCipher.encrypt(createBy));
		values.put("CreateTime", DesCipher.encrypt(createTime));
		values.put("lastUpdateBy", DesCipher.encrypt(lastUpdateBy));
		values.put("LastUpdateTime", DesCipher.encrypt(lastUpdateTime));
		values.put("OperatorId", DesCipher.encrypt(operatorId));
		values.put("OperatorName", DesCipher.encrypt(operatorName));
		values.put("Password", DesCipher.encrypt(password));
		values.put("Salt", DesCipher.encrypt(salt));
		values.put("Sex", sex);
		values.put("Email", DesCipher.encrypt(email));
		values.put("Mobile", DesCipher.encrypt(mobile));
		values.put("CompanyId", DesCipher.encrypt(companyId));
		values.put("QqNum", DesCipher.encrypt(qqNum));
		values.put("Status", status);
		values.put("DeptId", DesCipher.encrypt(deptId));
		values.put("DeptName", DesCipher.encrypt(deptName));
		values.put("RoleId", DesCipher.encrypt(roleId));
		values.put("RoleName", DesCipher.encrypt(roleName));
		values.put("groupId", DesCipher.encrypt(groupId));
		values.put("Authorization", DesCipher.encrypt(authorization));
		return values;
	}

	public String getCreateBy() {
		return createBy;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDeptId() {
		return deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getEmail() {
		return email;
	}

	public String getGroupId() {
		return groupId;
	}

	public int getId() {
		return id;
	}

	public String getLastUpdateBy() {
		return lastUpdateBy;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public String getPassword() {
		return password;
	}

	public String getQqNum() {
		return qqNum;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getSalt() {
		return salt;
	}

	public int getSex() {
		return sex;
	}


	public int getStatus() {
		return status;
	}

	public void setAuthorization(String authorization) {
		this.authorization = authorization;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}


	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}


	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}


	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}


	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}


	public void setEmail(String email) {
		this.email = email;
	}


	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}


	public void setId(int id) {
		this.id = id;
	}


	public void setLastUpdateBy(String lastUpdateBy) {
		this.lastUpdateBy = lastUpdateBy;
	}


	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}


	public void setMobile(String mobile) {
		this.mobile = mobile;
	}


	/**
	 * Changing this before saveOrUpdate changes which row the update targets, because the WHERE
	 * clause is built from this value.
	 */
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}


	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}


	public void setPassword(String password) {
		this.password = password;
	}


	public void setQqNum(String qqNum) {
		this.qqNum = qqNum;
	}


	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}


	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}




	public void setSalt(String salt) {
		this.salt = salt;
	}


	public void setSex(int sex) {
		this.sex = sex;
	}



	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * Reads by fixed index rather than by column name, so the cursor must carry all 21 columns in
	 * CREATETABLE order. Index 0 is the text id read as an int, and 9 and 14 are the plain Sex and
	 * Status integers. For example, index 5 holds the encrypted OperatorId, which is decrypted
	 * into operatorId.
	 */
	@Override
	public void setValues(Cursor cursor) {
		this.id=cursor.getInt(0);
		this.createBy=DesCipher.decrypt(cursor.getString(1));
		this.createTime=DesCipher.decrypt(cursor.getString(2));
		this.lastUpdateBy=DesCipher.decrypt(cursor.getString(3));
		this.lastUpdateTime=DesCipher.decrypt(cursor.getString(4));
		this.operatorId=DesCipher.decrypt(cursor.getString(5));
		this.operatorName=DesCipher.decrypt(cursor.getString(6));
		this.password=DesCipher.decrypt(cursor.getString(7));
		this.salt=DesCipher.decrypt(cursor.getString(8));
		this.sex=cursor.getInt(9);
		this.email=DesCipher.decrypt(cursor.getString(10));
		this.mobile=DesCipher.decrypt(cursor.getString(11));
		this.companyId=DesCipher.decrypt(cursor.getString(12));
		this.qqNum=DesCipher.decrypt(cursor.getString(13));
		this.status=cursor.getInt(14);
		this.deptId=DesCipher.decrypt(cursor.getString(15));
		this.deptName=DesCipher.decrypt(cursor.getString(16));
		this.roleId=DesCipher.decrypt(cursor.getString(17));
		this.roleName=DesCipher.decrypt(cursor.getString(18));
		this.groupId=DesCipher.decrypt(cursor.getString(19));
		this.authorization=DesCipher.decrypt(cursor.getString(20));
		
	}
	/**
	 * Reports TABLE_NAME, so this bean's rows live in the table that CREATETABLE makes.
	 */
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

}
