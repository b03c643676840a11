/*
 * Robolectric tests of JobActivity against the local HTTP server that PortalTest starts and routes
 * the app's URLs to through the proxy properties. They cover the record shown for the launch
 * extras, blank fields when the server is down, the job-openings button's intent, and the logout
 * menu item. PortalTest runs AsyncTasks inline, so each screen is already filled when setup
 * returns.
 */
package com.cysanix.keralalocaljobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.session.keralalocaljobs.SessionManagement;

import innexcom.solutions.klj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class JobActivityTest extends PortalTest
{
	/** Launches JobActivity with the extras Android starts it with. */
	static JobActivity launch(String location, String jobtypeid, String category, String technicianid)
	{
		// The keys "jobtype id" and "technician id" contain spaces and must match the keys
		// JobActivity reads, character for character.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobActivity.class)
			.putExtra("location", location).putExtra("jobtype id", jobtypeid)
			.putExtra("category", category).putExtra("technician id", technicianid);
		// setup() drives the activity through create, start and resume. Because tasks run inline,
		// the server's answer is bound before this returns.
		return Robolectric.buildActivity(JobActivity.class, intent).setup().get();
	}

	static String text(JobActivity activity, int id)
	{
		// Starting from the content view lets the View-based helper in PortalTest do the lookup.
		return text(activity.findViewById(android.R.id.content), id);
	}

	@Test
	public void recordShowsTheMatchingTechnician()
	{
		// These four extras must select exactly one technician record, and the asserted fields
		// come from it.
		JobActivity activity = launch("Kochi", "5", "Plumber", "T3");

		assertEquals("Sara Joseph", text(activity, R.id.textView13));
		assertEquals("7 Beach Road, Kochi", text(activity, R.id.TextView01));
		assertEquals("9847000003", text(activity, R.id.textView14));
		assertEquals("Plumber", text(activity, R.id.textView15));
		assertEquals("Pipe fitting", text(activity, R.id.textView16));
		assertEquals("Kochi", text(activity, R.id.textView17));
	}

	@Test
	public void noPortalLeavesTheRecordBlank()
	{
		// With the server stopped before launch, the connection fails, so the screen must stay
		// open with empty fields.
		portal.stop(0);
		JobActivity activity = launch("Kochi", "5", "Plumber", "T3");

		assertEquals("", text(activity, R.id.textView13));
		assertEquals("", text(activity, R.id.textView17));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void jobOpeningsButtonSendsTheRecordsCategoryAndLocation()
	{
		JobActivity activity = launch("Kochi", "5", "Plumber", "T3");
		// performClick runs the listener synchronously, so the started intent can be read at once.
		activity.findViewById(R.id.button1).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(JobOpeningActivity.class.getName(), next.getComponent().getClassName());
		// "categry" and "jlocation" are the keys JobOpeningActivity reads, the same keys its own
		// test launches with.
		assertEquals("Plumber", next.getStringExtra("categry"));
		assertEquals("Kochi", next.getStringExtra("jlocation"));
	}

	@Test
	public void logoutClearsSessionAndModuleAndFinishes()
	{
		SharedPreferences pref = RuntimeEnvironment.getApplication()
			.getSharedPreferences(SessionManagement.PREF_NAME, Context.MODE_PRIVATE);
		// A login flag is seeded next to the module, so the test shows that logout clears the
		// whole file, not just the module.
		pref.edit().putBoolean("IsLoggedIn", true).putString(SessionManagement.KEY_MODULE, "jobs").commit();

		JobActivity activity = launch("Kochi", "2", "Electrician", "T1");
		RoboMenu menu = new RoboMenu(activity);
		// The menu must be inflated into RoboMenu before its item title can be checked.
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Logout", menu.findItem(R.id.account_logout).getTitle().toString());
		assertTrue(shadowOf(activity).clickMenuItem(R.id.account_logout));

		assertTrue(pref.getAll().isEmpty());
		assertTrue(activity.isFinishing());
	}
}
