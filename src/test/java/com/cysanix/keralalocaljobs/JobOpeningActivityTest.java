/*
 * Robolectric tests of JobOpeningActivity launched with the extras JobActivity sends. They check
 * which openings are listed for a category and location. They also check that a row's button opens
 * MoreDetailsActivity with that opening's id, and that the details screen binds that record.
 * Finally, they check that NetCheck with no network shows an alert whose OK button finishes the
 * activity. Because PortalTest runs tasks inline against its local server, the list is filled when
 * setup returns.
 */
package com.cysanix.keralalocaljobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import innexcom.solutions.klj.R;

import jobs.moredetails.keralalocaljobs.MoreDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JobOpeningActivityTest extends PortalTest
{
	/** Launches JobOpeningActivity with the extras JobActivity.jobopenings sends. */
	static JobOpeningActivity launch(String category, String location)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobOpeningActivity.class)
			.putExtra("categry", category).putExtra("jlocation", location);
		return Robolectric.buildActivity(JobOpeningActivity.class, intent).setup().get();
	}

	static View row(JobOpeningActivity activity, int position)
	{
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		// The row is built straight from the adapter, so the test does not depend on the ListView
		// having laid out its children.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void listsExactlyTheOpeningsOfTheCategoryAndLocation()
	{
		JobOpeningActivity activity = launch("Electrician", "Kochi");

		ListAdapter adapter = ((ListView) activity.findViewById(R.id.listView1)).getAdapter();
		// Exactly two openings match this category and location; a different count means the
		// filtering changed.
		assertEquals(2, adapter.getCount());
		// Each entry holds the requirement id, the text expected in R.id.rating, and the openings
		// count, in that order.
		String[][] expected = {{"101", "2026-11-20", "3"}, {"102", "2026-11-25", "1"}};
		for (int i = 0; i < expected.length; i++)
		{
			View row = row(activity, i);
			assertEquals("Electrician", text(row, R.id.title));
			assertEquals(expected[i][1], text(row, R.id.rating));
			assertEquals("Kochi", text(row, R.id.genre));
			assertEquals(expected[i][2], text(row, R.id.openings));
			// The row keeps its requirement id as the button's content description, and the click
			// handler later sends that value as "reqid".
			assertEquals(expected[i][0], row.findViewById(R.id.moreid).getContentDescription());
		}
	}

	@Test
	public void rowButtonOpensThatOpeningsDetails()
	{
		JobOpeningActivity activity = launch("Plumber", "Thrissur");
		row(activity, 0).findViewById(R.id.moreid).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoreDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("105", next.getStringExtra("reqid"));

		// Building the details screen from the captured intent makes the "reqid" round trip real:
		// the id is posted, and the first returned record is bound.
		MoreDetailsActivity details = Robolectric.buildActivity(MoreDetailsActivity.class, next).setup().get();
		View screen = details.findViewById(android.R.id.content);
		assertEquals("Repairs in a housing colony", text(screen, R.id.description));
		assertEquals("5", text(screen, R.id.jobtype));
		assertEquals("None", text(screen, R.id.requirements));
		assertEquals("4872000105", text(screen, R.id.contactno));
		assertEquals("2027-02-01", text(screen, R.id.lastdate));
	}

	@Test
	public void netCheckWithNoNetworkAlertsAndItsOkCloses()
	{
		JobOpeningActivity activity = launch("Plumber", "Kochi");
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what makes the connectivity check report no connection.
		shadowOf(cm).setActiveNetworkInfo(null);

		// NetCheck is an inner class, so it needs the activity instance. Idling the main looper
		// afterwards runs whatever the task left queued before the alert is read.
		activity.new NetCheck().execute();
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Notification", shadowOf(alert).getTitle().toString());
		// The positive button's handler is what finishes the activity, which the last assert
		// checks.
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
