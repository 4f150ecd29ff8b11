/*
 * Inserts two flags through the content resolver and checks that only the second one remains.
 */
package com.pririra.print.log;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.pririra.print.log.MyUsers.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyUsersProviderTest {
	@Test
	public void theLatestInsertIsTheFirstRowAQueryReturns() {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		for (String flag : new String[] {"true", "false"}) {
			ContentValues values = new ContentValues();
			values.put(User.LOG_ENABLE, flag);
			resolver.insert(User.CONTENT_URI, values);
		}
		Cursor cursor = resolver.query(User.CONTENT_URI, new String[] {User.LOG_ENABLE}, null, null, null);
		cursor.moveToFirst();
		assertEquals("false", cursor.getString(0));
		// A count of one shows that the first insert was replaced rather than kept beside the
		// newer row.
		assertEquals(1, cursor.getCount());
		cursor.close();
	}
}
