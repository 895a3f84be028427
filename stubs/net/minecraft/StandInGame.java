// Stand-in for the game and its mod loader: starts the entrypoints named in fabric.mod.json, then
// runs one server and one client with one player in this process, one tick after each command. The
// client sees the server's inventory as the server last sent it.
package net.minecraft;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class StandInGame {
    public final Server server;
    public final class_310 client;
    private final PrintStream out;
    private final Inventory clientInventory = new Inventory();

    public StandInGame(PrintStream out) throws IOException, ReflectiveOperationException {
        this.out = out;
        // A new game stands for a new process: listeners and key bindings of an earlier one are gone.
        ClientTickEvents.END_CLIENT_TICK.clear();
        class_304.BOUND.clear();
        server = new Server(new class_3222(new Inventory(), out));
        client = new class_310(server, new Player(clientInventory), 480, 320);
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(StandInGame.class.getResourceAsStream("/fabric.mod.json"), UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each entrypoint is made through its public no-argument constructor, with all main ones
        // run before any client one; the other entrypoint forms that Fabric Loader accepts are not
        // read here.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    /** Runs one command, then one tick. */
    public void run(String line) {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "set" -> server.player.method_31548().stacks[Integer.parseInt(words[1])] = new class_1799(
                    class_7923.field_41178.item(id(words[2]), words.length > 4 ? Integer.parseInt(words[4]) : 64),
                    Integer.parseInt(words[3]));
            case "key" -> class_304.press(Integer.parseInt(words[1]));
            case "click" -> {
                if (screenOpen()) click(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
            }
            case "screen" -> {
                if (screenOpen()) {
                    class_332 context = new class_332();
                    client.field_1755.method_25394(context, -1, -1, 0);
                    context.drawn.forEach(out::println);
                }
            }
            case "inv" -> {
                Inventory inventory = server.player.method_31548();
                for (int slot = 0; slot < inventory.method_5439(); slot++) {
                    class_1799 stack = inventory.method_5438(slot);
                    if (!stack.method_7960()) out.println("slot " + slot + ": " + stack.method_7909().id() + " \u00d7" + stack.method_7947());
                }
            }
            case "xp" -> out.println("level " + server.player.field_7520 + ", points " + server.player.points);
            default -> out.println("unknown command: " + words[0]);
        }
        tick();
    }

    /**
     * The server's tasks (not while a pausing screen is open), then the client's, the last of them
     * taking in the server's inventory; then the open screen's tick and the end-of-tick listeners.
     */
    public void tick() {
        if (client.field_1755 == null || !client.field_1755.method_25421()) server.runTasks();
        if (client.field_1724 != null) client.field_1724.field_7520 = server.player.field_7520;
        // Every server stack is copied to the client on every tick, whether it changed or not,
        // where the game sends only slot updates.
        class_1799[] sent = Arrays.stream(server.player.method_31548().stacks).map(class_1799::method_7972).toArray(class_1799[]::new);
        client.execute(() -> System.arraycopy(sent, 0, clientInventory.stacks, 0, sent.length));
        client.runTasks();
        if (client.field_1755 != null) client.field_1755.method_25393();
        ClientTickEvents.END_CLIENT_TICK.onEndTick(client);
    }

    private boolean screenOpen() {
        if (client.field_1755 == null) out.println("no screen is open");
        return client.field_1755 != null;
    }

    private void click(String label, int n) {
        List<class_4185> buttons = client.field_1755.children.stream().filter(b -> b.label.getString().equals(label)).toList();
        if (buttons.size() < n) {
            out.println("no button " + label + " #" + n);
        } else {
            buttons.get(n - 1).onPress.accept(buttons.get(n - 1));
        }
    }

    /** "diamond" means minecraft:diamond. */
    private static class_2960 id(String text) {
        int colon = text.indexOf(':');
        if (colon < 0) return class_2960.method_60655("minecraft", text);
        return class_2960.method_60655(text.substring(0, colon), text.substring(colon + 1));
    }

    public static void main(String[] args) throws Exception {
        StandInGame game = new StandInGame(new PrintStream(System.out, true, UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) game.run(line);
        }
    }
}
