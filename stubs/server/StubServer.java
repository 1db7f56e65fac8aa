/*
 * Stand-in for the two servers the app talks to, which can't be had here: the livescore server
 * (GET teams/{league}: the teams of the JSON file named at start, {"league id": [teams]}) and the
 * app's push server (POST and DELETE push/team: subscriptions kept while it runs). It prints each
 * request it gets. Run alone: java -cp <gson jar> stubs/server/StubServer.java TEAMS_FILE PORT
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final HttpServer server;
    private final Map<String, JsonObject> subscriptions = new ConcurrentHashMap<>();
    private final JsonObject teams;

    public StubServer(String teamsFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(teamsFile))) {
            teams = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new StubServer(args[0], Integer.parseInt(args[1]));
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String request = method + " " + path + " " + body;
        System.out.println("stub: " + request);
        requests.add(request);

        int code = 404;
        String reply = "{}";
        if (method.equals("GET") && path.startsWith("/teams/") && teams.has(path.substring(7))) {
            code = 200;
            reply = teams.get(path.substring(7)).toString();
        } else if (path.equals("/push/team")) {
            JsonObject subscription = JsonParser.parseString(body).getAsJsonObject();
            String key = subscription.get("token") + " " + subscription.get("league") + " "
                    + subscription.get("subscribedTeamId");
            if (!subscription.has("token")) {
                code = 400;
            } else if (method.equals("POST")) {
                subscriptions.put(key, subscription);
                code = 200;
            } else if (method.equals("DELETE") && subscriptions.remove(key) != null) {
                code = 200;
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
