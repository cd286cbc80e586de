/*
 * Answers image searches on a loopback server at a free port by matching query words to the file
 * names in one folder, and serves those files at the links it returns.
 */
package search;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the image search service (the Custom Search JSON API) and the image hosts, which
 * can't be reached here. It searches a folder of images for real: the files are ranked by how
 * many of the query's words their names hold, those holding none are left out, at most num items
 * are answered, each linking back to this server, which serves the files. A query that finds
 * nothing is answered without items, as the service does.
 */
public class ImageSearchServer {
    private final HttpServer server;
    private final File folder;
    /**
     * The query string of the last search request.
     */
    public volatile String lastQuery = null;

    public ImageSearchServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/customsearch/v1/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                search(exchange);
            }
        });
        server.createContext("/images/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(ImageSearchServer.this.folder, exchange.getRequestURI().getPath().substring("/images/".length()));
                reply(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0], "image/png");
            }
        });
        server.start();
    }

    /**
     * The search endpoint, for the app's imagesearch.endpoint setting.
     */
    public String endpoint() {
        return base() + "customsearch/v1/";
    }

    private String base() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void search(HttpExchange exchange) throws IOException {
        lastQuery = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new HashMap<String, String>();
        // Only q and num are read; key and cx go unchecked, while the real API rejects a request
        // lacking a valid key.
        for (String pair : lastQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Set<String> words = words(String.valueOf(params.get("q")));
        // Any num is taken and results always start at the first match, whereas the Custom Search
        // JSON API allows num only from 1 to 10 and pages with start.
        int num = params.containsKey("num") ? Integer.parseInt(params.get("num")) : 10;

        String[] names = folder.list();
        Arrays.sort(names);
        List<String> found = new ArrayList<String>();
        final Map<String, Integer> hits = new HashMap<String, Integer>();
        for (String name : names) {
            Set<String> held = words(name);
            held.retainAll(words);
            if (!held.isEmpty()) {
                found.add(name);
                hits.put(name, held.size());
            }
        }
        // A stable sort keeps names with equal hits in alphabetical order.
        Collections.sort(found, new Comparator<String>() {
            public int compare(String a, String b) {
                return hits.get(b) - hits.get(a);
            }
        });

        String images = base() + "images/";
        try {
            JSONObject answer = new JSONObject();
            answer.put("searchInformation", new JSONObject().put("totalResults", String.valueOf(found.size())));
            if (!found.isEmpty()) {
                JSONArray items = new JSONArray();
                for (String name : found.subList(0, Math.min(num, found.size()))) {
                    items.put(new JSONObject().put("link", images + name).put("image", new JSONObject().put("thumbnailLink", images + name)));
                }
                answer.put("items", items);
            }
            reply(exchange, 200, answer.toString().getBytes("UTF-8"), "application/json");
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<String>(Arrays.asList(text.toLowerCase().split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    private static void reply(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
