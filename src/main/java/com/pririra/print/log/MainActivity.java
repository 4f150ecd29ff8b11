/*
 * Shows a toggle that switches a log-enable flag kept behind User.CONTENT_URI. Flipping the toggle
 * inserts "true" or "false" into the LOG_ENABLE column and updates the status text. At startup the
 * flag is read back from the first returned row to set both the toggle and the text.
 */
package com.pririra.print.log;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pririra.print.log.MyUsers.User;

public class MainActivity extends Activity {
	private final String TAG = "PririraLogForcedRun";
	private TextView mTextView;
	private ToggleButton mToggleBtn;
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mTextView = findViewById(R.id.textView1);
		mToggleBtn = findViewById(R.id.toggleButton1);
		mToggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			  	if (isChecked) {
			  		setLogState("true");
					mTextView.setText("Pririra Log is Enabled");
			  	} else {
			  		setLogState("false");
			  		mTextView.setText("Pririra Log is Disabled");
			  	}
			}
		});
		
		// The listener is already attached, so setChecked fires it whenever the checked state
		// actually changes, writing the same value back through setLogState.
		if (isEnableLogState()) {
			mTextView.setText("Pririra Log is Enabled");
			mToggleBtn.setChecked(true);
		} else {
			mTextView.setText("Pririra Log is Disabled");
	  		mToggleBtn.setChecked(false);
		}

	}
	
	/**
	 * Stores the flag as the string "true" or "false", which is the exact text isEnableLogState
	 * compares against.
	 */
	private void setLogState(String logState) {
		ContentValues values = new ContentValues();
		values.put(User.LOG_ENABLE, logState);
		getContentResolver().insert(User.CONTENT_URI, values);
	}
	
	private boolean isEnableLogState() {
		String[] columns = new String[] {
	    	    User._ID,
	    	    User.LOG_ENABLE
	    	};
    	boolean isEnable = false;
    	Cursor cur = managedQuery(User.CONTENT_URI, columns, null, null, null);
    	// An empty cursor, a null value or anything other than exactly "true" leaves the result
    	// false.
    	if (cur.moveToFirst()) {
    		int logColumn = cur.getColumnIndex(User.LOG_ENABLE);
    		// Get the field value of the first row
			String logState = cur.getString(logColumn);
			if ("true".equals(logState)) {
				isEnable = true;
			}
    	}
    	
		return isEnable;
	}
}
