// Database API stand-in (stubs/rxapi): a small HTTP forward proxy on 127.0.0.1 for the component's
// proxy modes, to be put between the component and RxApiServer.
package standin.rxapi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Forwards plain-HTTP requests in absolute form ({@code POST http://host:port/path}) and relays the
 * answer. With a username it asks for Basic proxy authentication (407 with
 * {@code Proxy-Authenticate: Basic}) until a request carries the right {@code Proxy-Authorization}. A
 * refusing proxy answers every request with 403.
 */
public final class RxProxy {

    private static final Set<String> NOT_FORWARDED = Set.of("host", "connection", "proxy-connection", "proxy-authorization",
            "keep-alive", "content-length", "transfer-encoding", "te", "upgrade");

    private final HttpServer http;
    private final String credentials;
    private final boolean refuse;
    private final AtomicInteger forwarded = new AtomicInteger();

    private RxProxy(int port, String username, String password, boolean refuse) throws IOException {
        this.credentials = username == null ? null
                : "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
        this.refuse = refuse;
        http = RxApiServer.serve(port, this::handle, "rxapi-stand-in-proxy");
    }

    /**
     * Starts the proxy on 127.0.0.1 (port 0: a free port). A null username means no authentication;
     * refuse makes it answer 403 to everything.
     */
    public static RxProxy start(int port, String username, String password, boolean refuse) throws IOException {
        return new RxProxy(port, username, password, refuse);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The number of requests forwarded so far. */
    public int forwarded() {
        return forwarded.get();
    }

    public void stop() {
        RxApiServer.stop(http);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (refuse) {
                RxApiServer.send(exchange, 403, "Forbidden by proxy".getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            if (credentials != null && !credentials.equals(exchange.getRequestHeaders().getFirst("Proxy-Authorization"))) {
                exchange.getResponseHeaders().set("Proxy-Authenticate", "Basic realm=\"rxapi-stand-in-proxy\"");
                RxApiServer.send(exchange, 407, "Proxy authentication required".getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            if (!exchange.getRequestURI().isAbsolute() || !"http".equals(exchange.getRequestURI().getScheme())) {
                RxApiServer.send(exchange, 400, "Not a proxy request".getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            HttpURLConnection target = (HttpURLConnection) exchange.getRequestURI().toURL().openConnection(Proxy.NO_PROXY);
            target.setRequestMethod(exchange.getRequestMethod());
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                if (!NOT_FORWARDED.contains(header.getKey().toLowerCase())) {
                    for (String value : header.getValue()) {
                        target.addRequestProperty(header.getKey(), value);
                    }
                }
            }
            if (body.length > 0) {
                target.setDoOutput(true);
                try (OutputStream out = target.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = target.getResponseCode();
            byte[] answer;
            try (InputStream in = code >= 400 ? target.getErrorStream() : target.getInputStream()) {
                answer = in == null ? new byte[0] : in.readAllBytes();
            }
            forwarded.incrementAndGet();
            RxApiServer.send(exchange, code, answer, target.getContentType());
        } finally {
            exchange.close();
        }
    }
}
