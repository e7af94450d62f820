/*
 * Static helpers that run raw SQL on the database from DatabaseManager, each opening it, doing one
 * query or write, and closing cursor and database in finally. queryList builds a select from the
 * class's static TABLE_NAME field, read through EntityReflector, and fills one new entity per row
 * through DbEntity.setValues. queryString reads one cell. saveOrUpdate and executeConditional run
 * a query first and pick one of two writes by whether it returned rows. Exceptions are printed and
 * swallowed, so callers see a partial or empty list, null, or no write.
 */
package com.cytador.afcapp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DatabaseOps
{
    /**
     * Fetched once when the class loads; DatabaseManager.init must still have run before any
     * method here opens the database.
     */
    private static DatabaseManager dbManager = DatabaseManager.getInstance();
    
    // 关闭流与数据库
    private static void closeQuietly(Cursor cursor, SQLiteDatabase db)
    {
        if (cursor != null)
        {
            cursor.close();
        }
        
        dbManager.closeDatabase(db);
    }
    
    /**
     * 按条件查询实体列表
     * @param clazz 实体类
     * @param condition 查询条件
     * @return 返回值
     */
    public static <T extends DbEntity> List<T> queryList(Class<T> clazz, String condition)
    {
        List<T> list = new ArrayList<>();
        
        String sql;
        // 条件内容为空，则查询全部内容
        if (TextUtils.isEmpty(condition))
        {
            // An empty or null condition selects every row; with TABLE_NAME "t" the text is
            // "select * from t ;".
            sql = "select * from " + EntityReflector.getStaticField(clazz, "TABLE_NAME") + " ;";
        }
        else
        {
            // The condition is pasted in as written, so it must be a complete where-clause body
            // with any values already quoted.
            sql = "select * from " + EntityReflector.getStaticField(clazz, "TABLE_NAME") + " where " + condition + " ;";
        }
        
        Cursor cursor = null;
        SQLiteDatabase db = null;
        
        try
        {
            db = dbManager.getDatabase();
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                
                do
                {
                    // Needs a public no-argument constructor; if this or setValues throws, the
                    // loop stops and the rows already added are still returned.
                    T tempT = clazz.newInstance();
                    tempT.setValues(cursor);
                    list.add(tempT);
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeQuietly(cursor, db);
        }
        
        return list;
    }
    
    /**
     * 查询String值，执行的SQL语句请看情况加LIMIT
     * 无结果时返回默认值，出错时返回null
     * @param sql 查询sql语句
     * @param defaultValue 默认值
     * @return 返回值
     */
    public static String queryString(String sql, String defaultValue)
    {
        String result = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        
        try
        {
            db = dbManager.getDatabase();
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                // Only the first column of the first row is read, whatever else the query returns.
                result = cursor.getString(0);
            }
            else
            {
                result = defaultValue;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeQuietly(cursor, db);
        }
        
        return result;
    }
    
    public static void saveOrUpdate(DbEntity dbEntity, String selections)
    {
        // The same selections text serves as the existence check and as the update where-clause,
        // so both touch the same rows.
        String querySql = "select * from " + dbEntity.getTableName() + " where " + selections;
        
        Cursor cursor = null;
        SQLiteDatabase db = null;
        
        try
        {
            db = dbManager.getDatabase();
            cursor = db.rawQuery(querySql, null);
            if (cursor != null && cursor.getCount() > 0)
            {
                // Any match updates every row that fits selections; no match inserts exactly one
                // new row.
                db.update(dbEntity.getTableName(), dbEntity.getContentValues(), selections, null);
            }
            else
            {
                db.insert(dbEntity.getTableName(), null, dbEntity.getContentValues());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeQuietly(cursor, db);
        }
    }
    public static void executeConditional(String queryContent, String executeSql1, String executeSql2){
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try
        {
            db = dbManager.getDatabase();
            cursor = db.rawQuery(queryContent, null);
            if (cursor != null && cursor.getCount() > 0)
            {
                // Mind the order: rows found run the second statement, an empty result runs the
                // first.
                db.execSQL(executeSql2);
            }
            else
            {
                db.execSQL(executeSql1);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeQuietly(cursor, db);
        }
    }
}
