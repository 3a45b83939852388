/*
 * Builds each game list from the seed on request and points its cover and play URLs back at this
 * server, which answers them with generated PNGs and pages.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the web game catalogue (Api_game): GET games?id=token lists the games of
 * seed.json, each with a cover image and a page to play it, both served here.
 */
public class GameServer extends StubSupport {
    private final JsonObject seed;

    public GameServer(int port, JsonObject seed) throws IOException {
        super(port);
        this.seed = seed;
    }

    @Override
    void handle(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("cover/")) {
            send(ex, 200, "image/png", placeholderPng(path));
        } else if (path.startsWith("play/")) {
            sendPage(ex, "Playing " + path.substring(5));
        } else if (path.equals("games")) {
            Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
            if (query.getOrDefault("id", "").isEmpty()) {
                send(ex, 401, map("message", "A token is required"));
                return;
            }
            List<Map<String, Object>> games = new ArrayList<>();
            for (JsonElement el : seed.getAsJsonArray("games")) {
                String code = el.getAsJsonObject().get("code").getAsString();
                games.add(map("code", code, "name", map("en", el.getAsJsonObject().get("name").getAsString()),
                        "assets", map("cover", base + "cover/" + code + ".png"), "url", base + "play/" + code));
            }
            send(ex, 200, map("games", games));
        } else {
            send(ex, 404, map("message", "Not found"));
        }
    }
}
