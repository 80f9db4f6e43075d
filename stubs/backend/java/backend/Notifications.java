// Stand-in for the maker's backend: in-app notifications per push token (GET notifications, PATCH notifications/<id>/), made by
// the backend's own events: a booking, a paid order, a refund, free places on a train someone subscribed to. Push delivery is an
// outside service and is not rebuilt: a notification is only kept here until the app reads it.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Notifications {

    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    /** recipient: a phone (the user's orders) or a push token (a subscription). */
    private static final class Note {
        final int id;
        final String recipient, title, message, created;
        final Map<String, Object> data;
        boolean read;
        String updated;

        Note(int id, String recipient, String title, String message, Map<String, Object> data) {
            this.id = id;
            this.recipient = recipient;
            this.title = title;
            this.message = message;
            this.data = data;
            created = updated = CREATED.format(LocalDateTime.now());
        }

        Map<String, Object> json() {
            return Railway.obj("id", id, "title", title, "formatted_message", message, "is_read", read, "created", created,
                    "updated", updated, "data", data);
        }
    }

    /** Free places wanted on a train from → to leaving on date. */
    private record Subscription(String pushToken, String train, String from, String to, LocalDate date) {}

    private final List<Note> notes = new ArrayList<>();
    private final Map<String, String> phones = new HashMap<>();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private int nextId = 1;

    /** The phone a push token's app is signed in with: the notifications of that phone's orders go to the token too. */
    synchronized void register(String pushToken, String phone) {
        phones.put(pushToken, phone);
    }

    /** A wish for free places on train from → to on date; the first place freed there is told once to the push token. */
    public synchronized void subscribe(String pushToken, String train, String from, String to, LocalDate date) {
        subscriptions.add(new Subscription(pushToken, train, from, to, date));
    }

    synchronized void send(String recipient, String title, String message, Map<String, Object> data) {
        Map<String, Object> full = Railway.obj("type", "system", "order_id", null, "station_from", "", "station_to", "",
                "dep_date", "", "custom", Railway.obj("directions", List.of()));
        full.putAll(data);
        notes.add(new Note(nextId++, recipient, title, message, full));
    }

    /** A place of train from → to on date is free again: the subscriptions that match hear of it, once. */
    synchronized void placeFreed(String train, String from, String to, LocalDate date) {
        subscriptions.removeIf(s -> {
            boolean match = s.train().equals(train) && s.from().equals(from) && s.to().equals(to) && s.date().equals(date);
            if (match) {
                send(s.pushToken(), "Появились места", "На поезд " + train + " " + DATE.format(date) + " появились свободные места",
                        Railway.obj("type", "place_subscription", "station_from", from, "station_to", to, "dep_date", DATE.format(date)));
            }
            return match;
        });
    }

    /** GET notifications (Authorization: RegistrationToken <push token>): newest first; PATCH notifications/<id>/ (is_read). */
    void handle(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("RegistrationToken ") ? auth.substring("RegistrationToken ".length()) : null;
        String[] path = ex.getRequestURI().getPath().split("/");
        synchronized (this) {
            if (token == null || token.equals("null")) {
                Orders.json(ex, 401, Railway.obj("message", "Нет токена"));
                return;
            }
            String phone = phones.get(token);
            List<Note> own = notes.stream().filter(n -> n.recipient.equals(token) || n.recipient.equals(phone)).toList();
            if (ex.getRequestMethod().equals("GET")) {
                List<Object> newestFirst = new ArrayList<>(own.stream().map(Note::json).toList());
                Collections.reverse(newestFirst);
                Orders.json(ex, 200, newestFirst);
                return;
            }
            Note note = path.length > 2 ? own.stream().filter(n -> String.valueOf(n.id).equals(path[2])).findFirst().orElse(null) : null;
            if (note == null) {
                Orders.json(ex, 404, Railway.obj("message", "Уведомление не найдено"));
                return;
            }
            String isRead = Railway.value(Orders.form(ex), "is_read");
            note.read = "1".equals(isRead) || "true".equals(isRead);
            note.updated = CREATED.format(LocalDateTime.now());
            Orders.json(ex, 200, note.json());
        }
    }
}
