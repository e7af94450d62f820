/*
 * Contract linking an entity to its table, written values and cursor loading.
 */
package com.cytador.afcapp.db;

import android.content.ContentValues;
import android.database.Cursor;

public interface DbEntity
{
    ContentValues getContentValues();
    
    void setValues(Cursor cursor);
    
    String getTableName();
}
