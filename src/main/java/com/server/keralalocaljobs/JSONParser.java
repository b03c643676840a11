package com.server.keralalocaljobs;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Posts name/value pairs to a URL and parses the answer as a JSON object.
 */
public class JSONParser 
{
	/**
	 * Sends the pairs form-encoded (a null value goes as empty); returns null when the request or
	 * the parse fails.
	 */
	public JSONObject getJSONFromUrl(String url, List<NameValuePair> pairs)
	{
		// Any exception, from building the request to parsing the answer, ends in the catch and
		// gives null.
		try
		{
			StringBuilder form = new StringBuilder();
			for (NameValuePair pair : pairs)
			{
				String value = pair.getValue() == null ? "" : pair.getValue();
				// The separator goes before every pair but the first, giving for example a=1&b=2.
				form.append(form.length() == 0 ? "" : "&")
					.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(value, "UTF-8"));
			}
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			// Writing to the output stream turns the request into a POST with the form as its
			// body.
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = con.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = con.getInputStream();
			// \A matches only at the input start, so next() returns the whole body; an empty body
			// throws and gives null.
			String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			in.close();
			return new JSONObject(body);
		}
		catch (Exception e)
		{
			System.out.println(e);
			return null;
		}
	}
}
