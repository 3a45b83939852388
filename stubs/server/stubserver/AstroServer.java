/*
 * Answers astrology requests with generated text rather than stored forecasts: the mood words come
 * from the hash of the sign plus today's date, month or year, so one sign gets the same text all
 * day or month.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the astrology API (Api_horoscope): no served package forecasts, so its text
 * is put together from the sign and the date. Basic credentials are required.
 */
public class AstroServer extends StubSupport {
    private static final String[] MOODS = {"calm", "bold", "curious", "patient", "cheerful", "steady"};
    private static final String[] TOPICS = {"personal_life", "profession", "health", "emotions", "travel", "luck"};
    private final JsonObject seed;
    /** The Authorization header of the last request. */
    public volatile String authorization;

    public AstroServer(int port, JsonObject seed) throws IOException {
        super(port);
        this.seed = seed;
    }

    @Override
    void handle(HttpExchange ex, String path) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        authorization = auth;
        if (auth == null || !auth.startsWith("Basic ")) {
            send(ex, 401, map("status", false, "msg", "Basic credentials required"));
            return;
        }
        String sign = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        boolean known = false;
        for (JsonElement s : seed.getAsJsonArray("signs")) {
            known |= s.getAsString().equals(sign);
        }
        if (!known) {
            send(ex, 404, map("status", false, "msg", "Unknown sign " + sign));
            return;
        }
        String name = Character.toUpperCase(sign.charAt(0)) + sign.substring(1);
        LocalDate today = LocalDate.now();
        if (path.startsWith("sun_sign_prediction/daily/")) {
            JsonObject prediction = new JsonObject();
            for (String topic : TOPICS) {
                prediction.addProperty(topic, name + ": a " + mood(sign + today + topic) + " day for your " + topic.replace('_', ' ') + ".");
            }
            send(ex, 200, map("status", true, "sun_sign", name, "prediction_date", today.toString(), "prediction", prediction));
        } else if (path.startsWith("horoscope_prediction/monthly/")) {
            List<String> text = new ArrayList<>();
            text.add(name + ", " + today.getMonth() + " " + today.getYear() + " asks you to be " + mood(sign + today.getMonth()) + ".");
            text.add("The second half of the month suits " + mood(sign + today.getYear()) + " plans.");
            send(ex, 200, map("status", true, "sun_sign", name, "prediction_month", today.getMonth() + " " + today.getYear(), "monthly_prediction", text));
        } else {
            send(ex, 404, map("status", false, "msg", "Not found"));
        }
    }

    private static String mood(String key) {
        return MOODS[Math.floorMod(key.hashCode(), MOODS.length)];
    }
}
