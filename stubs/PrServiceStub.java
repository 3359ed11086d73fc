/*
 * Stand-in for the promotion web service, which is outside code and can't be had here; not the
 * real service. On localhost only, it answers a SOAP 1.1 POST of GetInternalPr with the promotion
 * data read from the given file, and serves GET of the files beside that file (the images).
 * Start: java stubs/PrServiceStub.java <port> <data file>
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class PrServiceStub {
	static final String ACTION = "\"http://tempuri.org/GetInternalPr\"";

	public static HttpServer start(int port, Path dataFile) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			if ("POST".equals(exchange.getRequestMethod())) {
				if (ACTION.equals(exchange.getRequestHeaders().getFirst("SOAPAction"))) {
					String data = Files.readString(dataFile).strip()
							.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
					reply(exchange, 200, "text/xml; charset=utf-8", envelope("<GetInternalPrResponse xmlns=\"http://tempuri.org/\">"
							+ "<GetInternalPrResult>" + data + "</GetInternalPrResult></GetInternalPrResponse>"));
				} else {
					reply(exchange, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>soap:Client</faultcode>"
							+ "<faultstring>Unknown SOAPAction</faultstring></soap:Fault>"));
				}
				return;
			}
			Path file = dataFile.toAbsolutePath().getParent().resolve(Path.of(exchange.getRequestURI().getPath()).getFileName().toString());
			if (Files.isRegularFile(file)) {
				reply(exchange, 200, "image/png", Files.readAllBytes(file));
			} else {
				reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
		return server;
	}

	static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
	}

	static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
		reply(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Path.of(args[1]));
		System.out.println("PrServiceStub on http://localhost:" + args[0] + "/");
	}
}
