/*
 * Drives MainActivity under Robolectric and checks that the label and the toggle always agree on
 * the log state. Each start() builds a fresh activity, so a state seen after a restart has to come
 * from what was stored. The second test writes a value through the content resolver before
 * starting, to pin down which stored strings count as enabled.
 */
package com.pririra.print.log;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pririra.print.log.MyUsers.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static ToggleButton toggle(MainActivity activity) {
		return activity.findViewById(R.id.toggleButton1);
	}

	private static void assertShows(MainActivity activity, boolean enabled) {
		TextView text = activity.findViewById(R.id.textView1);
		// Both the text and the checked state are compared, so a screen that updates only one of
		// them fails.
		assertEquals(enabled ? "Pririra Log is Enabled" : "Pririra Log is Disabled",
				text.getText().toString());
		assertEquals(enabled, toggle(activity).isChecked());
	}

	@Test
	public void eachTapIsShownAndKeptForTheNextStart() {
		MainActivity activity = start();
		assertShows(activity, false);
		toggle(activity).performClick();
		assertShows(activity, true);

		MainActivity again = start();
		assertShows(again, true);
		toggle(again).performClick();
		assertShows(again, false);
		// A third start shows that the tap back to disabled was stored as well.
		assertShows(start(), false);
	}

	@Test
	public void anyStoredValueButExactlyTrueStartsDisabled() {
		ContentValues values = new ContentValues();
		// Upper-case TRUE still starts disabled, so the stored text must match exactly.
		values.put(User.LOG_ENABLE, "TRUE");
		RuntimeEnvironment.getApplication().getContentResolver().insert(User.CONTENT_URI, values);
		assertShows(start(), false);
	}
}
