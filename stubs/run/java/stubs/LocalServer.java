/*
 * Stand-in for the maker's server: the four documents, the FAQ PDF and feedback, served on
 * 127.0.0.1 for the start command and the tests (the app's server_url points here).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalServer {

    private static final Map<Integer, LocalServer> RUNNING = new HashMap<>();
    private static final List<String> FEEDBACKS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        TITLES.put("yinsi", "隐私政策");
        TITLES.put("yonghu", "用户协议");
        TITLES.put("sdk", "第三方SDK列表");
        TITLES.put("qingdan", "个人信息共享清单");
    }

    private final int port;
    private final HttpServer server;

    private LocalServer(int port, HttpServer server) {
        this.port = port;
        this.server = server;
    }

    /**
     * Starts the server on 127.0.0.1:port, or returns the one this class already runs there.
     */
    public static synchronized LocalServer start(int port) {
        LocalServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", LocalServer::handle);
            server.start();
            running = new LocalServer(port, server);
            RUNNING.put(port, running);
            return running;
        } catch (IOException e) {
            throw new UncheckedIOException("can't start the local server on port " + port, e);
        }
    }

    public void stop() {
        synchronized (LocalServer.class) {
            RUNNING.remove(port);
        }
        server.stop(0);
    }

    /**
     * The feedback texts received so far, oldest first (the live list; tests may clear it).
     */
    public static List<String> feedbacks() {
        return FEEDBACKS;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            }
            if (path.equals("/api/document")) {
                String type = query(exchange, "type");
                String title = TITLES.get(type);
                if (title == null) {
                    json(exchange, "{\"code\":1,\"msg\":\"未知的文档类型\"}");
                } else {
                    json(exchange, "{\"code\":0,\"title\":\"" + title + "\",\"url\":\"http://" + host + "/page/" + type + ".html\"}");
                }
            } else if (path.startsWith("/page/") && path.endsWith(".html") && TITLES.containsKey(path.substring(6, path.length() - 5))) {
                String title = TITLES.get(path.substring(6, path.length() - 5));
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                        + "<body><h1>" + title + "</h1><p>这是" + title + "的内容。</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/faq")) {
                json(exchange, "{\"code\":0,\"name\":\"常见问题\",\"url\":\"http://" + host + "/files/faq.pdf\"}");
            } else if (path.equals("/files/faq.pdf")) {
                send(exchange, 200, "application/pdf", pdf());
            } else if (path.equals("/api/feedback")) {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (!exchange.getRequestMethod().equals("POST")) {
                    json(exchange, "{\"code\":1,\"msg\":\"请使用POST提交\"}");
                } else if (text.trim().isEmpty()) {
                    json(exchange, "{\"code\":1,\"msg\":\"反馈内容为空\"}");
                } else {
                    FEEDBACKS.add(text);
                    json(exchange, "{\"code\":0,\"msg\":\"反馈成功\"}");
                }
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2 && parts[0].equals(name)) {
                    return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /**
     * stubs/run/resources is on the test classpath of every run that starts the server.
     */
    private static byte[] pdf() throws IOException {
        try (InputStream in = LocalServer.class.getResourceAsStream("/faq.pdf")) {
            return in.readAllBytes();
        }
    }

    private static void json(HttpExchange exchange, String body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
