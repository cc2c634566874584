/*
 * Exercises the two SQLite stores that the started activity opens. inviteDb keeps invited friend
 * names in its "fbid" column and matches them exactly. m_GameDB stamps phonebook rows in seconds,
 * finds rows by phone and deletes rows older than a cutoff. Rows come back in insertion order.
 */
package com.zallera.dummyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;

/** The invited-friends store and the SMS phonebook store, as DummyQActivity opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Core.Activity.class, Core.Renderer.class})
public class StoreTest {
    // Reads one column from every row and closes the cursor, so callers can pass a cursor straight
    // in.
    static List<String> column(Cursor cursor, String name) {
        List<String> values = new ArrayList<String>();
        while (cursor.moveToNext()) values.add(cursor.getString(cursor.getColumnIndex(name)));
        cursor.close();
        return values;
    }

    @Test
    public void invitedFriendNamesAreInsertedListedAndMatched() {
        DBOpenHelper db = Core.startMain().get().inviteDb;
        // insertColumn returns the new row id, which is positive on success.
        assertTrue(db.insertColumn("Anan Dee") > 0);
        // From each InvateFriendToken only the name is stored, so "t2" is never found below.
        db.insertColumn(Arrays.asList(new InvateFriendToken("t2", "Boon Mee"), new InvateFriendToken("t3", "Chai Yo")));
        assertEquals(Arrays.asList("Anan Dee", "Boon Mee", "Chai Yo"), column(db.getAllColumns(), "fbid"));
        assertEquals(Arrays.asList("Boon Mee"), column(db.getMatchName("Boon Mee"), "fbid"));
        assertEquals(0, db.getMatchName("t2").getCount());
    }

    @Test
    public void phonebookRowsAreStampedInSecondsFoundByPhoneAndDeletedWhenOlderThanACutoff() {
        GameDBOpenHelper db = ReflectionHelpers.getField(Core.startMain().get(), "m_GameDB");
        // Rows are stamped in seconds of the shadow clock, despite the time_ms column name.
        long start = ShadowSystem.currentTimeMillis() / 1000;
        db.insertColumn("Anan", "0811111111");
        // Idling the looper for 2 s moves the shadow clock on, so the later rows are stamped start
        // + 2.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        db.insertColumn("Boon", "0822222222");
        db.insertColumn("Boon's wife", "0822222222");
        assertEquals(Arrays.asList("Boon", "Boon's wife"), column(db.getColumns("0822222222"), "name"));
        assertEquals(Arrays.asList(String.valueOf(start), String.valueOf(start + 2), String.valueOf(start + 2)), column(db.getAllColumns(), "time_ms"));

        // deleteColumn removes rows older than the cutoff. Nothing is older than start, so it
        // returns false. The cutoff start + 2 removes only Anan's row.
        assertFalse(db.deleteColumn(start));
        assertTrue(db.deleteColumn(start + 2));
        assertEquals(Arrays.asList("Boon", "Boon's wife"), column(db.getAllColumns(), "name"));
        // deleteAllColumn returns true when it removed rows and false when the table was already
        // empty.
        assertTrue(db.deleteAllColumn());
        assertFalse(db.deleteAllColumn());
        assertEquals(0, db.getAllColumns().getCount());
    }
}
