/*
 * Settings kept in a table keyed by section and value name, read and written by static helpers
 * that build SQL text by hand. Strings go through escape before they are formatted in, and the
 * integer helpers convert to and from decimal text on top of the string helpers.
 */
package com.cytador.afcapp.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.cytador.afcapp.db.DatabaseOps;
import com.cytador.afcapp.db.DbEntity;

public class ConfigBean implements DbEntity {
    public static final String TABLE_NAME = "ConfigTB";
    private String id ;
    private String chatId;//聊天id
    private String chatPwd;//聊天密码
    private String token;//token

    /**
     * _id fills in automatically, which is why the insert in WriteIniString passes null for it;
     * the other three columns reject null.
     */
    public static final String CREATETABLE  = String.format("Create Table %s("
            + "_id integer primary key autoincrement,"
            + "SectionName varchar2(30) not null,"
            +"ValName varchar2(30) not null,"
            +"value varchar2(100) not null)",TABLE_NAME);

    @Override
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        return contentValues;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public void setValues(Cursor cursor) {
    }

    //转义SQL字符串中的单引号
    private static String escape(String s)
    {
        // Doubles each single quote so a value cannot close the quoted SQL literal; for example
        // it's becomes it''s. A null stays null, and String.format then writes it as the text
        // null.
        return s == null ? null : s.replace("'", "''");
    }

    public static String GetIniString(String section, String val, String defVal)
    {
        // COLLATE NOCASE makes the section and name match ignore ASCII letter case; defVal is
        // passed to queryString along with the query.
        String sql = String.format("Select value from %s where sectionName='%s' COLLATE NOCASE and ValName='%s' COLLATE NOCASE",
                TABLE_NAME,escape(section),escape(val));
        return DatabaseOps.queryString(sql, defVal);
    }

    public static void WriteIniString(String section, String value, String val)
    {
        // Here value is the setting's name and val is its new content; all three statements are
        // built first and then handed to executeConditional.
        String sql = String.format("Select * from %s where sectionName='%s' COLLATE NOCASE and ValName='%s' COLLATE NOCASE",
                TABLE_NAME,escape(section),escape(value));
        String insql = String.format("Insert into %s values(null,'%s','%s','%s')",
                TABLE_NAME,escape(section),escape(value),escape(val));
        String updSql = String.format("Update %s set value='%s' where sectionName='%s' COLLATE NOCASE and valName='%s' COLLATE NOCASE",
                TABLE_NAME, escape(val), escape(section),escape(value));
        DatabaseOps.executeConditional(sql, insql, updSql);
    }

    public static int GetIniInt(String section, String val, int defVal)
    {
        try {
            // Example: defVal 5 becomes the text "5" as the fallback. A stored "12" yields 12,
            // while a stored "abc" makes parseInt throw and 5 is returned.
            return Integer.parseInt(GetIniString(section, val, String.format("%d", defVal)));
        } catch (Exception ex) {
            return defVal;
        }
    }

    public static void WriteIniInt(String section, String val, int value)
    {
        WriteIniString(section, val, String.format("%d", value));
    }
}
