package com.cysanix.keralalocaljobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.session.keralalocaljobs.SessionManagement;

import innexcom.solutions.klj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class JobActivityTest
{
	@Before
	public void runTasksInPlace()
	{
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void logoutClearsSessionAndModuleAndFinishes()
	{
		SharedPreferences pref = RuntimeEnvironment.getApplication()
			.getSharedPreferences(SessionManagement.PREF_NAME, Context.MODE_PRIVATE);
		pref.edit().putBoolean("IsLoggedIn", true).putString(SessionManagement.KEY_MODULE, "jobs").commit();

		JobActivity activity = Robolectric.setupActivity(JobActivity.class);
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Logout", menu.findItem(R.id.account_logout).getTitle().toString());
		assertTrue(shadowOf(activity).clickMenuItem(R.id.account_logout));

		assertTrue(pref.getAll().isEmpty());
		assertTrue(activity.isFinishing());
	}
}
