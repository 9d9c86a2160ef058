// Replacement of the app's PHP backend (api.php?param=X on the *.example hosts), which is not to be had here.
// A small HTTP server on ports 80 and 443 of this machine: it answers /api.php on every host name, dispatching
// on `param`, reads GET query and POST form fields, answers JSON in the shapes the app reads, keeps its state
// in memory, and serves the files it stores under /assets/. Its fixed content comes from data.json beside it.
// Run on its own: mvn test-compile exec:java (README).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.conscrypt.Conscrypt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class FakeBackend {
    private static final String DIR = System.getProperty("backend.dir", "stubs");
    /** The profile fields that UyeGuncelle writes, as it names them. */
    private static final String[] PROFILE = {"isim", "medeni_hal", "boy", "goz", "sac", "vucut_tipi", "hakkinda", "kilo",
        "cinsiyet", "instagram", "whatsapp", "dgunu"};

    interface Handler {
        JSONObject handle(Map<String, String> params) throws JSONException;
    }

    private final JSONObject data;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<Integer, JSONObject> members = new LinkedHashMap<>();
    private final Map<String, byte[]> assets = new ConcurrentHashMap<>();
    private HttpServer http;
    private HttpsServer https;

    public FakeBackend() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(DIR, "backend", "data.json")), StandardCharsets.UTF_8));
        handlers.put("Kullanim", p -> text("Kullanim", p));
        handlers.put("Gizlilik", p -> text("Gizlilik", p));
        handlers.put("UyeBilgileri", this::memberInfo);
        handlers.put("SifreDegistir", this::changePassword);
        handlers.put("KimlikKaydet", this::saveIdPhoto);
        handlers.put("Dogrula", this::verify);
        handlers.put("UlkeGetir", p -> new JSONObject().put("ulke", data.getJSONArray("ulkeler")));
        handlers.put("ResimKaydet", this::saveProfilePhoto);
        handlers.put("UyeGuncelle", this::updateProfile);
    }

    public static void main(String[] args) throws Exception {
        new FakeBackend().start();
        System.out.println("backend replacement on ports 80 and 443; stop with Ctrl-C");
    }

    public FakeBackend start() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/api.php", this::api);
            server.createContext("/assets/", this::asset);
            server.start();
        }
        return this;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    // Inside Robolectric, Conscrypt is the first security provider and the JDK's own TLS server fails: serve with it.
    private static SSLContext tls() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = Files.newInputStream(Paths.get(DIR, "tls", "server.p12"))) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        factory.init(keys, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    /** Registers a member as registration does and returns its id. */
    public synchronized int addMember(String isim, String mail, String sifre) throws JSONException {
        int id = members.size() + 1;
        members.put(id, new JSONObject().put("id", id).put("isim", isim).put("mail", mail).put("sifre", sifre)
                .put("telefon", "").put("id_card_front", "").put("id_card_revrese", "").put("onay", 0)
                .put("tur", "mail").put("resim", "").put("resim2", "").put("resim3", "").put("dgunu", "")
                .put("instagram", "").put("whatsapp", "").put("sac", "0").put("goz", "0").put("vucut_tipi", "0")
                .put("boy", "").put("kilo", "").put("medeni_hal", "0").put("cinsiyet", "0").put("hakkinda", "")
                .put("ulkem", "").put("lokasyon", ""));
        return id;
    }

    /** The stored member, or null. */
    public synchronized JSONObject member(int id) {
        return members.get(id);
    }

    /** A file the server stores under /assets/, or null. */
    public byte[] asset(String path) {
        return assets.get(path);
    }

    private synchronized JSONObject member(Map<String, String> params) {
        try {
            return members.get(Integer.parseInt(params.getOrDefault("uyeId", "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JSONObject durum(int durum) throws JSONException {
        return new JSONObject().put("durum", durum);
    }

    private JSONObject text(String name, Map<String, String> params) throws JSONException {
        JSONObject texts = data.getJSONObject(name);
        String html = texts.optString(params.getOrDefault("d", "tr"), texts.getString("tr"));
        return new JSONObject().put("desc", new JSONArray().put(new JSONObject().put("data_desc", html)));
    }

    private JSONObject memberInfo(Map<String, String> params) throws JSONException {
        JSONArray uye = new JSONArray();
        JSONObject member = member(params);
        if (member != null) {
            synchronized (this) {
                JSONObject shown = new JSONObject(member.toString());
                shown.remove("sifre");
                shown.put("m_cinsiyet", member.getString("cinsiyet"));
                uye.put(shown);
            }
        }
        return new JSONObject().put("uye", uye);
    }

    private JSONObject changePassword(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        String sifre = params.get("sifre");
        if (member == null || sifre == null || sifre.isEmpty()) {
            return durum(0);
        }
        synchronized (this) {
            member.put("sifre", sifre);
        }
        return durum(1);
    }

    // resim is base64 in which the app has written "+" as "%2B" before the form encoding.
    private JSONObject saveIdPhoto(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        String side = params.get("resim_no");
        if (member == null || !("1".equals(side) || "2".equals(side))) {
            return durum(0);
        }
        byte[] image = Base64.getDecoder().decode(params.getOrDefault("resim", "").replace("%2B", "+"));
        String file = member.getInt("id") + "_" + side + ".jpg";
        assets.put("/assets/kimlikler/" + file, image);
        synchronized (this) {
            member.put("1".equals(side) ? "id_card_front" : "id_card_revrese", file);
        }
        return durum(1);
    }

    private JSONObject saveProfilePhoto(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        String slot = params.get("resim_no");
        if (member == null || !("1".equals(slot) || "2".equals(slot) || "3".equals(slot))) {
            return durum(0);
        }
        byte[] image = Base64.getDecoder().decode(params.getOrDefault("resim", "").replace("%2B", "+"));
        String file = member.getInt("id") + "_p" + slot + ".jpg";
        assets.put("/assets/profiller/" + file, image);
        synchronized (this) {
            member.put("1".equals(slot) ? "resim" : "resim" + slot, file);
        }
        return durum(1);
    }

    // ulke carries the country code; the name shown with it comes from the country list.
    private JSONObject updateProfile(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        if (member == null) {
            return durum(0);
        }
        JSONArray countries = data.getJSONArray("ulkeler");
        synchronized (this) {
            for (String field : PROFILE) {
                member.put(field, params.getOrDefault(field, member.getString(field)));
            }
            String code = params.getOrDefault("ulke", member.getString("lokasyon"));
            for (int i = 0; i < countries.length(); i++) {
                if (countries.getJSONObject(i).getString("kisa_kod").equals(code)) {
                    member.put("lokasyon", code).put("ulkem", countries.getJSONObject(i).getString("ulke"));
                }
            }
        }
        return durum(1);
    }

    private JSONObject verify(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        if (member == null) {
            return durum(0);
        }
        synchronized (this) {
            if (member.getString("id_card_front").isEmpty()) {
                return durum(2);
            }
            member.put("isim", params.getOrDefault("isim", "")).put("telefon", params.getOrDefault("telefon", "")).put("onay", 0);
        }
        return durum(1);
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        try (InputStream body = exchange.getRequestBody()) {
            params.putAll(form(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
        }
        Handler handler = handlers.get(params.getOrDefault("param", ""));
        int status = 404;
        String answer = null;
        try {
            if (handler != null) {
                answer = handler.handle(params).toString();
                status = 200;
            }
        } catch (JSONException | RuntimeException e) {
            status = 500;
        }
        if (answer == null) {
            answer = "{\"hata\":\"" + status + "\"}";
        }
        send(exchange, status, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private void asset(HttpExchange exchange) throws IOException {
        byte[] file = assets.get(exchange.getRequestURI().getPath());
        exchange.getRequestBody().close();
        if (file == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "image/jpeg", file);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
