/*
 * Stand-in of the app's backend, for tests and local runs (not part of the app). One HTTPS server on
 * 127.0.0.1:443 answers for every host the app calls (webapi, memberapi, member, attach, ad, ubas, recommend
 * and the Keycloak hosts), telling them apart by the Host header, from the small data set in
 * stubs/server/data. Its certificate is made at start with keytool (SAN = those host names), and a
 * trust store holding it is written to the path of javax.net.ssl.trustStore. The client side maps
 * the host names to 127.0.0.1 with a JVM hosts file (stubs/server/hosts, -Djdk.net.hosts.file).
 * Tests call ensureStarted(); main() runs it alone.
 */
package com.renmetix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** The host names the app uses; the certificate names them all. */
    public static final List<String> HOSTS = List.of(
            "webapi.newsapp.example", "memberapi.newsapp.example", "member.newsapp.example",
            "attach.newsapp.example", "ad.newsapp.example", "ubas.newsapp.example", "recommend.newsapp.example",
            "recommend.news.example", "auth-staging.example", "auth.example");

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String PASS = "stubpass";
    private static StubServer started;

    final Path dataDir;
    final Path uploadDir;
    final WebApi webApi;
    final MemberApi memberApi;
    private HttpsServer server;

    StubServer(Path dataDir, Path uploadDir) throws IOException {
        this.dataDir = dataDir;
        this.uploadDir = uploadDir;
        Files.createDirectories(uploadDir);
        this.webApi = new WebApi(this);
        this.memberApi = new MemberApi(this);
    }

    /**
     * Starts the server once per JVM (tests call this before their first request). Robolectric loads
     * this class anew in each sandbox, so a system property marks the JVM-wide start.
     */
    public static synchronized void ensureStarted() {
        if (started == null && System.getProperty("stubserver.started") == null) {
            try {
                Path data = Path.of(System.getProperty("stubserver.data", "stubs/server/data"));
                String trust = System.getProperty("javax.net.ssl.trustStore");
                if (trust == null) {
                    trust = "target/stub-server/truststore.p12";
                    System.setProperty("javax.net.ssl.trustStore", trust);
                }
                System.setProperty("javax.net.ssl.trustStorePassword", PASS);
                Path tlsDir = Path.of(trust).toAbsolutePath().getParent();
                StubServer s = new StubServer(data, tlsDir.resolve("uploads"));
                s.start(Integer.getInteger("stubserver.port", 443), Path.of(trust).toAbsolutePath());
                started = s;
                System.setProperty("stubserver.started", "true");
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start: " + e, e);
            }
        }
    }

    /** Runs the server alone: java ... com.renmetix.stubserver.StubServer [dataDir] [port]. */
    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("stubserver.data", args[0]);
        if (args.length > 1) System.setProperty("stubserver.port", args[1]);
        ensureStarted();
        System.out.println("stand-in server on 127.0.0.1:" + Integer.getInteger("stubserver.port", 443)
                + "; trust store " + System.getProperty("javax.net.ssl.trustStore")
                + " (password " + PASS + "); map " + String.join(", ", HOSTS) + " to 127.0.0.1");
    }

    void start(int port, Path trustStore) throws Exception {
        Path keyStore = trustStore.resolveSibling("server.p12");
        makeCertificate(keyStore, trustStore);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore.toFile())) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Bind where the hosts file sends the app's hosts (a second checkout may map them to another
        // loopback address). Another test JVM on this machine may hold the port for a while: wait for it.
        java.net.InetAddress address = System.getProperty("jdk.net.hosts.file") == null
                ? java.net.InetAddress.getLoopbackAddress() : java.net.InetAddress.getByName(HOSTS.get(0));
        for (int tries = 60; ; tries--) {
            try {
                server = HttpsServer.create(new InetSocketAddress(address, port), 50);
                break;
            } catch (java.net.BindException e) {
                if (tries == 0) throw e;
                Thread.sleep(2000);
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** A new key pair and self-signed certificate for the app's hosts, and a trust store holding it. */
    private static void makeCertificate(Path keyStore, Path trustStore) throws Exception {
        Files.createDirectories(keyStore.getParent());
        Files.deleteIfExists(keyStore);
        Files.deleteIfExists(trustStore);
        Path cer = keyStore.resolveSibling("server.cer");
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1,dns:localhost");
        for (String h : HOSTS) san.append(",dns:").append(h);
        keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=newsapp stand-in server", "-ext", san.toString(),
                "-keystore", keyStore.toString(), "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS);
        keytool("-exportcert", "-alias", "stub", "-keystore", keyStore.toString(), "-storepass", PASS,
                "-file", cer.toString());
        keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cer.toString(),
                "-keystore", trustStore.toString(), "-storetype", "PKCS12", "-storepass", PASS);
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + " failed: " + out);
    }

    // ---- requests and answers ----

    /** One request, as the handlers see it. */
    static final class Req {
        String method, host, path;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        byte[] body;
        String contentType;

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            return body.length == 0 ? null : JsonParser.parseString(text());
        }

        Map<String, String> form() {
            return parseQuery(text());
        }

        /** The path segments after the given prefix, e.g. seg("/api/APPv7/GetNews/") of .../97/1 = [97, 1]. */
        String[] seg(String prefix) {
            String rest = path.substring(prefix.length());
            return rest.isEmpty() ? new String[0] : rest.split("/");
        }
    }

    /** One answer. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(Object o) {
            return json(200, o);
        }

        static Resp json(int status, Object o) {
            return new Resp(status, "application/json; charset=utf-8",
                    GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        static Resp text(int status, String s) {
            return new Resp(status, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Resp notFound(Req r) {
            return text(404, "no such endpoint: " + r.method + " " + r.host + r.path);
        }

        static Resp redirect(String location) {
            Resp r = new Resp(302, "text/plain", new byte[0]);
            r.headers.put("Location", location);
            return r;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            r.path = ex.getRequestURI().getRawPath();
            r.query = parseQuery(ex.getRequestURI().getRawQuery());
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            r.contentType = r.header("content-type");
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            resp = route(r);
        } catch (Exception e) {
            resp = Resp.text(500, "stand-in server error: " + e);
        }
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().add("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private Resp route(Req r) throws Exception {
        switch (r.host) {
            case "webapi.newsapp.example":
                return webApi.webapi(r);
            case "attach.newsapp.example":
                return webApi.attach(r);
            case "ad.newsapp.example":
                return webApi.ad(r);
            case "ubas.newsapp.example":
                return webApi.ubas(r);
            case "recommend.newsapp.example":
            case "recommend.news.example":
                return webApi.recommend(r);
            case "memberapi.newsapp.example":
                return memberApi.memberapi(r);
            case "member.newsapp.example":
                return memberApi.member(r);
            case "auth-staging.example":
            case "auth.example":
                return memberApi.keycloak(r);
            default:
                return Resp.notFound(r);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    JsonElement data(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8));
    }

    File dataFile(String name) {
        return dataDir.resolve(name).toFile();
    }
}
