/*
 * Stand-in for the board's results service, which can't be reached here: a small HTTP server
 * (JDK only) that answers the app's POSTs to /functions from stubs/results.csv and
 * stubs/announcements.properties, in the JSON forms that SearchResultTask parses.
 * Run it alone with `java stubs/ResultServer.java PORT` from the project's root; tests and the
 * launcher call start(0) for a free port.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ResultServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Results service stand-in on port " + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        List<String> rows = Files.readAllLines(Paths.get("stubs/results.csv"), StandardCharsets.UTF_8);
        Properties announcements = new Properties();
        try (FileReader reader = new FileReader("stubs/announcements.properties", StandardCharsets.UTF_8)) {
            announcements.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/functions", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                byte[] reply = answer(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)),
                        rows.subList(1, rows.size()), announcements).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, reply.length);
                exchange.getResponseBody().write(reply);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private static String answer(Map<String, String> f, List<String> rows, Properties announcements) {
        String tt = f.get("tt");
        if (announcements.getProperty(tt) != null) {
            return "{\"ResultMetaData\":{\"specialMessage\":" + quote(announcements.getProperty(tt)) + "}}";
        }
        String data = f.get("rdata");
        List<String[]> matches = new ArrayList<>();
        for (String line : rows) {
            // tt, rclass, rlevel, RollNumber, Name, FatherName, Institute, Marks, Remarks
            String[] c = line.split(",", -1);
            if (c[0].equals(tt) && c[1].equals(f.get("rclass")) && c[2].equals(f.get("rlevel"))
                    && ("Roll".equals(f.get("rsearchby")) ? c[3].equals(data)
                    : c[4].toLowerCase().contains(data.toLowerCase()))) {
                matches.add(c);
            }
        }
        if (matches.isEmpty()) return "null";
        if ("Roll".equals(f.get("rsearchby"))) return row(matches.get(0));
        int rpp = Integer.parseInt(f.get("rpp"));
        int from = (Integer.parseInt(f.get("pg")) - 1) * rpp;
        StringBuilder page = new StringBuilder();
        for (int i = from; i < Math.min(from + rpp, matches.size()); i++) {
            page.append(i > from ? "," : "").append(row(matches.get(i)));
        }
        return "{\"Results\":[" + page + "],\"ResultMetaData\":{\"recordCount\":" + matches.size() + "}}";
    }

    private static String row(String[] c) {
        return "{\"RollNumber\":" + quote(c[3]) + ",\"Name\":" + quote(c[4]) + ",\"FatherName\":" + quote(c[5])
                + ",\"" + (c[1].equals("mt") ? "School" : "College") + "\":" + quote(c[6])
                + ",\"Marks\":" + quote(c[7]) + ",\"Remarks\":" + quote(c[8]) + "}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
