// Stand-in for the app's API server (it can't be had): a loopback HTTP server that answers the app's paths from its data.
package org.obvaren.stub;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ApiServer {
    /** Every path the server answers, without the leading slash. */
    static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        ProductApi.register(ROUTES);
        MemberApi.register(ROUTES);
        JoinApi.register(ROUTES);
        AccountApi.register(ROUTES);
        CartApi.register(ROUTES);
        SearchApi.register(ROUTES);
        DetailApi.register(ROUTES);
        OrderApi.register(ROUTES);
        CompanyApi.register(ROUTES);
    }

    private final HttpServer http;
    final Data data;

    private ApiServer(HttpServer http) throws IOException {
        this.http = http;
        this.data = Data.load(baseUrl());
    }

    /** Starts a server on 127.0.0.1 at the port (0: any free port) with fresh data. */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ApiServer server = new ApiServer(http);
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** What the server holds now, requests' changes included. */
    public Data data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    public static JSONObject ok(Object list) {
        return fail("40000", "请求成功").fluentPut("list", list);
    }

    /** An answer with the code and hint alone. */
    public static JSONObject fail(String code, String hint) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("hint", hint);
    }

    /** The answer to a path that needs a member when the token matches none. */
    public static JSONObject notLoggedIn() {
        return fail("40004", "请先登录");
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring(6));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            Handler handler = ROUTES.get(path);
            JSONObject answer;
            int status = 200;
            if (handler == null) {
                status = 404;
                answer = fail("40404", "没有这个接口: " + path);
            } else {
                try {
                    synchronized (data) {
                        answer = handler.handle(new Request(exchange.getRequestMethod(), path, params, body, this));
                    }
                } catch (Exception e) {
                    status = 500;
                    answer = fail("50000", String.valueOf(e));
                }
            }
            send(exchange, status, "application/json;charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void parse(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (!key.isEmpty()) {
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A file the server holds; a .png it doesn't hold is drawn as a solid colour picked by its name. */
    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (data) {
            bytes = data.files.get(name);
        }
        if (bytes == null && name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
            int[] pixels = new int[64 * 64];
            Arrays.fill(pixels, rgb);
            image.setRGB(0, 0, 64, 64, pixels, 0, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            bytes = out.toByteArray();
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server on the port in args[0] (default 8080) until killed. */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }
}
