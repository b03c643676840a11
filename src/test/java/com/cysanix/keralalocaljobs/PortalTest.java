package com.cysanix.keralalocaljobs;

import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import portal.PortalStub;

/**
 * Runs the portal stand-in on a free loopback port, with the proxy setting pointing the app's
 * portal URLs at it, and the app's AsyncTasks in place.
 */
public abstract class PortalTest
{
	HttpServer portal;

	@Before
	public void startPortal() throws Exception
	{
		// Each AsyncTask's background work runs on the calling thread, so tests need not wait for
		// it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Port 0 lets the system pick a free port.
		portal = PortalStub.start(0);
		// HttpURLConnection sends plain http requests through this proxy, so the app's fixed URLs
		// reach the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(portal.getAddress().getPort()));
	}

	static String text(View view, int id)
	{
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@After
	public void stopPortal()
	{
		portal.stop(0);
		// Cleared so that later tests without the server connect directly.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}
}
