/*
 * Keeps one shared DatabaseHelper built from the context given to init and hands out writable
 * databases from it. Callers reach the manager through getInstance, call init once with an app
 * context before any database is needed, and pass each database they get back to closeDatabase.
 */
package com.cytador.afcapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager
{
    private static DatabaseManager instance;
    
    private static Context appContext;// 全局APP的Context
    
    private static DatabaseHelper helper;// 全局DatabaseHelper
    
    private DatabaseManager()
    {
        // DO NOTHING
    }
    
    /**
     * 获取Manager
     * @return Manager
     */
    public static DatabaseManager getInstance()
    {
        if (instance == null)
        {
            instance = new DatabaseManager();
        }
        
        return instance;
    }
    
    /**
     * 初始化数据库
     * @param context 全局APP的Context
     */
    public static void init(Context context)
    {
        appContext = context;
        
        if (helper == null)
        {
            helper = new DatabaseHelper(appContext);
        }
    }
    
    /**
     * 关闭数据库
     * @param db 数据库
     */
    public void closeDatabase(SQLiteDatabase db)
    {
        if (db != null)
        {
            db.close();
        }
    }
    
    // 获取DatabaseHelper
    public DatabaseHelper getHelper()
    {
        // When init has not built the helper yet, it is created here from the context stored by
        // init.
        if (helper == null)
        {
            helper = new DatabaseHelper(appContext);
        }
        
        return helper;
    }
    
   /**
    * Each call asks the shared helper for its writable database, so every caller gets its database
    * from the same helper.
    */
   public SQLiteDatabase getDatabase() {return getHelper().getWritableDatabase();}

}
