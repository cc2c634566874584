/*
 * Stores name and phone pairs, each with the time it was inserted, in the sms_phonebook table of
 * game_data.db. As with DBOpenHelper, open() must run before any other method, and it assigns the
 * static mDB that every instance shares. Rows are added with the current time, read back by phone
 * number or all at once, and removed either by age or all together.
 */
package com.zallera.dummyq;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GameDBOpenHelper {	
	private static final String GAME_TABLE_NAME = "sms_phonebook";
	/**
	 * idx autoincrements, and name, phone and time_ms are all NOT NULL, so an insert with a null
	 * name or phone fails.
	 */
	private static final String GAME_TABLE_CREATE =	"CREATE TABLE "			    
																						+  GAME_TABLE_NAME	 						+ "( "		
																						+ "idx INTEGER PRIMARY KEY AUTOINCREMENT,  "		
																						+ "name TEXT NOT NULL,  "			
																						+ "phone TEXT NOT NULL,  "		
																						+ "time_ms INTEGER NOT NULL " 	
																						+ ");";

	private static final String GAME_DATABASE_NAME	= "game_data.db";															
	private static final int DATABASE_VERSION = 1;
	/**
	 * Static handle from the most recent open(); it is null until then.
	 */
	public static SQLiteDatabase 	mDB;
	private Context 					mCtx 		= null;
	private DatabaseHelper 			mDBHelper	= null;
	
	public GameDBOpenHelper(Context context)
    {
        this.mCtx = context;
    }
	
    private class DatabaseHelper extends SQLiteOpenHelper
    {
        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
        	// When TRACE is on, the full CREATE statement is logged through
        	// DummyQActivity.APP_TRACE.
        	if(GameConfig.TRACE)DummyQActivity.APP_TRACE("********************** GameDBOpenHelper onCreate "+ GAME_TABLE_CREATE);
            db.execSQL(GAME_TABLE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // Dropping the table discards every stored row, and onCreate then recreates it empty.
            db.execSQL("DROP TABLE IF EXISTS " + GAME_TABLE_NAME);
            onCreate(db);
        }
    }
    
    public GameDBOpenHelper open()
    {
        mDBHelper = new DatabaseHelper(mCtx, GAME_DATABASE_NAME, null, DATABASE_VERSION);
        mDB = mDBHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        mDB.close();
    }
    
    public long insertColumn(String _name, String _phone)
    {
    	// Holds seconds, not milliseconds: currentTimeMillis is divided by 1000, so 5123 ms is
    	// stored as 5.
    	final long time_ms = System.currentTimeMillis() / 1000;
    	
        ContentValues values = new ContentValues();
        values.put("name", _name);
        values.put("phone", _phone);
        values.put("time_ms", time_ms);
        // Returns the new idx, or -1 if the insert fails.
        return mDB.insert(GAME_TABLE_NAME, null, values);
    }

    public boolean deleteColumn(long time_ms){
    	// Removes rows whose time_ms is strictly less than the argument, which must also be in
    	// seconds; passing 100 deletes rows stamped 99 or earlier and keeps those stamped 100.
    	int ret = mDB.delete(GAME_TABLE_NAME, "time_ms"+"<"+time_ms, null);        
        // True only when at least one row was removed; an empty table or no older rows gives
        // false.
        if(ret > 0)
        	return true;
        else
        	return false;
    }

    public boolean deleteAllColumn(){
        // A null where clause deletes every row; false means the table was already empty.
        int ret = mDB.delete(GAME_TABLE_NAME, null, null);
        
        if(ret > 0)
            return true;
        else
            return false;    
    }
    
    public Cursor getColumns(String _phone)
    {
        // The phone number is bound as a parameter and matched exactly; the cursor is empty when
        // nothing matches.
        return mDB.rawQuery("SELECT * FROM " + GAME_TABLE_NAME + " WHERE  phone=?", new String[] { _phone });
    }
    
    public Cursor getAllColumns()
    {
        return mDB.query(GAME_TABLE_NAME, null, null, null, null,
                null, null);
    }  
}
