/*
 * Creates and upgrades the database behind SqlHandler. MessageTable and MusicTable share one
 * column layout, with every column text except the autoincrement ID.
 */
package com.garrenix;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqlDbHelper extends SQLiteOpenHelper{

    public SqlDbHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {
        sqLiteDatabase.execSQL("create table MessageTable (ID INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE, user_message_id VARCHAR DEFAULT NA, message  VARCHAR DEFAULT NA,title  VARCHAR DEFAULT NA,message_time  VARCHAR DEFAULT NA,userID  VARCHAR DEFAULT NA,musiccount  VARCHAR DEFAULT NA,category  VARCHAR DEFAULT NA);");
        // Unlike MessageTable, message is UNIQUE here, so inserting a second row with the same
        // message fails with a constraint error.
        sqLiteDatabase.execSQL("create table MusicTable (ID INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE, user_message_id VARCHAR DEFAULT NA, message  VARCHAR DEFAULT NA UNIQUE,title  VARCHAR DEFAULT NA,message_time  VARCHAR DEFAULT NA,userID  VARCHAR DEFAULT NA,musiccount  VARCHAR DEFAULT NA,category  VARCHAR DEFAULT NA);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion,int newVersion)
    {
        // Any version change drops both tables and their rows before recreating them.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS MessageTable");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS MusicTable");
        onCreate(sqLiteDatabase);
    }

}
