package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the three stand-in servers on 127.0.0.1 and points the app's URL settings at them.
 * The tests start them through startOnce(); README tells how to run them alone.
 */
public class StubServers {
    private static StubServers running;
    public final AppServer app;
    public final GameServer game;
    public final AstroServer astro;

    private StubServers(int apiPort, int gamePort, int astroPort) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("selririo.seed", "stubs/server/seed.json"))),
                StandardCharsets.UTF_8)).getAsJsonObject();
        app = new AppServer(apiPort, seed);
        game = new GameServer(gamePort, seed);
        astro = new AstroServer(astroPort, seed);
        System.setProperty("selririo.api.url", app.base);
        System.setProperty("selririo.game.url", game.base);
        System.setProperty("selririo.astro.url", astro.base);
    }

    /** Starts the servers on free ports, once for the whole run, and sets the three URL settings. */
    public static synchronized StubServers startOnce() throws IOException {
        if (running == null) {
            running = new StubServers(0, 0, 0);
        }
        return running;
    }

    /** Runs the servers on the given ports (default 8080, 8081, 8082) until stopped. */
    public static void main(String[] args) throws IOException {
        StubServers servers = new StubServers(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Integer.parseInt(args[1]) : 8081, args.length > 2 ? Integer.parseInt(args[2]) : 8082);
        System.out.println("app API: " + servers.app.base + "\ngames: " + servers.game.base + "\nastrology: " + servers.astro.base);
    }
}
