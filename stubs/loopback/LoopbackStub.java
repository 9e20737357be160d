/*
 * A stand-in for the app's update server and its ad server, for tests and local runs; it is not
 * the real thing. It serves the files of a data folder over HTTPS on 127.0.0.1: stubs/update holds
 * updates.json, the update list (a map from channel key to the entry UpdateInfo decodes), and the
 * package file it names; stubs/ads holds ads.json, the ad configuration that AdConfig decodes
 * (delays, interval and the ads), and the images it names. In .json files the text {origin}
 * becomes this server's own https://127.0.0.1:<port>, so the URLs in them point back here. The app
 * accepts only https package and image URLs, so the server uses a self-signed key for 127.0.0.1
 * that it makes with keytool on first start, in loopback.p12 beside the data folder (password
 * "loopback"); the app's JVM trusts it with
 * -Djavax.net.ssl.trustStore=<that file> -Djavax.net.ssl.trustStorePassword=loopback.
 * stubs/update/app-update.apk is a package with no code, made by aapt from apk/AndroidManifest.xml:
 *   aapt package -f -M stubs/update/apk/AndroidManifest.xml \
 *     -I /usr/share/android-framework-res/framework-res.apk -F stubs/update/app-update.apk
 *
 * Start: java stubs/loopback/LoopbackStub.java <port> <data folder>    (port 0 picks a free one)
 * The app asks it with -Dfenrivan.updates.url=https://127.0.0.1:<port>/updates.json (data folder
 * stubs/update) or -Dfenrivan.ads.url=https://127.0.0.1:<port>/ads.json (data folder stubs/ads).
 */
package loopback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LoopbackStub {
    private final HttpsServer server;

    private LoopbackStub(HttpsServer server) {
        this.server = server;
    }

    public static LoopbackStub start(int port, Path dataDir) throws Exception {
        Path dir = dataDir.toAbsolutePath();
        Path keys = dir.getParent().resolve("loopback.p12");
        if (!Files.exists(keys)) {
            // Made under another name and then moved, so that of two stand-ins starting together
            // both end up with the one key that got there first.
            Path made = keys.resolveSibling("loopback-" + ProcessHandle.current().pid() + "-" + System.nanoTime() + ".p12");
            new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-keystore", made.toString(), "-storetype", "PKCS12", "-storepass", "loopback", "-alias", "loopback",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "3650")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
            try {
                Files.move(made, keys);
            } catch (FileAlreadyExistsException e) {
                Files.delete(made);
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys.toFile())) {
            store.load(in, "loopback".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "loopback".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        LoopbackStub stub = new LoopbackStub(server);
        server.createContext("/", exchange -> serve(exchange, dir, stub.origin()));
        server.start();
        return stub;
    }

    public String origin() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        LoopbackStub stub = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("stand-in for " + args[1] + " on " + stub.origin() + "; trust store "
            + Path.of(args[1]).toAbsolutePath().getParent().resolve("loopback.p12"));
    }

    static void serve(HttpExchange exchange, Path dir, String origin) throws IOException {
        Path file = dir.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String type = "application/octet-stream";
        if (file.toString().endsWith(".json")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{origin}", origin).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (file.toString().endsWith(".apk")) {
            type = "application/vnd.android.package-archive";
        } else if (file.toString().endsWith(".png")) {
            type = "image/png";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
