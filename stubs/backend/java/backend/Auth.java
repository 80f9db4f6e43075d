// Stand-in for the maker's sign-in service: SMS codes and user tokens, kept in memory. SMS delivery is not rebuilt: the code
// is kept here and also answered in the request's reply (the field "code").
package backend;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Auth {

    /** A refused request: its HTTP status and the platform's error body {"message", "errors": [{…, "timeout"}]}. */
    static final class Denial extends RuntimeException {
        final int status;
        final Integer timeout;

        Denial(int status, String message, Integer timeout) {
            super(message);
            this.status = status;
            this.timeout = timeout;
        }

        Map<String, Object> body() {
            return Railway.obj("message", getMessage(), "errors", List.of(Railway.obj("scope", "auth", "message", getMessage(),
                    "code", String.valueOf(status), "timeout", timeout)));
        }
    }

    /** A code sent to a phone, and whether the phone has given it back. */
    private record Code(String code, Instant sent, boolean verified) {}

    private record User(String phone, Instant expires) {}

    /** A phone may ask for a new code once a minute. */
    private static final Duration RESEND = Duration.ofSeconds(60);
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();

    /** POST auth/users/logon/otp (phone): sends a new four-digit code. */
    synchronized Map<String, Object> requestCode(Map<String, List<String>> form) {
        String phone = phone(form);
        Code last = codes.get(phone);
        long wait = last == null ? 0 : RESEND.minus(Duration.between(last.sent(), Instant.now())).toSeconds();
        if (wait > 0) {
            throw new Denial(429, "Too many requests", (int) wait);
        }
        Code code = new Code(String.format("%04d", random.nextInt(10000)), Instant.now(), false);
        codes.put(phone, code);
        return Railway.obj("message", "SMS sent", "_next", Railway.obj("step", "verify-otp"), "code", code.code());
    }

    /** POST auth/users/logon/verify-otp (phone, code). */
    synchronized Map<String, Object> verifyCode(Map<String, List<String>> form) {
        String phone = phone(form);
        Code code = codes.get(phone);
        if (code == null || !code.code().equals(Railway.value(form, "code"))) {
            throw new Denial(400, "Invalid code", null);
        }
        codes.put(phone, new Code(code.code(), code.sent(), true));
        return Railway.obj("message", "Code verified");
    }

    /** POST auth/users/token (phone, password = the verified code, ttl in seconds): a token for the phone. */
    synchronized Map<String, Object> issueToken(Map<String, List<String>> form) {
        String phone = phone(form);
        Code code = codes.get(phone);
        if (code == null || !code.verified() || !code.code().equals(Railway.value(form, "password"))) {
            throw new Denial(401, "Invalid credentials", null);
        }
        codes.remove(phone);
        String ttl = Railway.value(form, "ttl");
        String token = UUID.randomUUID().toString();
        tokens.put(token, new User(phone, Instant.now().plusSeconds(ttl == null ? 86400 : Long.parseLong(ttl))));
        return Railway.obj("token", token, "refresh_token", UUID.randomUUID().toString());
    }

    /** The code last sent to a phone (what its SMS would carry); null when none is pending. */
    public synchronized String sentCode(String phone) {
        Code code = codes.get(phone);
        return code == null ? null : code.code();
    }

    /** The phone a token was issued to; null for an unknown or expired token. */
    public synchronized String phoneOf(String token) {
        User user = tokens.get(token);
        return user == null || user.expires().isBefore(Instant.now()) ? null : user.phone();
    }

    /** 7 and ten digits. */
    private static String phone(Map<String, List<String>> form) {
        String phone = Railway.value(form, "phone");
        if (phone == null || !phone.matches("7\\d{10}")) {
            throw new Denial(400, "Invalid phone number", null);
        }
        return phone;
    }
}
