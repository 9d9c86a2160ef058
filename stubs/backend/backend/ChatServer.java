// Replacement of the app's chat server (socket.io), on netty-socketio.
// A chat screen joins with `join` (kimlik, member id) and its socket goes into the room of that member id.
// `GidenMesaj` carries a message as positional fields; it reaches the room of its receiver as `GelenMesaj`, an
// object with the fields of a MesajDetay message. `refresh` is accepted. ban(mail) tells every socket, as
// `BanAt`, that the member with that mail is banned. FakeBackend starts and stops it; UyeBilgileri's server1_ip
// gives its address.
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.MultiTypeArgs;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ChatServer {
    /** The fields of a message, in the order GidenMesaj sends them; a text or a gift adds the sender's gold, not passed on. */
    private static final String[] FIELDS = {"id", "gonderen_resim", "alici_resim", "mesaj", "kimlik", "mesaj_resim",
        "tarih", "tur", "alici", "gonderen", "durum", "tarih_durum", "m_tarih"};
    private static final String[] NUMBERS = {"tur", "alici", "gonderen", "durum", "tarih_durum"};

    private final SocketIOServer server;

    ChatServer(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addMultiTypeEventListener("join", (client, args, ack) -> client.joinRoom(String.valueOf(args.<Object>get(1))),
                Object.class, Object.class);
        Class<?>[] messageTypes = new Class<?>[FIELDS.length + 1];
        Arrays.fill(messageTypes, Object.class);
        server.addMultiTypeEventListener("GidenMesaj", (client, args, ack) -> {
            Map<String, Object> incoming = message(args);
            server.getRoomOperations(String.valueOf(incoming.get("alici"))).sendEvent("GelenMesaj", incoming);
        }, messageTypes);
        server.addEventListener("refresh", Object.class, (client, data, ack) -> { });
    }

    ChatServer start() {
        server.start();
        return this;
    }

    // netty's graceful shutdown frees the port at once, then waits two quiet seconds per thread group: not the caller.
    void stop() {
        Thread stopping = new Thread(server::stop, "ChatServer-stop");
        stopping.setDaemon(true);
        stopping.start();
    }

    /** Tells every connected chat screen that the member with this mail is banned. */
    public void ban(String mail) {
        server.getBroadcastOperations().sendEvent("BanAt", Collections.singletonMap("mail", mail));
    }

    private static Map<String, Object> message(MultiTypeArgs args) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int i = 0; i < FIELDS.length; i++) {
            String value = String.valueOf(args.<Object>get(i));
            fields.put(FIELDS[i], Arrays.asList(NUMBERS).contains(FIELDS[i]) ? Integer.valueOf(value) : value);
        }
        return fields;
    }
}
