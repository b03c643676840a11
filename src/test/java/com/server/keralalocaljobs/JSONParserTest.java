/*
 * Checks that getJSONFromUrl returns null instead of throwing, first for a 200 answer whose body
 * is not JSON, then after the server is stopped so the connection itself fails.
 */
package com.server.keralalocaljobs;

import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;

public class JSONParserTest
{
	@Test
	public void answerThatIsNotJsonOrNoServerGivesNull() throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			OutputStream out = exchange.getResponseBody();
			out.write("<html>not json</html>".getBytes("UTF-8"));
			out.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/Apps";
		// The null value exercises the branch that sends a null as an empty form value.
		java.util.List<NameValuePair> pairs = Collections.singletonList(new BasicNameValuePair("viewlist", null));
		try
		{
			assertNull(new JSONParser().getJSONFromUrl(url, pairs));
		}
		finally
		{
			server.stop(0);
		}
		// After stop(0) the same URL reaches a closed port, so this covers the failed-connection
		// case.
		assertNull(new JSONParser().getJSONFromUrl(url, pairs));
	}
}
