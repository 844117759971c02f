// Stand-in for the app's Mars backend, run by the start command and the tests (see the class comment).
package stub.mars;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's Mars backend (not the real service), for the start command and the tests.
 * It serves the app config, the pages kept in data/pages (a root with "pageSize" is served a page at
 * a time, ending in a 151 block that asks for the next one), form and action posts checked against
 * data/forms.json, api/AppRouter, api/RegisterFcmDeviceToken, api/AppPermissions and the wallet passes of
 * data/wallet.json (api/wallet). It keeps what
 * reaches it: posted values fill the "{{name|default}}" marks of later pages. The sign-in session is
 * the cookie "mars_token". HTTPS with a certificate that keytool makes at the first start; the JVM's
 * trust store is pointed at it unless one is set.
 */
public class MarsServer {
    private static final Pattern MARK = Pattern.compile("\\{\\{(\\w+)(?:\\|([^}]*))?}}");
    private static final String PASSWORD = "mars-server";
    private static final String SESSION = "mars_token";

    private final Path data;
    private final boolean https;
    private HttpServer server;
    private ExecutorService executor;
    private String base;
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> posts = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> fcmTokens = new CopyOnWriteArrayList<>();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private volatile JsonObject permissions;

    /** Data from the folder named by the system property mars.data, else stubs/mars-server/data. */
    public MarsServer() {
        this(Paths.get(System.getProperty("mars.data", "stubs/mars-server/data")), true);
    }

    public MarsServer(Path data, boolean https) {
        this.data = data.toAbsolutePath().normalize();
        this.https = https;
    }

    /** Starts on 127.0.0.1 (port 0: any free one); returns the base URL, e.g. https://127.0.0.1:41234 */
    public String start(int port) throws Exception {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        if (https) {
            HttpsServer secure = HttpsServer.create(address, 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            server = secure;
        } else {
            server = HttpServer.create(address, 0);
        }
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        base = (https ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    /** Runs alone: java stub.mars.MarsServer [port] (data from the working folder or -Dmars.data). */
    public static void main(String[] args) throws Exception {
        System.out.println(new MarsServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Every request, as "METHOD /path?query", in order. */
    public List<String> requests() {
        return requests;
    }

    /** The last accepted body posted to a form or action, by its id (api/form/ID, api/complex/ID). */
    public JsonObject lastPost(String formId) {
        return posts.get(formId);
    }

    /** The values kept from accepted posts, by field name. */
    public Map<String, String> values() {
        return values;
    }

    public List<String> fcmTokens() {
        return fcmTokens;
    }

    /** The last body posted to api/AppPermissions. */
    public JsonObject permissions() {
        return permissions;
    }

    public boolean isSignedIn() {
        return !sessions.isEmpty();
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The app joins its base URL and "/api/..." paths, so "//" may come; URI would read it as a host.
        String[] target = exchange.getRequestURI().toString().split("\\?", 2);
        String path = URLDecoder.decode(target[0], StandardCharsets.UTF_8).replaceAll("/+", "/");
        String query = target.length > 1 ? target[1] : null;
        String method = exchange.getRequestMethod();
        byte[] input = exchange.getRequestBody().readAllBytes();
        requests.add(method + " " + path + (query == null ? "" : "?" + query));
        Map<String, String> params = params(query);
        String session = cookies(exchange).get(SESSION);
        int code = 200;
        byte[] out;
        try {
            if (path.startsWith("/assets/")) {
                out = Files.readAllBytes(file(path.substring(1)));
            } else {
                out = answer(exchange, method, path, query, params, session, input).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = e instanceof Failure ? ((Failure) e).code : 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e.getMessage()));
            out = error.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png"
                : path.endsWith(".html") ? "text/html" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private String answer(HttpExchange exchange, String method, String path, String query,
                          Map<String, String> params, String session, byte[] input) throws IOException {
        if (path.equals("/api/AppConfig")) {
            // An old app token comes as the cookie "token": it is swapped for a Mars session.
            if (cookies(exchange).containsKey("token") && !signedIn(session)) newSession(exchange);
            return fill(Files.readString(file("config.json")));
        }
        if (path.startsWith("/pages/")) return page(path.substring("/pages/".length()), params);
        if (path.equals("/api/AppRouter")) return route(query);
        if (path.equals("/api/RegisterFcmDeviceToken")) {
            String token = params.getOrDefault("fcmToken", "");
            if (token.isBlank()) throw new Failure(400, "No fcmToken");
            if (!signedIn(session)) throw new Failure(401, "Please sign in first");
            fcmTokens.add(token);
            return "true";
        }
        if (path.equals("/api/AppPermissions")) {
            permissions = body(input);
            return "true";
        }
        if (path.equals("/api/Logout")) {
            if (session != null) sessions.remove(session);
            values.remove("signedIn");
            exchange.getResponseHeaders().add("Set-Cookie", SESSION + "=; Path=/; Max-Age=0");
            return config().get("start_page").getAsString();
        }
        if (path.startsWith("/api/form/")) {
            return submit(path.substring("/api/form/".length()), body(input), exchange, session).get(0).getAsString();
        }
        if (path.startsWith("/api/complex/")) {
            JsonObject body = method.equals("POST") ? body(input) : new JsonObject();
            if (!method.equals("POST")) params.forEach(body::addProperty);
            JsonObject command = new JsonObject();
            command.add("urls", submit(path.substring("/api/complex/".length()), body, exchange, session));
            return command.toString();
        }
        if (path.startsWith("/api/wallet/")) return wallet(path.substring("/api/wallet/".length()), params.getOrDefault("id", ""));
        throw new Failure(404, "Not found: " + path);
    }

    /** A pass of data/wallet.json (wallet/pass), or {status, data: a link that saves it, error} (wallet/link). */
    private String wallet(String kind, String id) throws IOException {
        JsonObject pass = JsonParser.parseString(fill(Files.readString(file("wallet.json")))).getAsJsonObject().getAsJsonObject(id);
        if (kind.equals("pass")) {
            if (pass == null) throw new Failure(404, "No pass " + id);
            return pass.toString();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", pass == null ? "error" : "success");
        if (pass == null) answer.addProperty("error", "No pass " + id);
        else answer.addProperty("data", base + "/wallet/save/" + Base64.getUrlEncoder().encodeToString(pass.toString().getBytes(StandardCharsets.UTF_8)));
        return answer.toString();
    }

    /** Checks a post against its entry in data/forms.json, keeps it and gives the links to open next. */
    private JsonArray submit(String id, JsonObject body, HttpExchange exchange, String session) throws IOException {
        JsonObject form = JsonParser.parseString(Files.readString(file("forms.json"))).getAsJsonObject().getAsJsonObject(id);
        if (form == null) throw new Failure(404, "Unknown form " + id);
        String rule = form.has("session") ? form.get("session").getAsString() : "";
        if (rule.equals("required") && !signedIn(session)) throw new Failure(401, "Please sign in first");
        List<String> missing = new ArrayList<>();
        for (JsonElement name : form.getAsJsonArray("required")) {
            JsonElement value = body.get(name.getAsString());
            String text = value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
            if (text.isBlank() || text.equals("null") || text.equals("false")) missing.add(name.getAsString());
        }
        if (!missing.isEmpty()) throw new Failure(400, "Please fill in: " + String.join(", ", missing));
        posts.put(id, body);
        body.entrySet().forEach(e -> values.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        if (rule.equals("create")) newSession(exchange);
        return form.getAsJsonArray("next");
    }

    private boolean signedIn(String session) {
        return session != null && sessions.contains(session);
    }

    private void newSession(HttpExchange exchange) {
        String token = UUID.randomUUID().toString();
        sessions.add(token);
        values.put("signedIn", "yes");
        exchange.getResponseHeaders().add("Set-Cookie", SESSION + "=" + token + "; Path=/; Max-Age=31536000");
    }

    private String page(String name, Map<String, String> params) throws IOException {
        Path file = file("pages/" + name + ".json");
        JsonElement page = JsonParser.parseString(fill(Files.readString(file)));
        if (page.isJsonObject() && page.getAsJsonObject().has("pageSize")) {
            JsonObject root = page.getAsJsonObject();
            int size = root.remove("pageSize").getAsInt();
            // A reel (169) asks by index, a list by page.
            int number = params.containsKey("index") ? Integer.parseInt(params.get("index")) + 1
                    : Integer.parseInt(params.getOrDefault("page", "1"));
            JsonArray all = root.getAsJsonArray("items");
            JsonArray part = new JsonArray();
            for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) part.add(all.get(i));
            if (number * size < all.size()) {
                JsonObject more = new JsonObject();
                more.addProperty("type", 151);
                more.addProperty("id", name + "-more-" + number);
                more.addProperty("url", "/pages/" + name + "?page=" + (number + 1));
                part.add(more);
            }
            root.add("items", part);
        }
        return page.toString();
    }

    /** Maps a web link of this server to the app's route: a page, or an e-mail confirmation. */
    private String route(String query) throws IOException {
        if (query == null || !query.startsWith("url=")) throw new Failure(400, "No url");
        URI link = URI.create(URLDecoder.decode(query.substring(4), StandardCharsets.UTF_8));
        String path = link.getPath() == null ? "" : link.getPath().replaceAll("/+", "/");
        String scheme = config().get("start_page").getAsString().split("://")[0];
        if (path.endsWith("/email-confirmation")) {
            String email = params(link.getRawQuery()).get("email");
            if (email == null || !email.equalsIgnoreCase(values.get("email"))) throw new Failure(404, "Unknown confirmation link");
            values.put("emailConfirmed", "yes");
            return scheme + "://page/flex?url=/pages/profile";
        }
        if (path.startsWith("/pages/") && Files.exists(data.resolve(path.substring(1) + ".json"))) {
            return scheme + "://page/flex?url=" + path;
        }
        throw new Failure(404, "No app route for " + link);
    }

    private JsonObject config() throws IOException {
        return JsonParser.parseString(Files.readString(file("config.json"))).getAsJsonObject();
    }

    /** Fills each {{name|default}} with the kept value (base: this server's URL), JSON-escaped. */
    private String fill(String text) {
        Matcher matcher = MARK.matcher(text);
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            String value = matcher.group(1).equals("base") ? base
                    : values.getOrDefault(matcher.group(1), matcher.group(2) == null ? "" : matcher.group(2));
            String json = new Gson().toJson(value);
            matcher.appendReplacement(out, Matcher.quoteReplacement(json.substring(1, json.length() - 1)));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private Path file(String name) {
        Path file = data.resolve(name).normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file)) throw new Failure(404, "Not found: " + name);
        return file;
    }

    private static JsonObject body(byte[] input) {
        try {
            return JsonParser.parseString(new String(input, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(400, "The body is no JSON object");
        }
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) params.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static Map<String, String> cookies(HttpExchange exchange) {
        Map<String, String> cookies = new HashMap<>();
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                int at = cookie.indexOf('=');
                if (at > 0) cookies.put(cookie.substring(0, at).trim(), cookie.substring(at + 1).trim());
            }
        }
        return cookies;
    }

    /** The key store (made by keytool when missing) serves as this server's key and as trust store. */
    private static SSLContext sslContext() throws Exception {
        Path store = Paths.get(System.getProperty("java.io.tmpdir"), "mars-server.p12");
        if (!Files.exists(store)) {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "mars", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                    "-keystore", store.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + output);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", store.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        return context;
    }

    private static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
