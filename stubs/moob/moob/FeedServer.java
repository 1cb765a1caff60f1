// Stand-in for the news feed server gamehub.example, which can't be had here: serves the RSS text
// given to it at /feed/ on this machine's port 80 (stubs/hosts points the host name here).
package moob;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class FeedServer {
	private static HttpServer server;
	private static volatile String feed;

	public static synchronized void serve(String rss) throws IOException {
		feed = rss;
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			server.createContext("/feed/", exchange -> {
				byte[] body = feed.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			});
			server.start();
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}
}
