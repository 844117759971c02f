/*
 * Stand-in for the ad server the embedded ad SDK (com.ixridor.sdk) talks to. It answers the
 * contract request (POST /adx/mobile/api/) with an ad serving JSON whose tag is a small HTML banner
 * of the asked size, whose Expand and Close links call the ad's MRAID expand and close, and counts
 * the impressions the SDK reports (GET /impression). The SDK is
 * pointed at it with AdformSDK.setAdxDomain("localhost:" + port) and AdformSDK.setHttpsEnabled(false).
 */
package com.ixridor.adserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdServer {
    private final HttpServer server;
    private final AtomicInteger impressions = new AtomicInteger();
    private final List<String> contractBodies = Collections.synchronizedList(new ArrayList<>());

    private AdServer(HttpServer server) {
        this.server = server;
        server.createContext("/adx/mobile/api/", this::contract);
        server.createContext("/impression", this::impression);
        server.start();
    }

    /** Starts the server on the port (0: any free port). */
    public static AdServer start(int port) throws IOException {
        return new AdServer(HttpServer.create(new InetSocketAddress("localhost", port), 0));
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The domain to give AdformSDK.setAdxDomain. */
    public String getDomain() {
        return "localhost:" + getPort();
    }

    public int getImpressionCount() {
        return impressions.get();
    }

    /** The bodies of the contract requests received, oldest first. */
    public List<String> getContractBodies() {
        return new ArrayList<>(contractBodies);
    }

    private void contract(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        contractBodies.add(body);
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, "Bad contract request");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod()) || !request.has("mid")) {
            send(exchange, 400, "Bad contract request");
            return;
        }
        int masterTag = request.get("mid").getAsInt();
        int width = 320;
        int height = 50;
        JsonElement dimensions = request.get("creative_dimensions");
        if (dimensions instanceof JsonArray && ((JsonArray) dimensions).size() > 0) {
            String[] size = ((JsonArray) dimensions).get(0).getAsString().split("x");
            width = Integer.parseInt(size[0]);
            height = Integer.parseInt(size[1]);
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonObject tagData = new JsonObject();
        tagData.addProperty("Type", "html");
        // the banner, with the MRAID commands of a rich-media ad: Expand opens it over the app (mraid.expand), Close
        // (mraid.close) brings it back
        tagData.addProperty("Src", "<div style=\"position:relative;width:100%;height:100%\">"
                + "<a href=\"" + base + "/click?mid=" + masterTag + "\" style=\"display:block;width:100%;height:100%;"
                + "background:#1565C0;color:#FFFFFF;font:bold 16px sans-serif;text-align:center;text-decoration:none;line-height:" + height + "px\">"
                + "Ad " + masterTag + "</a>"
                + "<a href=\"#\" onclick=\"mraid.expand();return false;\" style=\"position:absolute;right:4px;bottom:4px;"
                + "color:#FFFFFF;font:12px sans-serif\">Expand</a>"
                + "<a href=\"#\" onclick=\"mraid.close();return false;\" style=\"position:absolute;left:4px;top:4px;"
                + "color:#FFFFFF;font:12px sans-serif\">Close</a></div>");
        JsonObject bannerSize = new JsonObject();
        bannerSize.addProperty("Width", width);
        bannerSize.addProperty("Height", height);
        JsonObject ad = new JsonObject();
        ad.add("TagData", tagData);
        ad.add("BannerSize", bannerSize);
        ad.addProperty("RefreshInterval", 30);
        JsonObject answer = new JsonObject();
        answer.addProperty("ImpressionUrl", base + "/impression?mid=" + masterTag);
        answer.add("Ad", ad);
        send(exchange, 200, answer.toString());
    }

    private void impression(HttpExchange exchange) throws IOException {
        impressions.incrementAndGet();
        send(exchange, 200, "OK");
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", text.startsWith("{") ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
