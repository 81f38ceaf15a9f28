/*
 * Stand-in for the app's HTTP APIs: a small HTTP server on the loopback address that serves what
 * the app calls (see Api) from the data set in data/ (see Catalog), with the state the app changes
 * kept in memory (see Accounts). The configuration it serves points every service URL at its own
 * base URL, computed from the port it got.
 *
 * Start alone: java -cp standin-server.jar:jackson-*.jar fi.melrivia.standin.StandInServer --port 8765
 * From code:   StandInServer server = StandInServer.start(0); ... server.baseUrl() ... server.stop();
 */
package fi.melrivia.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Api api;

    private StandInServer(HttpServer http, ExecutorService pool, String baseUrl, Api api) {
        this.http = http;
        this.pool = pool;
        this.baseUrl = baseUrl;
        this.api = api;
    }

    /** Serves this minimum app version in the API URL configuration ("minVer"); null serves the data set's. */
    public void setMinVersion(Integer minVersion) {
        api.minVersion = minVersion;
    }

    /** Answers the given path (e.g. "/config/api-url.json") with 503 while {@code unavailable} is true. */
    public void setUnavailable(String path, boolean unavailable) {
        if (unavailable) api.unavailable.add(path);
        else api.unavailable.remove(path);
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        Api api = new Api(new Catalog(base), new Accounts());
        http.createContext("/", exchange -> serve(api, exchange));
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        return new StandInServer(http, pool, base, api);
    }

    private static void serve(Api api, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Clients that join a "v1/..." path onto a base URL already ending in "/v1/" get "/v1/v1/..."
        while (path.startsWith("/v1/v1/")) path = path.substring(3);
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Call call = new Call(exchange, path);
        try {
            api.dispatch(call);
        } catch (Exception e) {
            if (!call.answered()) Api.error(call, 500, "server_error", String.valueOf(e));
        } finally {
            // -Dstandin.log=true prints each request and its status (for following what the app asks).
            if (Boolean.getBoolean("standin.log")) {
                System.out.println("standin " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + exchange.getResponseCode());
            }
            exchange.close();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = 8765;
        for (int i = 0; i < args.length; i++) {
            if ("--port".equals(args[i]) && i + 1 < args.length) port = Integer.parseInt(args[++i]);
        }
        StandInServer server = start(port);
        System.out.println(server.baseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}
