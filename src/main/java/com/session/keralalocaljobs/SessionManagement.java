package com.session.keralalocaljobs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the login session and the chosen module in the app's shared preferences.
 */
public class SessionManagement 
{
	public static final String PREF_NAME = "session";
	public static final String KEY_MODULE = "module";
	
	SharedPreferences pref;
	
	public SessionManagement(Context context)
	{
		// MODE_PRIVATE limits the file to this app.
		pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}
	
	public void removeModule()
	{
		// Only the module key goes; the login state and other keys stay.
		pref.edit().remove(KEY_MODULE).commit();
	}
	
	/**
	 * Clears the whole session, so nothing of the logged-in user is left.
	 */
	public void logoutUser()
	{
		pref.edit().clear().commit();
	}
}
