// A stand-in for the public daily-price API, for trying the program on this machine: run from the
// project's root as `java stubs/PriceServer.java PORT`; it answers /query?symbol=SYM with the file
// stubs/data/SYM.csv, and 404 where there is none.

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Serves the CSV files in stubs/data on localhost. */
public class PriceServer {
  public static void main(String[] args) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
            Integer.parseInt(args[0])), 0);
    server.createContext("/query", exchange -> {
      String query = exchange.getRequestURI().getQuery();
      Matcher symbol = Pattern.compile("(?:^|&)symbol=(\\w+)").matcher(query == null ? "" : query);
      Path file = Path.of("stubs", "data", (symbol.find() ? symbol.group(1) : "") + ".csv");
      byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
      exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    System.out.println("Price stand-in on http://localhost:" + args[0] + "/query?symbol=SYM");
  }
}
