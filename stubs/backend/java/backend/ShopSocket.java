// Stand-in for the maker's platform shop: its order-creation WebSocket (/ws/v1/orders/create/?token=…), served with
// Java-WebSocket. Each text message is a booking request; the shop answers with the order or the refusal, then closes.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Closes any connection whose path lacks PATH with code 1008. Any other runtime error also becomes
 * a refusal, so each message gets exactly one JSON reply. startAndWait blocks until onStart
 * releases the latch, and throws if that takes over ten seconds.
 */
final class ShopSocket extends WebSocketServer {

    static final String PATH = "/ws/v1/orders/create/";

    private static final Gson GSON = new Gson();
    private final Shop shop;
    private final CountDownLatch started = new CountDownLatch(1);

    ShopSocket(Shop shop, InetSocketAddress address) {
        super(address);
        this.shop = shop;
        setReuseAddr(true);
    }

    /** Starts the server and waits until it listens. */
    void startAndWait() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("booking socket did not start");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().startsWith(PATH)) {
            conn.close(1008, "unknown path");
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Object answer;
        try {
            answer = shop.create(GSON.fromJson(message, JsonObject.class));
        } catch (Railway.Refusal refusal) {
            answer = Shop.refusal(refusal.getMessage());
        } catch (RuntimeException e) {
            answer = Shop.refusal("Неверный запрос: " + e.getMessage());
        }
        conn.send(GSON.toJson(answer));
        conn.close(1000, "done");
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
