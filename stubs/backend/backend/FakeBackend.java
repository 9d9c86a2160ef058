// Replacement of the app's PHP backend (api.php?param=X on the *.example hosts).
// A small HTTP server on ports 80 and 443 of this machine: it answers /api.php on every host name, dispatching
// on `param`, reads GET query and POST form fields, answers JSON in the shapes the app reads, keeps its state
// in memory, and serves the files it stores under /assets/. Its fixed content comes from data.json beside it.
// Run on its own: mvn test-compile exec:java (README).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.conscrypt.Conscrypt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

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

    /** The country code that stands for every country. */
    private static final String HEPSI = "Hepsi";
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** Rows per page of the home, likes and conversation lists; a further page starts at the row numara. */
    private static final int PAGE = 20;
    /** How long a boost keeps a member first in Uyeler, and how long a member counts as online after it was seen. */
    private static final long BOOST_TIME = 30L * 60 * 1000;
    private static final long ONLINE_TIME = 10L * 60 * 1000;

    private final JSONObject data;
    private final Random random = new Random();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<Integer, JSONObject> members = new LinkedHashMap<>();
    private final Map<String, byte[]> assets = new ConcurrentHashMap<>();
    private HttpServer http;
    private HttpsServer https;
    private ChatServer chat;
    /** The chat's messages, oldest first, and the blocks ("userid>blockid": userid blocked blockid). */
    private final List<JSONObject> messages = new ArrayList<>();
    private final Set<String> blocks = new HashSet<>();
    /** Every request served, as scheme, host, path and query (the tests' check of what travels over TLS). */
    public final Set<String> requests = ConcurrentHashMap.newKeySet();

    public FakeBackend() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(DIR, "backend", "data.json")), StandardCharsets.UTF_8));
        handlers.put("Kullanim", p -> text("Kullanim", p));
        handlers.put("Gizlilik", p -> text("Gizlilik", p));
        handlers.put("UyeBilgileri", this::memberInfo);
        handlers.put("EslesmeKontrol", this::match);
        handlers.put("Info", this::vipInfo);
        handlers.put("Paketler", this::packages);
        handlers.put("VipOl", this::becomeVip);
        handlers.put("SifreDegistir", this::changePassword);
        handlers.put("KimlikKaydet", this::saveIdPhoto);
        handlers.put("Dogrula", this::verify);
        handlers.put("UlkeGetir", p -> new JSONObject().put("ulke", data.getJSONArray("ulkeler")));
        handlers.put("ResimKaydet", this::saveProfilePhoto);
        handlers.put("UyeGuncelle", this::updateProfile);
        handlers.put("UyeDetay", this::memberDetail);
        handlers.put("BegeniAt", this::like);
        handlers.put("Uyeler", this::home);
        handlers.put("YeniUyeGetir", this::home);
        handlers.put("TercihKaydet", this::savePreference);
        handlers.put("BoostStart", p -> boost(memberByMail(p.get("mail")), false));
        handlers.put("BoostAl", p -> boost(member(p), true));
        handlers.put("BegeniGetir", p -> recordsOf(p, "begeniler", "begeni"));
        handlers.put("YeniBegeniGetir", p -> recordsOf(p, "begeniler", "begeni"));
        handlers.put("MesajGetir", this::conversations);
        handlers.put("YeniMesajGetir", this::conversations);
        handlers.put("UyeKontrol", this::checkMail);
        handlers.put("NewUyeKayit", this::register);
        handlers.put("UyeGiris", this::logIn);
        handlers.put("FaceGiris", this::googleLogIn);
        handlers.put("SosyalUyeKontrol", this::googleCheck);
        handlers.put("MesajDetay", this::conversation);
        handlers.put("MesajGonder", this::sendMessage);
        handlers.put("Hediyeler", p -> new JSONObject().put("hediye", data.getJSONArray("hediyeler")));
        handlers.put("HediyeGonder", this::sendGift);
        handlers.put("ResimGonder", this::sendImage);
        handlers.put("Engelle", p -> block(p, true));
        handlers.put("EngelKaldir", p -> block(p, false));
        handlers.put("MesajSil", this::deleteConversation);
        handlers.put("AltinEkle", this::addGold);
        handlers.put("Banner", p -> new JSONObject().put("banner", data.getJSONArray("banner")));
        handlers.put("AltinAl", this::buyGold);
        handlers.put("EnZengin", p -> ranking(false));
        handlers.put("EnPopuler", p -> ranking(true));
        handlers.put("Bildirim", this::notificationSetting);
        handlers.put("HesapKapat", this::closeAccount);
        handlers.put("BildirimGetir", this::notifications);
        handlers.put("YeniBildirimGetir", this::notifications);
        handlers.put("ZiyaretGetir", p -> recordsOf(p, "ziyaretler", "ziyaret"));
        handlers.put("YeniZiyaretGetir", p -> recordsOf(p, "ziyaretler", "ziyaret"));
        handlers.put("Yakindakiler", this::nearby);
        handlers.put("YakinGetir", this::nearby);
        handlers.put("getAltin", p -> wheelGold(member(p), null));
        handlers.put("altinGuncelle", p -> wheelGold(member(p), p.get("altin")));
        // the gift pictures and animations the server stores from the start (stubs/backend/assets)
        Path shipped = Paths.get(DIR, "backend", "assets");
        try (Stream<Path> files = Files.walk(shipped)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                assets.put("/assets/" + shipped.relativize(file).toString().replace('\\', '/'), Files.readAllBytes(file));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        new FakeBackend().start();
        System.out.println("backend replacement on ports 80 and 443, chat server at server1_ip (data.json); stop with Ctrl-C");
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
        chat = new ChatServer(URI.create(data.getString("server1_ip")).getPort()).start();
        return this;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        chat.stop();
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
        int id = members.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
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

    // Every field the screens read from UyeBilgileri (one missing stops their parsing). os, when sent, is the member's
    // push id. t_cinsiyet and t_ulke_kodu are the member's search preference: the other gender and every country
    // (HEPSI) until one is saved. Counters the member has not used yet start as data.json's "yeni_uye" gives them.
    // bildirim is the count of unread notifications, eslesme_coin the gold that matches are paid with.
    private JSONObject memberInfo(Map<String, String> params) throws JSONException {
        JSONArray uye = new JSONArray();
        JSONObject member = member(params);
        if (member != null) {
            synchronized (this) {
                String os = params.get("os");
                if (os != null && !os.isEmpty() && !"null".equals(os)) {
                    member.put("onesignal", os);
                }
                member.put("goruldu", System.currentTimeMillis());
                JSONObject shown = new JSONObject(member.toString());
                shown.remove("sifre");
                shown.put("m_cinsiyet", member.getString("cinsiyet"));
                JSONObject start = data.getJSONObject("yeni_uye");
                for (Iterator<String> keys = start.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!shown.has(key)) {
                        shown.put(key, start.get(key));
                    }
                }
                String wanted = member.optString("t_ulke_kodu", HEPSI);
                shown.put("t_cinsiyet", wantedGender(member))
                        .put("t_ulke_kodu", wanted).put("t_ulke_adi", countryName(wanted))
                        .put("ulke", member.getString("lokasyon")).put("yas", age(member)).put("vip", vip(member))
                        .put("server1_ip", data.getString("server1_ip")).put("boost_adet", boosts(member))
                        .put("boost_durum", boosting(member)).put("sira", rank(member)).put("bildirim", unread(member))
                        .put("eslesme_coin", gold(member));
                uye.put(shown);
            }
        }
        return new JSONObject().put("uye", uye);
    }

    /** The country a code stands for, from the country list; HEPSI (every country) stays as it is. */
    private String countryName(String code) throws JSONException {
        JSONArray countries = data.getJSONArray("ulkeler");
        for (int i = 0; i < countries.length(); i++) {
            if (countries.getJSONObject(i).getString("kisa_kod").equals(code)) {
                return countries.getJSONObject(i).getString("ulke");
            }
        }
        return code;
    }

    /** Gives the member the country of a code of the country list (lokasyon: the code, ulkem: its name); another does nothing. */
    private void setCountry(JSONObject member, String code) throws JSONException {
        if (!countryName(code).equals(code)) {
            member.put("lokasyon", code).put("ulkem", countryName(code));
        }
    }

    /** 1 while the member is VIP: VipOl makes it so until vip_bitis (milliseconds). */
    private static int vip(JSONObject member) {
        return member.optInt("vip") == 1 && member.optLong("vip_bitis", Long.MAX_VALUE) > System.currentTimeMillis() ? 1 : 0;
    }

    // EslesmeKontrol: another member of the wanted gender (cinsiyet) and country (ulke; HEPSI is any), picked at
    // random, for data.json's "eslesme_altin" of the member's gold. durum 0 when the gold does not cover it or nobody
    // matches.
    private synchronized JSONObject match(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        if (member == null) {
            return durum(0);
        }
        int gold = gold(member);
        int price = data.getInt("eslesme_altin");
        String country = params.getOrDefault("ulke", HEPSI);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject other : members.values()) {
            if (other != member && other.getString("cinsiyet").equals(params.get("cinsiyet"))
                    && (HEPSI.equals(country) || other.getString("lokasyon").equals(country))) {
                found.add(other);
            }
        }
        if (gold < price || found.isEmpty()) {
            return durum(0);
        }
        member.put("altin", gold - price);
        JSONObject partner = found.get(random.nextInt(found.size()));
        return durum(1).put("uye", new JSONArray().put(new JSONObject().put("es_id", String.valueOf(partner.getInt("id")))
                .put("es_tur", partner.getString("tur")).put("es_resim", partner.getString("resim"))
                .put("es_isim", partner.getString("isim")).put("es_onay", partner.getInt("onay")).put("es_vip", vip(partner))
                .put("es_kimlik", partner.optString("kimlik", "")).put("es_ulke", partner.getString("ulkem"))
                .put("es_yas", age(partner)).put("es_cinsiyet", partner.getString("cinsiyet"))));
    }

    // Info: the member's VIP state and the days it has left.
    private synchronized JSONObject vipInfo(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        if (member == null || vip(member) == 0) {
            return new JSONObject().put("vip", 0).put("vip_gun", "0");
        }
        long left = member.optLong("vip_bitis", System.currentTimeMillis()) - System.currentTimeMillis();
        return new JSONObject().put("vip", 1).put("vip_gun", String.valueOf((left + DAY - 1) / DAY));
    }

    // Paketler: the packages of one kind (tur); 1 is the VIP plans, 2 the gold packages with the member's gold (altinim).
    private JSONObject packages(Map<String, String> params) throws JSONException {
        switch (params.getOrDefault("tur", "")) {
            case "1":
                return new JSONObject().put("paketler", data.getJSONArray("vip_paketleri"));
            case "2":
                return goldPackages(params);
            default:
                return new JSONObject().put("paketler", new JSONArray());
        }
    }

    // VipOl: after a purchase of plan paket_id (1 for the first that Paketler lists) the member is VIP for the plan's
    // days, added to any days left. The purchase (json, as Play hands it to the app) must be of that plan's product.
    private synchronized JSONObject becomeVip(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        JSONArray plans = data.getJSONArray("vip_paketleri");
        int plan;
        JSONObject purchase;
        try {
            plan = Integer.parseInt(params.getOrDefault("paket_id", "")) - 1;
            purchase = new JSONObject(params.getOrDefault("json", ""));
        } catch (NumberFormatException | JSONException e) {
            return durum(0);
        }
        if (member == null || plan < 0 || plan >= plans.length()
                || !plans.getJSONObject(plan).getString("google_id").equals(purchase.optString("productId"))) {
            return durum(0);
        }
        long now = System.currentTimeMillis();
        long from = vip(member) == 1 ? member.optLong("vip_bitis", now) : now;
        member.put("vip", 1).put("vip_bitis", from + plans.getJSONObject(plan).getLong("gun") * DAY);
        return durum(1);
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

    /** The picture resim: base64 in which the app has written "+" as "%2B" before the form encoding. */
    private static byte[] image(Map<String, String> params) {
        return Base64.getDecoder().decode(params.getOrDefault("resim", "").replace("%2B", "+"));
    }

    private JSONObject saveIdPhoto(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        String side = params.get("resim_no");
        if (member == null || !("1".equals(side) || "2".equals(side))) {
            return durum(0);
        }
        byte[] image = image(params);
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
        byte[] image = image(params);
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
        synchronized (this) {
            for (String field : PROFILE) {
                member.put(field, params.getOrDefault(field, member.getString(field)));
            }
            setCountry(member, params.getOrDefault("ulke", member.getString("lokasyon")));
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

    /** Bans a member, as an operator does: the member can no longer log in, and open chat screens are told (BanAt). */
    public synchronized void ban(int id) throws JSONException {
        members.get(id).put("banli", 1);
        chat.ban(members.get(id).getString("mail"));
    }

    private static boolean validMail(String mail) {
        return mail != null && mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private synchronized JSONObject memberByMail(String mail) {
        for (JSONObject member : members.values()) {
            if (member.optString("mail").equalsIgnoreCase(mail)) {
                return member;
            }
        }
        return null;
    }

    // One account per device: a device that has registered one may register no other.
    private synchronized boolean deviceTaken(String deviceId) {
        for (JSONObject member : members.values()) {
            if (deviceId != null && !deviceId.isEmpty() && deviceId.equals(member.optString("device_id"))) {
                return true;
            }
        }
        return false;
    }

    // The app sends "&&&" for a field it has no value for.
    private static String field(Map<String, String> params, String name) {
        String value = params.getOrDefault(name, "");
        return "&&&".equals(value) ? "" : value;
    }

    /** Stores a new member with the fields the app sends on registration; tur 1 is by mail, anything else Google. */
    private synchronized int newMember(Map<String, String> params, String tur) throws JSONException {
        int id = addMember(params.getOrDefault("isim", "").replace("%20", " "), params.get("mail"), field(params, "sifre"));
        JSONObject member = members.get(id).put("tur", "1".equals(tur) ? "mail" : "google").put("fid", field(params, "fid"))
                .put("resim", field(params, "resim")).put("onesignal", params.getOrDefault("onesignal", ""))
                .put("device_id", params.getOrDefault("device_id", "")).put("banli", 0)
                .put("cinsiyet", params.getOrDefault("cinsiyet", "0")).put("dgunu", params.getOrDefault("dtarih", ""));
        setCountry(member, params.getOrDefault("ulke", ""));
        return id;
    }

    private JSONObject checkMail(Map<String, String> params) throws JSONException {
        String mail = params.get("mail");
        if (!validMail(mail)) {
            return durum(2);
        }
        if (memberByMail(mail) != null) {
            return durum(0);
        }
        return durum(deviceTaken(params.get("device_id")) ? 4 : 1);
    }

    private synchronized JSONObject register(Map<String, String> params) throws JSONException {
        JSONObject check = checkMail(params);
        if (check.getInt("durum") != 1) {
            return check;
        }
        return durum(1).put("id", newMember(params, params.get("tur")));
    }

    private synchronized JSONObject logIn(Map<String, String> params) throws JSONException {
        JSONObject member = memberByMail(params.get("mail"));
        String sifre = params.getOrDefault("sifre", "");
        if (member == null || sifre.isEmpty() || !sifre.equals(member.getString("sifre"))) {
            return durum(0);
        }
        return member.optInt("banli") == 1 ? durum(3) : durum(1).put("id", member.getInt("id"));
    }

    // FaceGiris: a known Google member logs in (2), an unknown account is registered (1); a mail registered
    // with a password is refused (0).
    private synchronized JSONObject googleLogIn(Map<String, String> params) throws JSONException {
        JSONObject member = memberByMail(params.get("mail"));
        if (member == null) {
            return deviceTaken(params.get("device_id")) ? durum(4) : durum(1).put("id", newMember(params, "2"));
        }
        if (member.getString("tur").equals("mail")) {
            return durum(0);
        }
        return member.optInt("banli") == 1 ? durum(3) : durum(2).put("id", member.getInt("id"));
    }

    // SosyalUyeKontrol: a known member logs in (0), an unknown account goes on to registration (1).
    private synchronized JSONObject googleCheck(Map<String, String> params) throws JSONException {
        String mail = params.get("mail");
        if (!validMail(mail)) {
            return durum(2);
        }
        JSONObject member = memberByMail(mail);
        if (member == null) {
            return durum(deviceTaken(params.get("device_id")) ? 4 : 1);
        }
        return member.optInt("banli") == 1 ? durum(3) : durum(0).put("id", member.getInt("id"));
    }

    /** A member's records of one kind ("ziyaretler": visits, "begeniler": likes), kept on the member visited or liked. */
    private static JSONArray records(JSONObject member, String kind) throws JSONException {
        if (!member.has(kind)) {
            member.put(kind, new JSONArray());
        }
        return member.getJSONArray(kind);
    }

    /** One record: who and when. */
    private static JSONObject record(JSONObject from) throws JSONException {
        return new JSONObject().put("id", from.getInt("id")).put("tarih", now());
    }

    /** The time as records and messages keep it (tarih, m_tarih). */
    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The age from the birth date (year-month-day, padded or not), or "" while none is set. */
    private static String age(JSONObject member) {
        String born = member.optString("dgunu", "");
        return born.isEmpty() ? "" : String.valueOf(Period.between(LocalDate.parse(born, DateTimeFormatter.ofPattern("u-M-d")),
                LocalDate.now()).getYears());
    }

    // The member uye_id as the detail screen shows it. The asker (by mail) is recorded as a visitor, unless it is
    // the member itself, and its own VIP state is my_vip.
    private JSONObject memberDetail(Map<String, String> params) throws JSONException {
        JSONArray uye = new JSONArray();
        JSONObject asker = memberByMail(params.get("mail"));
        JSONObject member = memberById(params.get("uye_id"));
        if (member != null) {
            synchronized (this) {
                if (asker != null && asker != member) {
                    records(member, "ziyaretler").put(record(asker));
                }
                int likes = records(member, "begeniler").length();
                uye.put(new JSONObject().put("id", member.getInt("id")).put("isim", member.getString("isim"))
                        .put("mail", member.getString("mail")).put("tur", member.getString("tur"))
                        .put("resim", member.getString("resim")).put("resim2", member.getString("resim2"))
                        .put("resim3", member.getString("resim3")).put("ulke", member.getString("ulkem"))
                        .put("hakkinda", member.getString("hakkinda")).put("sac", member.getString("sac"))
                        .put("goz", member.getString("goz")).put("vucut_tipi", member.getString("vucut_tipi"))
                        .put("medeni_hal", member.getString("medeni_hal")).put("boy", member.getString("boy"))
                        .put("kilo", member.getString("kilo")).put("yas", age(member))
                        .put("kimlik", member.optString("kimlik", "")).put("online", online(member))
                        .put("begeni", likes).put("opucuk", likes).put("onay", String.valueOf(member.getInt("onay")))
                        .put("acilis_ses", "").put("vip", String.valueOf(vip(member)))
                        .put("my_vip", String.valueOf(asker == null ? 0 : vip(asker)))
                        .put("whatsapp", member.getString("whatsapp")).put("instagram", member.getString("instagram")));
            }
        }
        return new JSONObject().put("uye", uye);
    }

    // uyeId likes toid: the like is recorded on toid.
    private JSONObject like(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        JSONObject liked = memberById(params.get("toid"));
        if (member == null || liked == null || member == liked) {
            return durum(0);
        }
        synchronized (this) {
            records(liked, "begeniler").put(record(member));
        }
        return durum(1);
    }

    // ---- chat (Mesaj): messages between two members (gonderen, alici), gifts, blocks and gold ----

    private synchronized JSONObject memberById(String id) {
        return member(Map.of("uyeId", id == null ? "" : id));
    }

    /** The member's gold; a member who has not had any yet has what data.json's "yeni_uye" gives. */
    private int gold(JSONObject member) throws JSONException {
        return member.optInt("altin", data.getJSONObject("yeni_uye").getInt("altin"));
    }

    /** The profile photo's address, as the chat shows it. */
    private static String photoUrl(JSONObject member) throws JSONException {
        String resim = member.getString("resim");
        return member.getString("tur").equals("mail") || resim.isEmpty() ? "http://app.example/assets/profiller/" + resim : resim;
    }

    private boolean blocked(JSONObject one, JSONObject other) throws JSONException {
        return blocks.contains(one.getInt("id") + ">" + other.getInt("id"));
    }

    private static boolean between(JSONObject message, JSONObject one, JSONObject other) throws JSONException {
        int from = message.getInt("gonderen");
        int to = message.getInt("alici");
        return from == one.getInt("id") && to == other.getInt("id") || from == other.getInt("id") && to == one.getInt("id");
    }

    /** Stores a message of a type (tur: 1 text, 2 image, 3 gift) from one member to another. */
    private synchronized void store(JSONObject from, JSONObject to, int tur, String text, String image) throws JSONException {
        LocalDateTime now = LocalDateTime.now();
        messages.add(new JSONObject().put("id", String.valueOf(messages.size() + 1)).put("gonderen", from.getInt("id"))
                .put("alici", to.getInt("id")).put("gonderen_resim", photoUrl(from)).put("alici_resim", photoUrl(to))
                .put("mesaj", text).put("mesaj_resim", image).put("tur", tur).put("durum", 1)
                .put("kimlik", from.optString("kimlik", "")).put("tarih", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                .put("m_tarih", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
    }

    // MesajDetay: the two members' messages, oldest first; tarih_durum is 1 on the first message of a day.
    // engel is 1 while the asker (gonderen) blocks the other member.
    private synchronized JSONObject conversation(Map<String, String> params) throws JSONException {
        JSONObject asker = memberById(params.get("gonderen"));
        JSONObject other = memberById(params.get("alici"));
        JSONArray list = new JSONArray();
        if (asker == null || other == null) {
            return new JSONObject().put("engel", 0).put("mesaj", list);
        }
        String day = "";
        for (JSONObject message : messages) {
            if (between(message, asker, other)) {
                list.put(new JSONObject(message.toString()).put("tarih_durum", message.getString("tarih").equals(day) ? 0 : 1));
                if (message.getInt("alici") == asker.getInt("id")) {
                    message.put("durum", 0);
                }
                day = message.getString("tarih");
            }
        }
        return new JSONObject().put("engel", blocked(asker, other) ? 1 : 0).put("mesaj", list);
    }

    // MesajGonder: a text message costs data.json's "mesaj_altin" gold. durum 0 when the sender's gold is short;
    // engel 1 (nothing stored) when either member blocks the other. altin is the sender's gold afterwards.
    private synchronized JSONObject sendMessage(Map<String, String> params) throws JSONException {
        JSONObject from = memberById(params.get("gonderen"));
        JSONObject to = memberById(params.get("alici"));
        if (from == null || to == null) {
            return durum(0).put("engel", 0).put("altin", 0);
        }
        int gold = gold(from);
        int price = data.getInt("mesaj_altin");
        if (gold < price) {
            return durum(0).put("engel", 0).put("altin", gold);
        }
        if (blocked(from, to) || blocked(to, from)) {
            return durum(1).put("engel", 1).put("altin", gold);
        }
        store(from, to, 1, params.getOrDefault("mesaj", ""), "");
        from.put("altin", gold - price);
        return durum(1).put("engel", 0).put("altin", gold - price);
    }

    // HediyeGonder: the gift hid (from data.json's "hediyeler") costs its price in gold; durum 0 when the sender's
    // gold is short. The gift is kept as a message (tur 3) showing its picture. altin is the sender's gold afterwards.
    private synchronized JSONObject sendGift(Map<String, String> params) throws JSONException {
        JSONObject from = memberById(params.get("gonderen"));
        JSONObject to = memberById(params.get("alici"));
        JSONObject gift = null;
        JSONArray gifts = data.getJSONArray("hediyeler");
        for (int i = 0; i < gifts.length(); i++) {
            if (String.valueOf(gifts.getJSONObject(i).getInt("id")).equals(params.get("hid"))) {
                gift = gifts.getJSONObject(i);
            }
        }
        if (from == null || to == null || gift == null) {
            return durum(0).put("altin", from == null ? 0 : gold(from));
        }
        int gold = gold(from);
        if (gold < gift.getInt("altin")) {
            return durum(0).put("altin", gold);
        }
        from.put("altin", gold - gift.getInt("altin"));
        store(from, to, 3, gift.getString("isim"), "http://gifts.example/assets/hediyeler/" + gift.getString("resim"));
        return durum(1).put("altin", gold - gift.getInt("altin"));
    }

    // ResimGonder: resim is a JPEG (image()); stored under /assets/mesajlar/ and kept as a message (tur 2) showing it.
    private synchronized JSONObject sendImage(Map<String, String> params) throws JSONException {
        JSONObject from = memberById(params.get("gonderen"));
        JSONObject to = memberById(params.get("alici"));
        byte[] image;
        try {
            image = image(params);
        } catch (IllegalArgumentException e) {
            return durum(0);
        }
        if (from == null || to == null || image.length == 0) {
            return durum(0);
        }
        String file = "/assets/mesajlar/" + (messages.size() + 1) + ".jpg";
        assets.put(file, image);
        store(from, to, 2, "", "http://backend.example" + file);
        return durum(1);
    }

    // Engelle / EngelKaldir: userid blocks blockid, or lifts that block (durum 0 when there is none).
    private synchronized JSONObject block(Map<String, String> params, boolean on) throws JSONException {
        JSONObject member = memberById(params.get("userid"));
        JSONObject other = memberById(params.get("blockid"));
        if (member == null || other == null || member == other) {
            return durum(0);
        }
        String key = member.getInt("id") + ">" + other.getInt("id");
        if (on) {
            blocks.add(key);
            return durum(1);
        }
        return durum(blocks.remove(key) ? 1 : 0);
    }

    // MesajSil: the two members' messages are deleted.
    private synchronized JSONObject deleteConversation(Map<String, String> params) throws JSONException {
        JSONObject one = memberById(params.get("gonderen"));
        JSONObject other = memberById(params.get("alici"));
        if (one == null || other == null) {
            return durum(0);
        }
        for (Iterator<JSONObject> it = messages.iterator(); it.hasNext(); ) {
            if (between(it.next(), one, other)) {
                it.remove();
            }
        }
        return durum(1);
    }

    // AltinEkle: altin gold (a positive amount) for the member with that mail.
    private synchronized JSONObject addGold(Map<String, String> params) throws JSONException {
        JSONObject member = memberByMail(params.get("mail"));
        int amount;
        try {
            amount = Integer.parseInt(params.getOrDefault("altin", ""));
        } catch (NumberFormatException e) {
            return durum(0);
        }
        if (member == null || amount <= 0) {
            return durum(0);
        }
        member.put("altin", gold(member) + amount);
        return durum(1);
    }

    // ---- gold market (Market) and rankings (Siralama) ----

    private synchronized JSONObject goldPackages(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        String altinim = String.valueOf(member == null ? 0 : gold(member));
        JSONArray list = new JSONArray();
        JSONArray packages = data.getJSONArray("altin_paketleri");
        for (int i = 0; i < packages.length(); i++) {
            list.put(new JSONObject(packages.getJSONObject(i).toString()).put("altinim", altinim));
        }
        return new JSONObject().put("paketler", list);
    }

    // AltinAl: after a purchase of the gold package googleid, the member gets the package's gold (miktar). The
    // purchase (json, as Play hands it to the app) must be of that package's product.
    private synchronized JSONObject buyGold(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        String product = params.getOrDefault("googleid", "");
        JSONObject purchase;
        try {
            purchase = new JSONObject(params.getOrDefault("json", ""));
        } catch (JSONException e) {
            return durum(0);
        }
        JSONArray packages = data.getJSONArray("altin_paketleri");
        for (int i = 0; i < packages.length(); i++) {
            JSONObject item = packages.getJSONObject(i);
            if (member != null && item.getString("google_id").equals(product) && product.equals(purchase.optString("productId"))) {
                member.put("altin", gold(member) + Integer.parseInt(item.getString("miktar")));
                return durum(1);
            }
        }
        return durum(0);
    }

    // EnZengin / EnPopuler: every member, the one with the most gold (or the most likes received) first; total is
    // that count. resim is the photo's address, or "" while the member has none.
    private synchronized JSONObject ranking(boolean byLikes) throws JSONException {
        List<JSONObject> ranked = new ArrayList<>();
        for (JSONObject member : members.values()) {
            ranked.add(new JSONObject().put("id", member.getInt("id")).put("userid", String.valueOf(member.getInt("id")))
                    .put("isim", member.getString("isim")).put("yas", age(member))
                    .put("resim", member.getString("resim").isEmpty() ? "" : photoUrl(member))
                    .put("total", byLikes ? records(member, "begeniler").length() : gold(member))
                    .put("kimlik", member.optString("kimlik", "")).put("online", online(member)).put("vip", vip(member)));
        }
        ranked.sort((one, other) -> other.optInt("total") - one.optInt("total"));
        JSONArray sira = new JSONArray();
        for (JSONObject entry : ranked) {
            sira.put(entry.put("total", String.valueOf(entry.getInt("total"))));
        }
        return new JSONObject().put("sira", sira);
    }

    /** The row a further page starts at (numara); 0 when none or no row is given. */
    private static int firstRow(Map<String, String> params) {
        try {
            return Math.max(0, Integer.parseInt(params.getOrDefault("numara", "0")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 1 while the member was seen (home list, own profile) within ONLINE_TIME. */
    private static int online(JSONObject member) {
        return member.optLong("goruldu") > System.currentTimeMillis() - ONLINE_TIME ? 1 : 0;
    }

    /** 1 while a boost of the member runs. */
    private static int boosting(JSONObject member) {
        return member.optLong("boost_bitis") > System.currentTimeMillis() ? 1 : 0;
    }

    /** The boosts the member has left: a VIP member starts with sistem_boost_adet, any other with yeni_uye's boost_adet. */
    private int boosts(JSONObject member) throws JSONException {
        JSONObject start = data.getJSONObject("yeni_uye");
        return member.optInt("boost_adet", start.getInt(vip(member) == 1 ? "sistem_boost_adet" : "boost_adet"));
    }

    /** The member's place in EnPopuler (1: the most likes received), or 0 while nobody has liked it. */
    private int rank(JSONObject member) throws JSONException {
        JSONArray sira = ranking(true).getJSONArray("sira");
        for (int i = 0; i < sira.length(); i++) {
            if (sira.getJSONObject(i).getInt("id") == member.getInt("id") && records(member, "begeniler").length() > 0) {
                return i + 1;
            }
        }
        return 0;
    }

    /** The gender the member searches for: the other gender until one is saved. */
    private static int wantedGender(JSONObject member) throws JSONException {
        return member.optInt("t_cinsiyet", "1".equals(member.getString("cinsiyet")) ? 2 : 1);
    }

    /** A member as the home and nearby lists show it; km is its distance from the asker (0 in the home list). */
    private static JSONObject listed(JSONObject member, String km) throws JSONException {
        return new JSONObject().put("id", member.getInt("id")).put("isim", member.getString("isim"))
                .put("resim", member.getString("resim")).put("ulke", member.getString("ulkem")).put("yas", age(member))
                .put("tur", "mail".equals(member.getString("tur")) ? "mail" : "sosyal").put("online", online(member))
                .put("cinsiyet", Integer.parseInt(member.getString("cinsiyet"))).put("km", km).put("mail", member.getString("mail"));
    }

    // Uyeler and YeniUyeGetir: the members the asker (by mail) searches for (gender, country, age range; an age of 80
    // means no upper bound, a member with no birth date passes), boosted ones first, then the newest, a page from row
    // numara on. The asker's own entry is not left out (the app leaves it out). Uyeler also gives the asker's search
    // preference, VIP state, unread notifications and boosts, and the members online (aktif), last seen first.
    private synchronized JSONObject home(Map<String, String> params) throws JSONException {
        JSONObject asker = memberByMail(params.get("mail"));
        int from = firstRow(params);
        if (asker == null) {
            return new JSONObject().put("uye", new JSONArray());
        }
        asker.put("goruldu", System.currentTimeMillis());
        JSONObject start = data.getJSONObject("yeni_uye");
        String gender = String.valueOf(wantedGender(asker));
        String country = asker.optString("t_ulke_kodu", HEPSI);
        int min = asker.optInt("kucuk_yas", start.getInt("kucuk_yas"));
        int max = asker.optInt("buyuk_yas", start.getInt("buyuk_yas"));
        List<JSONObject> found = new ArrayList<>();
        List<JSONObject> online = new ArrayList<>();
        for (JSONObject other : members.values()) {
            String age = age(other);
            if (other.getString("cinsiyet").equals(gender) && (HEPSI.equals(country) || other.getString("lokasyon").equals(country))
                    && (age.isEmpty() || Integer.parseInt(age) >= min && (max >= 80 || Integer.parseInt(age) <= max))) {
                found.add(other);
            }
            if (online(other) == 1) {
                online.add(other);
            }
        }
        found.sort((a, b) -> boosting(a) != boosting(b) ? boosting(b) - boosting(a) : b.optInt("id") - a.optInt("id"));
        online.sort((a, b) -> Long.compare(b.optLong("goruldu"), a.optLong("goruldu")));
        JSONArray uye = new JSONArray();
        for (JSONObject member : found.subList(Math.min(from, found.size()), Math.min(from + PAGE, found.size()))) {
            uye.put(listed(member, "0"));
        }
        JSONArray aktif = new JSONArray();
        for (JSONObject member : online.subList(0, Math.min(PAGE, online.size()))) {
            aktif.put(new JSONObject().put("id", member.getInt("id")).put("isim", member.getString("isim"))
                    .put("resim", member.getString("resim")).put("tur", "mail".equals(member.getString("tur")) ? "mail" : "sosyal")
                    .put("mail", member.getString("mail")));
        }
        return new JSONObject().put("uye", uye).put("aktif", aktif).put("cinsiyet", gender).put("ulke", country)
                .put("ulke_adi", HEPSI.equals(country) ? "null" : countryName(country)).put("kucuk_yas", min).put("buyuk_yas", max)
                .put("vip", vip(asker)).put("bildirim", String.valueOf(unread(asker)))
                .put("username", asker.getString("isim")).put("userpic", asker.getString("resim"))
                .put("type", "mail".equals(asker.getString("tur")) ? "mail" : "sosyal").put("boost", boosts(asker))
                .put("boost_statu", boosting(asker));
    }

    // TercihKaydet: the member's search preference, which Uyeler applies: gender 1 or 2, a country code of the list or
    // HEPSI, and an age range within 18..80.
    private synchronized JSONObject savePreference(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        String gender = params.getOrDefault("cinsiyet", "");
        String country = params.getOrDefault("ulke", "");
        int min;
        int max;
        try {
            min = Integer.parseInt(params.getOrDefault("k_yas", ""));
            max = Integer.parseInt(params.getOrDefault("b_yas", ""));
        } catch (NumberFormatException e) {
            return durum(0);
        }
        boolean known = HEPSI.equals(country) || !countryName(country).equals(country);
        if (member == null || !("1".equals(gender) || "2".equals(gender)) || !known || min < 18 || max > 80 || min > max) {
            return durum(0);
        }
        member.put("t_cinsiyet", Integer.parseInt(gender)).put("t_ulke_kodu", country).put("kucuk_yas", min).put("buyuk_yas", max);
        return durum(1);
    }

    // BoostStart (the member by mail) and BoostAl (by uyeId; VIP members only) spend one of the member's boosts and keep
    // it first in Uyeler for BOOST_TIME more; durum 0 when it has none left.
    private synchronized JSONObject boost(JSONObject member, boolean vipOnly) throws JSONException {
        if (member == null || vipOnly && vip(member) == 0 || boosts(member) <= 0) {
            return durum(0);
        }
        long now = System.currentTimeMillis();
        member.put("boost_adet", boosts(member) - 1).put("boost_bitis", Math.max(now, member.optLong("boost_bitis")) + BOOST_TIME);
        return durum(1);
    }

    // MesajGetir and YeniMesajGetir: the member's conversations, the latest message of each, latest first, a page from
    // row numara on. isim and resim are the other member's; durum 1 while that message is to the member and unread
    // (MesajDetay reads it).
    private synchronized JSONObject conversations(Map<String, String> params) throws JSONException {
        JSONArray mesaj = new JSONArray();
        JSONObject member = member(params);
        int from = firstRow(params);
        if (member != null) {
            Set<Integer> countedIds = new HashSet<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                JSONObject message = messages.get(i);
                boolean sent = message.getInt("gonderen") == member.getInt("id");
                JSONObject other = members.get(message.getInt(sent ? "alici" : "gonderen"));
                if (!sent && message.getInt("alici") != member.getInt("id") || other == null || !countedIds.add(other.getInt("id"))
                        || countedIds.size() <= from || countedIds.size() > from + PAGE) {
                    continue;
                }
                mesaj.put(new JSONObject().put("alici_mail", other.getString("mail")).put("onesignal_id", other.optString("onesignal"))
                        .put("id", Integer.parseInt(message.getString("id"))).put("isim", other.getString("isim"))
                        .put("resim", photoUrl(other)).put("mesaj", message.getString("mesaj"))
                        .put("gonderen", String.valueOf(message.getInt("gonderen"))).put("alici", String.valueOf(message.getInt("alici")))
                        .put("kimlik", other.optString("kimlik")).put("durum", sent ? 0 : message.getInt("durum"))
                        .put("tarih", message.getString("m_tarih")).put("onay", other.getInt("onay")).put("vip", vip(other))
                        .put("online", online(other)).put("tur", message.getInt("tur")));
            }
        }
        return new JSONObject().put("mesaj", mesaj);
    }

    // ---- settings (Ayarlar), notifications (Bildirimler), visitors (Ziyaretler), nearby (Yakindakiler), wheel ----

    // Bildirim: the member's notification switch (durum 1 on, 0 off), kept as bildirim_ayari.
    private synchronized JSONObject notificationSetting(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        String on = params.getOrDefault("durum", "");
        if (member == null || !("1".equals(on) || "0".equals(on))) {
            return durum(0);
        }
        member.put("bildirim_ayari", Integer.parseInt(on));
        return durum(1);
    }

    // HesapKapat: the member is removed with its messages and the likes and visits it made; durum 0 for no member.
    private synchronized JSONObject closeAccount(Map<String, String> params) throws JSONException {
        JSONObject member = member(params);
        if (member == null) {
            return durum(0);
        }
        int id = member.getInt("id");
        members.remove(id);
        messages.removeIf(message -> message.optInt("gonderen") == id || message.optInt("alici") == id);
        for (JSONObject other : members.values()) {
            for (String kind : new String[] {"begeniler", "ziyaretler"}) {
                JSONArray records = records(other, kind);
                for (int i = records.length() - 1; i >= 0; i--) {
                    if (records.getJSONObject(i).getInt("id") == id) {
                        records.remove(i);
                    }
                }
            }
        }
        return durum(1);
    }

    // BildirimGetir and YeniBildirimGetir: what happened to the member (a like, a visit, a message to it), latest first,
    // a page from row numara on. id is the member who did it, mesaj says what it did. The member has now seen them all
    // (bildirim_goruldu).
    private synchronized JSONObject notifications(Map<String, String> params) throws JSONException {
        JSONArray bildirim = new JSONArray();
        JSONObject member = member(params);
        int from = firstRow(params);
        if (member != null) {
            List<JSONObject> events = events(member);
            for (JSONObject event : events.subList(Math.min(from, events.size()), Math.min(from + PAGE, events.size()))) {
                JSONObject sender = members.get(event.getInt("id"));
                bildirim.put(event.put("resim", photoUrl(sender)).put("mesaj", sender.getString("isim") + event.getString("mesaj")));
            }
            member.put("bildirim_goruldu", now());
        }
        return new JSONObject().put("bildirim", bildirim);
    }

    /** The member's notifications (id, tarih, mesaj) from members still there, latest first, as BildirimGetir lists them. */
    private synchronized List<JSONObject> events(JSONObject member) throws JSONException {
        List<JSONObject> events = new ArrayList<>();
        String[][] kinds = {{"begeniler", " sizi beğendi"}, {"ziyaretler", " profilinizi ziyaret etti"}};
        for (String[] kind : kinds) {
            JSONArray records = records(member, kind[0]);
            for (int i = 0; i < records.length(); i++) {
                events.add(new JSONObject().put("id", records.getJSONObject(i).getInt("id"))
                        .put("tarih", records.getJSONObject(i).getString("tarih")).put("mesaj", kind[1]));
            }
        }
        for (JSONObject message : messages) {
            if (message.getInt("alici") == member.getInt("id")) {
                events.add(new JSONObject().put("id", message.getInt("gonderen")).put("tarih", message.getString("m_tarih"))
                        .put("mesaj", " size mesaj gönderdi"));
            }
        }
        events.removeIf(event -> !members.containsKey(event.optInt("id")));
        events.sort((one, other) -> other.optString("tarih").compareTo(one.optString("tarih")));
        return events;
    }

    /** The bell's count (bildirim): the member's notifications that came after it last opened them. */
    private synchronized int unread(JSONObject member) throws JSONException {
        String seen = member.optString("bildirim_goruldu", "");
        int count = 0;
        for (JSONObject event : events(member)) {
            if (event.getString("tarih").compareTo(seen) > 0) {
                count++;
            }
        }
        return count;
    }

    // BegeniGetir, YeniBegeniGetir (kind "begeniler", listed as begeni) and ZiyaretGetir, YeniZiyaretGetir ("ziyaretler",
    // listed as ziyaret): who liked the member, or visited its profile (UyeDetay), one row each with its latest record,
    // latest first, a page from row numara on; durum 1 where the member has liked or visited them back.
    private synchronized JSONObject recordsOf(Map<String, String> params, String kind, String list) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONObject member = member(params);
        int from = firstRow(params);
        if (member != null) {
            JSONArray records = records(member, kind);
            Set<Integer> countedIds = new HashSet<>();
            for (int i = records.length() - 1; i >= 0; i--) {
                JSONObject other = members.get(records.getJSONObject(i).getInt("id"));
                if (other == null || !countedIds.add(other.getInt("id"))
                        || countedIds.size() <= from || countedIds.size() > from + PAGE) {
                    continue;
                }
                boolean back = false;
                JSONArray theirs = records(other, kind);
                for (int j = 0; j < theirs.length(); j++) {
                    back |= theirs.getJSONObject(j).getInt("id") == member.getInt("id");
                }
                rows.put(new JSONObject().put("id", other.getInt("id")).put("isim", other.getString("isim"))
                        .put("resim", photoUrl(other)).put("tarih", records.getJSONObject(i).getString("tarih"))
                        .put("durum", back ? 1 : 0));
            }
        }
        return new JSONObject().put(list, rows);
    }

    /** Kilometres between the centres of two members' countries (data.json's ulke_konumlari), or -1 when one is unknown. */
    private long distance(JSONObject one, JSONObject other) throws JSONException {
        JSONObject places = data.getJSONObject("ulke_konumlari");
        JSONArray onePlace = places.optJSONArray(one.getString("lokasyon"));
        JSONArray otherPlace = places.optJSONArray(other.getString("lokasyon"));
        if (onePlace == null || otherPlace == null) {
            return -1;
        }
        double lat1 = Math.toRadians(onePlace.getDouble(0));
        double lat2 = Math.toRadians(otherPlace.getDouble(0));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(otherPlace.getDouble(1) - onePlace.getDouble(1));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)));
    }

    // Yakindakiler and YakinGetir: the other members whose distance from the asker (by mail) is known, the nearest first
    // (then the newest), a page from row numara on; km is the distance. Yakindakiler also lists the members online (aktif).
    private synchronized JSONObject nearby(Map<String, String> params) throws JSONException {
        JSONObject asker = memberByMail(params.get("mail"));
        int from = firstRow(params);
        JSONArray uye = new JSONArray();
        JSONArray aktif = new JSONArray();
        if (asker != null) {
            List<JSONObject> found = new ArrayList<>();
            Map<Integer, Long> km = new HashMap<>();
            for (JSONObject other : members.values()) {
                long d = distance(asker, other);
                if (other != asker && d >= 0) {
                    found.add(other);
                    km.put(other.getInt("id"), d);
                }
                if (other != asker && online(other) == 1) {
                    aktif.put(new JSONObject().put("id", other.getInt("id")).put("isim", other.getString("isim")));
                }
            }
            found.sort((a, b) -> !km.get(a.optInt("id")).equals(km.get(b.optInt("id")))
                    ? Long.compare(km.get(a.optInt("id")), km.get(b.optInt("id"))) : b.optInt("id") - a.optInt("id"));
            for (JSONObject member : found.subList(Math.min(from, found.size()), Math.min(from + PAGE, found.size()))) {
                uye.put(listed(member, String.valueOf(km.get(member.getInt("id")))));
            }
        }
        return new JSONObject().put("uye", uye).put("aktif", aktif);
    }

    // getAltin: the member's gold and what a spin of the wheel costs (cark, data.json's cark). altinGuncelle: the
    // member's gold after a spin, as the app computed it; taken only when it is the gold less one spin's cost.
    private synchronized JSONObject wheelGold(JSONObject member, String altin) throws JSONException {
        if (member == null) {
            return durum(0);
        }
        try {
            int total = altin == null ? -1 : Integer.parseInt(altin);
            if (total >= 0 && total == gold(member) - data.getInt("cark")) {
                member.put("altin", total);
            }
        } catch (NumberFormatException e) {
            return durum(0);
        }
        return new JSONObject().put("altin", gold(member)).put("cark", data.getInt("cark"));
    }

    private void api(HttpExchange exchange) throws IOException {
        seen(exchange);
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        try (InputStream body = exchange.getRequestBody()) {
            params.putAll(form(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
        }
        Handler handler = handlers.get(params.getOrDefault("param", ""));
        int status = HttpURLConnection.HTTP_NOT_FOUND;
        String answer = null;
        try {
            if (handler != null) {
                answer = handler.handle(params).toString();
                status = HttpURLConnection.HTTP_OK;
            }
        } catch (JSONException | RuntimeException e) {
            status = HttpURLConnection.HTTP_INTERNAL_ERROR;
        }
        if (answer == null) {
            answer = "{\"hata\":\"" + status + "\"}";
        }
        send(exchange, status, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private void asset(HttpExchange exchange) throws IOException {
        seen(exchange);
        byte[] file = assets.get(exchange.getRequestURI().getPath());
        exchange.getRequestBody().close();
        if (file == null) {
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", new byte[0]);
        } else {
            send(exchange, HttpURLConnection.HTTP_OK,
                    exchange.getRequestURI().getPath().endsWith(".html") ? "text/html; charset=utf-8" : "image/jpeg", file);
        }
    }

    private void seen(HttpExchange exchange) {
        requests.add((exchange instanceof HttpsExchange ? "https://" : "http://") + exchange.getRequestHeaders().getFirst("Host")
                + exchange.getRequestURI());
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
