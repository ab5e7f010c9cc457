/*
 * Stand-in for the label's servers (messages.example, app.example, media-app.example and
 * www.musicportal.example), which can't be had here. The JVM's hosts file (stubs/hosts) points
 * their names at this machine, where this serves their pages on ports 80 and 443 from the plain
 * files in the folder named by the system property stubs.data, read afresh on each request:
 *   messages.tsv  messageid, subject, message
 *   channels.tsv  channel_id, channel_name, channel_description, date_created
 *   tracks.tsv    audio_id, channel name, title, audio_length, date_uploaded, album, artist
 * Fields are tab-separated, and a field that a line lacks is left out of the answer; lines
 * starting with # are comments. It writes delivered.tsv (which messages each device has been
 * handed) and devices.tsv (each device's push token and type, taken over https only) beside them.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public class LabelServer {
    static final int PAGE_SIZE = 3;
    private static boolean started;

    /** Starts serving on ports 80 and 443 once per JVM; a later call finds them taken and returns. */
    public static synchronized void start() throws Exception {
        if (started || Boolean.getBoolean("stubs.started")) {
            return;
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", LabelServer::handle);
        http.start();
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", LabelServer::handle);
        https.start();
        started = true;
        System.setProperty("stubs.started", "true");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body;
        int status = 200;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            switch (exchange.getRequestURI().getPath()) {
            case "/users_message.php":
                body = messages(query.get("deviceid")).toString();
                break;
            case "/devicedetail.php":
                if (!(exchange instanceof HttpsExchange)) {
                    throw new IOException("device ids and push tokens are taken over https only");
                }
                body = device(query.get("deviceid"), query.get("devicetoken"), query.get("type")).toString();
                break;
            case "/mobileapp/API/listgenre.php":
                body = channels().toString();
                break;
            case "/mobileapp/API/listMusic.php":
                body = tracks(query.get("cname"), Integer.parseInt(query.get("p"))).toString();
                break;
            default:
                status = 404;
                body = "not found";
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The messages not yet handed to the device, which from now on count as handed to it. */
    static synchronized JSONArray messages(String deviceId) throws Exception {
        List<String> delivered = new ArrayList<>();
        for (String[] row : rows("delivered.tsv")) {
            if (row[0].equals(deviceId)) {
                delivered.add(row[1]);
            }
        }
        JSONArray result = new JSONArray();
        StringBuilder handed = new StringBuilder();
        for (String[] row : rows("messages.tsv")) {
            if (!delivered.contains(row[0])) {
                result.put(new JSONObject().put("messageid", row[0]).put("subject", field(row, 1)).put("message", field(row, 2)));
                handed.append(deviceId).append('\t').append(row[0]).append('\n');
            }
        }
        Files.writeString(file("delivered.tsv"), handed, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return result;
    }

    /** Records the device with its push token and type, replacing an earlier record of it. */
    static synchronized JSONObject device(String deviceId, String token, String type) throws Exception {
        StringBuilder kept = new StringBuilder();
        for (String[] row : rows("devices.tsv")) {
            if (!row[0].equals(deviceId)) {
                kept.append(String.join("\t", row)).append('\n');
            }
        }
        kept.append(deviceId).append('\t').append(token).append('\t').append(type).append('\n');
        Files.writeString(file("devices.tsv"), kept);
        return new JSONObject().put("status", "success").put("deviceid", deviceId)
                .put("devicetoken", token).put("type", type);
    }

    static JSONObject channels() throws Exception {
        JSONArray channels = new JSONArray();
        List<String[]> tracks = rows("tracks.tsv");
        for (String[] row : rows("channels.tsv")) {
            int count = 0;
            for (String[] track : tracks) {
                if (track[1].equals(row[1])) {
                    count++;
                }
            }
            channels.put(new JSONObject().put("channel_id", row[0]).put("channel_name", row[1])
                    .put("channel_description", field(row, 2)).put("date_created", field(row, 3))
                    .put("Music_Count", String.valueOf(count)));
        }
        return new JSONObject().put("status", "success").put("channels", channels);
    }

    /** Page number page of the channel's tracks, PAGE_SIZE a page. */
    static JSONObject tracks(String channelName, int page) throws Exception {
        JSONArray musics = new JSONArray();
        int index = 0;
        for (String[] row : rows("tracks.tsv")) {
            if (row[1].equals(channelName) && index++ / PAGE_SIZE == page) {
                musics.put(new JSONObject().put("audio_id", row[0]).put("title", field(row, 2))
                        .put("audio_length", field(row, 3)).put("date_uploaded", field(row, 4))
                        .put("album", field(row, 5)).put("artist", field(row, 6)));
            }
        }
        return new JSONObject().put("status", "success").put("musics", musics);
    }

    private static String field(String[] row, int index) {
        return index < row.length ? row[index] : null;
    }

    private static Path file(String name) {
        return Paths.get(System.getProperty("stubs.data", "stubs/data"), name);
    }

    private static List<String[]> rows(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        if (Files.exists(file(name))) {
            for (String line : Files.readAllLines(file(name), StandardCharsets.UTF_8)) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t", -1));
                }
            }
        }
        return rows;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
