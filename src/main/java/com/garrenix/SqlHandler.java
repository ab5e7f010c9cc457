/*
 * Opens the database through SqlDbHelper and runs raw SQL on it. Before each statement or query it
 * closes the current connection if it is open and asks the helper for a writable one. Errors are
 * printed and not rethrown.
 */
package com.garrenix;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SqlHandler {

    SQLiteDatabase database;
    SqlDbHelper dbHelper;

    public SqlHandler(Context context)
    {
        // Version 1; raising it makes SqlDbHelper.onUpgrade drop both tables.
        dbHelper = new SqlDbHelper(context, "MessageDatabase", null, 1);
        database = dbHelper.getWritableDatabase();
    }


    public void close()
    {
        if (dbHelper != null)
        {
            dbHelper.close();
        }
    }

    public void execute(String query)
    {
        execute(query, new Object[0]);
    }

    /**
     * The same, with the statement's values bound as parameters.
     */
    public void execute(String query, Object[] args)
    {
        try
        {
            if (database.isOpen())
                database.close();
            database = dbHelper.getWritableDatabase();
            database.execSQL(query, args);
        }
        catch(Exception e)
        {
            System.out.println("DATABASE ERROR "+e);
        }
    }
   public Cursor query(String query)
   {
       Cursor cursor=null;
       try
       {
           if (database.isOpen())
               database.close();
           database = dbHelper.getWritableDatabase();
           // Returns null when the query fails; the caller owns any returned cursor and must close
           // it.
           cursor=database.rawQuery(query, null);
       }
       catch(Exception e)
       {
           System.out.println("DATABASE ERROR "+e);
       }

       return cursor;
   }


}
