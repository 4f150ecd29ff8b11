/*
 * Defines the authority, content URI and LOG_ENABLE column name that MainActivity uses to read and
 * write the log flag.
 */
package com.pririra.print.log;

import android.net.Uri;
import android.provider.BaseColumns;

public class MyUsers {
	public static final String AUTHORITY = "com.pririra.print.log";
	 
	public static final class User implements BaseColumns {
		public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
		public static final String LOG_ENABLE = "LOG_ENABLE";
	}
}
