// Stand-in for the dictionary web service: answers /webservice/mobil/sozluk.php?q=WORD with the
// entries of stubs/sozluk.txt (soru|wordtype|cumle, one a line) whose soru holds the word.
package sozluk;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

public class SozlukServisi {
	private static final Locale TR = new Locale("tr");

	public static HttpServer baslat(int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/webservice/mobil/sozluk.php", exchange -> {
			String q = URLDecoder.decode(exchange.getRequestURI().getRawQuery().substring(2).split("&")[0], StandardCharsets.UTF_8).toLowerCase(TR);

			List<String> lines = Files.readAllLines(Paths.get("stubs/sozluk.txt"), StandardCharsets.UTF_8);
			StringBuilder xml = new StringBuilder("<sozluk>");
			for (int i = 0; i < lines.size(); i++)
			{
				String[] entry = lines.get(i).split("\\|", -1);
				if (entry[0].toLowerCase(TR).contains(q))
					xml.append("<item><wordid>").append(i + 1).append("</wordid><soru>").append(entry[0])
						.append("</soru><wordtype>").append(entry[1]).append("</wordtype><cumle>")
						.append(entry[2].isEmpty() ? "bos" : entry[2]).append("</cumle></item>");
			}
			if (xml.length() == "<sozluk>".length())
				xml.append("<noitem/>");
			byte[] body = xml.append("</sozluk>").toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}
