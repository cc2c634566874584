/*
 * Keeps a SQLite database of invited friend names in the fbInvitedFriend table that
 * DataBases.CreateDB defines. Callers construct it with a Context, call open() before any insert
 * or query, and call close() when done. open() stores the writable database in the static mDB, so
 * every instance shares the handle from the most recent open(). Inserts write one row per name
 * into the fbid column, and the two query methods return Cursors that the caller owns.
 */
package com.zallera.dummyq;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class DBOpenHelper
{
    private static final String DATABASE_NAME = "fbProfiles.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Static, so all instances share it; it stays null until open() runs, and every other method
     * here needs it set.
     */
    public static SQLiteDatabase mDB;

    private Context mCtx = null;
    // 생성자
    public DBOpenHelper(Context context)
    {
        this.mCtx = context;
    }

    /**
     * SQLiteOpenHelper calls onCreate or onUpgrade from inside getWritableDatabase in open(); this
     * class never calls them directly.
     */
    private class DatabaseHelper extends SQLiteOpenHelper
    {
        // 생성자
        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
        {
            super(context, name, factory, version);
        }

        // 최초 DB를 만들때 한번만 호출된다.
        @Override
        public void onCreate(SQLiteDatabase db)
        {
            db.execSQL(DataBases.CreateDB._CREATE);
        }

        // 버전이 업데이트 되었을 경우 DB를 다시 만들어 준다.
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // Dropping the table discards every stored name, and onCreate then rebuilds it empty.
            db.execSQL("DROP TABLE IF EXISTS " + DataBases.CreateDB._TABLENAME);
            onCreate(db);
        }
    }

    private DatabaseHelper mDBHelper;

    public DBOpenHelper open()
    {
        // A new helper is built on each call; the file name and version decide whether onCreate,
        // onUpgrade or neither runs.
        mDBHelper = new DatabaseHelper(mCtx, DATABASE_NAME, null, DATABASE_VERSION);
        mDB = mDBHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        mDB.close();
    }

    //InvateFriendToken 목록의 이름들을 fbInvitedFriend 테이블에 등록
    public void insertColumn(List<InvateFriendToken> hInvitedFriendToken)
    {
        // An empty list inserts nothing; each token's name, not its id, is stored, and repeated
        // names become separate rows.
        for(int i = 0 ; i < hInvitedFriendToken.size() ; i++)
        {
            insertColumn(hInvitedFriendToken.get(i).getName());
        }
    }

    //값 하나를 fbInvitedFriend 테이블에 등록
    public long insertColumn(String hInvitedName)
    {
        //실제로 입력할 값 생성
        ContentValues values = new ContentValues();
        values.put(DataBases.CreateDB.FB_ID, hInvitedName);
        // Returns the new row's _id, or -1 if the insert fails, for example on a null name, since
        // fbid is NOT NULL.
        return mDB.insert(DataBases.CreateDB._TABLENAME, null, values);
    }

    public Cursor getAllColumns()
    {
        return mDB.query(DataBases.CreateDB._TABLENAME, null, null, null, null,
                null, null);
    }

    // fbid로 검색
    public Cursor getMatchName(String _name)
    {
        // The name is bound as a parameter, so it is matched exactly against fbid and is never
        // spliced into the SQL text.
        return mDB.rawQuery("select * from " + DataBases.CreateDB._TABLENAME + " where fbid=?", new String[] { _name });
    }
}
