/*
 * Stand-in for the app's backend (the server behind service/GetDataService), which can't be had:
 * a small working server on the JDK's HTTP server and Gson. It keeps users and sessions in
 * memory, serves the master data, the subscription and the 12 sync entities of SeedData, and
 * records the push tokens it is sent. Billing is not rebuilt: no user has an active subscription
 * unless a caller sets one with setSubscription.
 *
 * Start it with: mvn -B test-compile exec:java@backend (port 8080, or -Dbackend.port=N).
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StubBackend {

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final SeedData seed = SeedData.create();
    private final List<Map<String, Object>> users = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();

    /** Sync entities that answer with a server error, for the app's error paths. */
    public final Set<String> failingEntities = ConcurrentHashMap.newKeySet();

    /** Paths whose requests get no answer, as when the network is down, for the app's failure paths. */
    public final Set<String> droppedPaths = ConcurrentHashMap.newKeySet();

    public StubBackend(int port) throws IOException {
        users.add(SeedData.row("id", 1, "full_name", "Asha Rao", "email", "doctor@example.com",
                "contact_no", "9876543210", "password", "secret", "user_type_id", "1", "country_id", "1",
                "radio_list_item", "Male", "status", "active", "terms_conditions", "1"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StubBackend backend = new StubBackend(Integer.getInteger("backend.port", 8080));
        System.out.println("Stub backend on " + backend.url() + " (user doctor@example.com / secret)");
    }

    /** The base URL that the app's serverUrl setting takes, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets a user's subscription end (dd/MM/yyyy), as a payment would; null ends it. */
    public void setSubscription(String email, String date) {
        user("email", email).put("subscription", date);
    }

    /** The push token last sent for the user, or null. */
    public String deviceToken(String email) {
        return (String) user("email", email).get("device_token");
    }

    private Map<String, Object> user(String key, String value) {
        synchronized (users) {
            for (Map<String, Object> user : users) {
                if (value != null && value.equalsIgnoreCase((String) user.get(key))) {
                    return user;
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = form(read(exchange.getRequestBody()));
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        Map<String, Object> session = token == null ? null : sessions.get(token.replaceFirst("^Bearer ", ""));
        if (droppedPaths.contains(path)) {
            exchange.close();
            return;
        }
        switch (path) {
            case "login":
                login(exchange, form);
                break;
            case "register":
                register(exchange, form);
                break;
            case "forgot-password":
                if (user("email", form.get("email")) == null) {
                    send(exchange, 404, "We can't find a user with that e-mail address.", null);
                } else {
                    send(exchange, 200, "We have e-mailed your password reset link.", null);
                }
                break;
            case "master-data":
                Map<String, Object> masterData = new HashMap<>();
                masterData.put("countries", SeedData.row("1", "India", "2", "Nepal", "3", "Sri Lanka"));
                masterData.put("user_types", SeedData.row("1", "Doctor", "2", "Student", "3", "Nurse"));
                send(exchange, 200, null, masterData);
                break;
            case "logout":
                if (token != null) {
                    sessions.remove(token.replaceFirst("^Bearer ", ""));
                }
                send(exchange, 200, "Logged out.", null);
                break;
            default:
                if (session == null) {
                    send(exchange, 401, "Unauthenticated.", null);
                } else if (path.equals("update-device-token")) {
                    session.put("device_token", form.get("device_token"));
                    send(exchange, 200, "Device token updated.", null);
                } else if (path.equals("subscription")) {
                    send(exchange, 200, null, Collections.singletonMap("subscription", session.get("subscription")));
                } else if (path.equals("sync") && failingEntities.contains(query.get("entity"))) {
                    send(exchange, 500, "Server error.", null);
                } else if (path.equals("sync") && seed.entities.containsKey(query.get("entity"))) {
                    Map<String, Object> data = new HashMap<>();
                    data.put(query.get("entity"), seed.entities.get(query.get("entity")));
                    data.put("last_modified", "2024-01-01 00:00:00");
                    send(exchange, 200, null, data);
                } else {
                    send(exchange, 404, "Not found.", null);
                }
        }
    }

    /** The user name is an e-mail or a phone number. */
    private void login(HttpExchange exchange, Map<String, String> form) throws IOException {
        Map<String, Object> user = user("email", form.get("email"));
        if (user == null) {
            user = user("contact_no", form.get("email"));
        }
        if (user == null || !user.get("password").equals(form.get("password"))) {
            send(exchange, 401, "These credentials do not match our records.", null);
            return;
        }
        String token = UUID.randomUUID().toString();
        user.put("device_token", form.get("device_token"));
        sessions.put(token, user);
        Map<String, Object> data = new HashMap<>(user);
        data.remove("password");
        data.put("token", token);
        send(exchange, 200, "Logged in.", data);
    }

    private void register(HttpExchange exchange, Map<String, String> form) throws IOException {
        if (form.get("email") == null || form.get("password") == null) {
            send(exchange, 422, "The e-mail and the password are required.", null);
        } else if (user("email", form.get("email")) != null) {
            send(exchange, 422, "The email has already been taken.", null);
        } else {
            Map<String, Object> user = new HashMap<>(form);
            user.put("id", users.size() + 1);
            user.put("status", "active");
            users.add(user);
            send(exchange, 200, "Registration successful. Please log in.", null);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String message, Object data) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("message", message);
        body.put("data", data);
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
