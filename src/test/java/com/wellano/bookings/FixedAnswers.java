package com.wellano.bookings;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The answers the server stand-in never gives: each listed path gets its fixed body, any other path
 * a 404 (a failed request). Points zsxf.server at itself until closed.
 */
public final class FixedAnswers implements AutoCloseable {
    private final HttpServer http;
    /**
     * Read at construction, before zsxf.server is changed, so close can put the old value back.
     */
    private final String previous = System.getProperty("zsxf.server");

    /** pathsAndBodies: path, body, path, body, ... ("" sends no body). */
    public FixedAnswers(String... pathsAndBodies) throws IOException {
        // Port 0 takes a free port; the real one is read back after start.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Arguments come in path and body pairs, so an odd count fails on the last body.
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            byte[] body = pathsAndBodies[i + 1].getBytes(StandardCharsets.UTF_8);
            http.createContext("/" + pathsAndBodies[i], exchange -> {
                // A length of -1 tells the HTTP server that no body follows, which is how "" gives
                // an empty answer.
                exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        http.start();
        // The URL ends with a slash so that paths such as config/get are joined onto it.
        System.setProperty("zsxf.server", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    @Override
    public void close() {
        // Stops at once, without waiting for exchanges still open.
        http.stop(0);
        System.setProperty("zsxf.server", previous);
    }
}
