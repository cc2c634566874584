/*
 * Holds the column names and CREATE statement for the fbInvitedFriend table; _ID comes from
 * BaseColumns and becomes an autoincrementing primary key, and fbid holds non-null text.
 */
package com.zallera.dummyq;

import android.provider.BaseColumns;

public final class DataBases {
    public static final class CreateDB implements BaseColumns {
        public static final String FB_ID = "fbid";
        public static final String _TABLENAME = "fbInvitedFriend";
        public static final String _CREATE =
                "create table " + _TABLENAME + "("
                        + _ID + " integer primary key autoincrement, "
                        + FB_ID + " text not null);";
    }
}
