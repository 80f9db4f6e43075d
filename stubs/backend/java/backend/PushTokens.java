// Part of the backend stand-in: the push-token registration (POST yandex_appmetrica/create). Push delivery itself is an
// outside service and is not rebuilt; the backend only keeps which phone and app instance each token was sent with.
package backend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PushTokens {

    /** One registration: the phone (without "+") and the Firebase app instance id, null when none was sent. */
    public record Registration(String phone, String appInstanceId) {}

    private final Map<String, Registration> byToken = new ConcurrentHashMap<>();

    /** The form fields token and phone are required, app_instance_id optional; a token sent again is moved to the new phone. */
    Map<String, Object> register(Map<String, List<String>> form) {
        String token = field(form, "token"), phone = field(form, "phone"), instance = field(form, "app_instance_id");
        if (token == null || phone == null) {
            throw new Railway.Refusal("Нужны токен и телефон");
        }
        byToken.put(token, new Registration(phone, instance));
        return Railway.obj("status", "success", "token", token, "phone", phone, "app_instance_id", instance);
    }

    /** The registration of token, or null. */
    public Registration get(String token) {
        return byToken.get(token);
    }

    private static String field(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null || values.get(0).isBlank() ? null : values.get(0);
    }
}
