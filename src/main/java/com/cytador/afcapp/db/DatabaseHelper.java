/*
 * Opens the app's SQLite database, creating the loginResult table and the ConfigBean table when
 * the file is first made, and turning off SQLite automatic indexing on each writable open.
 */
package com.cytador.afcapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cytador.afcapp.bean.ConfigBean;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet; "if not exists" keeps this
        // statement harmless if the table is already present.
        db.execSQL("create table if not exists loginResult (id varchar(20)  primary key ,Access_token varchar(100));");
        db.execSQL(ConfigBean.CREATETABLE);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // This stops SQLite from building temporary indexes for queries on this connection.
            db.execSQL("PRAGMA automatic_index = off;");
        }
    }
    public DatabaseHelper(Context context) {
        // The version is fixed at 1 and onUpgrade is empty, so raising the version leaves existing
        // tables unchanged.
        this(context, "zhixugangcheng", null, 1);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
