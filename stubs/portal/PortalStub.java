/*
 * Stand-in for the jobs portal's PHP controllers (http://www.jobsportal.example/Apps/view/controller/),
 * which can't be had here. It answers {"android":[...]} from records.tsv beside it, filtered by what
 * is posted, and 404 to anything else. Start it from the project root:
 *     java stubs/portal/PortalStub.java PORT
 * The app keeps its URLs; the JVM's http.proxyHost/http.proxyPort point them at this server.
 */
package portal;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class PortalStub
{
	static final String CONTROLLER = "/Apps/view/controller/";

	// controller, the flag posted for the action, the kind of record, then record key=posted name
	// pairs that must be equal
	static final String[][] ROUTES = {
		{"viewmoduleprocess.php", "viewlist", "technician",
			"technicianid=technicianid", "jobcategory=jobcatgry", "jobtypeid=jobtypeid", "joblocation=location"},
		{"viewjobopeningprocess.php", "listjobopenings", "opening", "jobcategory=jobcatgry", "location=joblocation"},
		{"viewjobopeningprocess.php", "moredetails", "opening", "requirement_id=reqid"},
	};

	public static HttpServer start(int port) throws IOException
	{
		List<String> records = Files.readAllLines(Paths.get("stubs/portal/records.tsv"), UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String answer = answer(records, exchange.getRequestURI().getPath(),
				form(new String(exchange.getRequestBody().readAllBytes(), UTF_8)));
			byte[] body = answer == null ? new byte[0] : answer.getBytes(UTF_8);
			exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	static String answer(List<String> records, String path, Map<String, String> posted)
	{
		for (String[] route : ROUTES)
		{
			if (!path.equals(CONTROLLER + route[0]) || !posted.containsKey(route[1]))
				continue;
			StringJoiner found = new StringJoiner(",", "{\"android\":[", "]}");
			for (String line : records)
			{
				String[] fields = line.split("\t");
				if (!fields[0].equals(route[2]))
					continue;
				Map<String, String> record = new HashMap<>();
				StringJoiner json = new StringJoiner(",", "{", "}");
				for (int i = 1; i < fields.length; i++)
				{
					String[] field = fields[i].split("=", 2);
					record.put(field[0], field[1]);
					json.add(quote(field[0]) + ":" + quote(field[1]));
				}
				boolean matches = true;
				for (int i = 3; i < route.length; i++)
				{
					String[] pair = route[i].split("=");
					matches &= record.get(pair[0]).equals(posted.get(pair[1]));
				}
				if (matches)
					found.add(json.toString());
			}
			return found.toString();
		}
		return null;
	}

	static Map<String, String> form(String body) throws IOException
	{
		Map<String, String> posted = new HashMap<>();
		for (String pair : body.split("&"))
		{
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2)
				posted.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue[1], "UTF-8"));
		}
		return posted;
	}

	static String quote(String text)
	{
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("Portal stand-in on 127.0.0.1:" + server.getAddress().getPort());
	}
}
