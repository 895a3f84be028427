/*
 * Checks the XP shop end to end: each test starts a fresh game, feeds it text commands, and reads
 * back what the game printed. It also inspects the server player's inventory and XP. run and sell
 * both clear the shared output buffer first, so each returns only what its own commands printed.
 * The shop is opened with key code 86 and driven by clicking buttons by label. Its screen is
 * checked through the item icons, buttons and texts that the "screen" command prints.
 */
package com.quavonia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavonia.client.screen.QuavoNiaScreen;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.IntStream;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.Player;
import net.minecraft.StandInGame;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the mod as the stand-in game boots and joins it, from fabric.mod.json on. */
class XpShopTest {
    /**
     * The game's PrintStream writes here, so each helper's reset marks where its own output
     * starts.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private StandInGame game;

    @BeforeEach
    void boot() throws Exception {
        // A new game per test also clears the tick listeners and key bindings left by the previous
        // one.
        game = new StandInGame(new PrintStream(output, true, UTF_8));
    }

    /** What the commands print. */
    private String run(String... commands) {
        output.reset();
        for (String command : commands) game.run(command);
        return output.toString(UTF_8);
    }

    /** What a sale sent as the client sends it prints by the end of the next tick. */
    private String sell(int slot, int amount) {
        output.reset();
        // The payload goes straight to the server's receiver. tick rather than run is used so no
        // command is parsed, and no screen is open to pause the server's tasks.
        ClientPlayNetworking.send(new QuavoNiaNetwork.SellItemPayload(slot, amount));
        game.tick();
        return output.toString(UTF_8);
    }

    private class_1799 slot(int slot) {
        // Reads the server player's slot, not the client's copy, which is only refreshed during a
        // tick.
        return game.server.player.method_31548().method_5438(slot);
    }

    private void nineSellableStacks() {
        // Nine stacks of coal are one more than a page of eight, so the shop needs two pages.
        for (int slot = 0; slot < 9; slot++) game.run("set " + slot + " coal 3");
    }

    private static long count(String text, String part) {
        // With "item ", this counts the item icons drawn, one per listed stack.
        return text.lines().filter(line -> line.startsWith(part)).count();
    }

    @Test
    void keyVOpensTheShop() {
        run("key 86");
        assertInstanceOf(QuavoNiaScreen.class, game.client.field_1755);
    }

    @Test
    void shopListsSellableStacksEightToAPage() {
        // Dirt is not listed. Only the 20 diamonds reach 16, so one "×16" button appears, not two.
        String screen = run("set 0 diamond 20", "set 1 dirt 5", "set 2 iron_ingot 10", "key 86", "screen");
        assertEquals(2, count(screen, "item "));
        assertTrue(screen.contains("item minecraft:diamond") && screen.contains("item minecraft:iron_ingot"));
        assertEquals(1, count(screen, "button \u00d716"));

        // The shop is closed first, because key 86 does not open it while another screen is open.
        run("click \u2715");
        nineSellableStacks();
        screen = run("key 86", "screen");
        assertEquals(8, count(screen, "item "));
        assertTrue(screen.contains("\"Page 1 / 2\""));
        screen = run("click \u25b6", "screen");
        assertEquals(1, count(screen, "item "));
        assertTrue(screen.contains("\"Page 2 / 2\""));
        assertTrue(run("click \u25c0", "screen").contains("\"Page 1 / 2\""));
    }

    @Test
    void sellingFromTheShopPaysXpAndRefreshesTheList() {
        // 16 diamonds at 15 XP each give 240 XP and leave 4 of the 20.
        String out = run("set 0 diamond 20", "key 86", "click \u00d716", "screen");
        assertTrue(out.contains("[chat] \u00a7a+240 XP \u00a77for \u00a7f16x item"));
        assertEquals(4, slot(0).method_7947());
        // From level 0, levels cost 7, 9, …, 29 points, which adds up to 216 for 12 levels; the
        // remaining 24 are short of the 31 needed for level 13.
        assertEquals(12, game.server.player.field_7520);
        assertTrue(out.contains("\"\u00d74\"") && out.contains("\"Level: 12\""));
        // Four diamonds are fewer than 16, so the button is gone after the refresh.
        assertFalse(out.contains("button \u00d716"));
    }

    @Test
    void priceComesFromTheTable() {
        run("set 0 iron_ingot 1");
        assertEquals(5, QuavoNiaPrices.getXpValue(slot(0)));
    }

    @Test
    void pricesListedAtZeroByStackSizeAnyNamespaceAndEmpty() {
        // Each "set" gives slot, id and count, with an optional max stack size, which only applies
        // the first time that id is used.
        run("set 0 rotten_flesh 1 16", "set 1 test:sword 1 1", "set 2 test:pearl 1 16", "set 3 test:block 1 17",
                "set 4 othermod:diamond 1", "set 5 diamond 0");
        List<Integer> prices = IntStream.range(0, 6).mapToObj(slot -> QuavoNiaPrices.getXpValue(slot(slot))).toList();
        // Unlisted items get their price from the max stack size: 1 gives 0, 16 gives 5 and 17
        // gives 1. othermod:diamond is priced like diamond, and a count of 0 gives 0.
        assertEquals(List.of(0, 0, 5, 1, 15, 0), prices);
    }

    @Test
    void serverRechecksEverySale() {
        run("set 0 dirt 5", "set 1 iron_ingot 10", "set 2 diamond 5");
        assertEquals("[chat] \u00a7cThis item cannot be sold!\n", sell(0, 1));
        assertEquals(5, slot(0).method_7947());
        assertEquals(0, game.server.player.points + game.server.player.field_7520);

        // Only the 10 iron ingots held are sold, even though 64 were asked for: 10 × 5 = 50 XP.
        assertTrue(sell(1, 64).contains("+50 XP \u00a77for \u00a7f10x item"));
        assertTrue(slot(1).method_7960());

        // Slots -1 and 36 lie outside the 36-slot inventory, slot 1 is now empty, and an amount of
        // 0 sells nothing; none of these prints a reply.
        for (int[] sale : new int[][] {{-1, 1}, {36, 1}, {1, 1}, {2, 0}}) {
            assertEquals("", sell(sale[0], sale[1]));
        }
        assertEquals(5, slot(2).method_7947());
    }

    @Test
    void shopOpensOnceForAPlayerWithNoOtherScreen() {
        Player player = game.client.field_1724;
        game.client.field_1724 = null;
        run("key 86");
        assertNull(game.client.field_1755);

        game.client.field_1724 = player;
        class_437 other = new class_437(class_2561.method_43470("Other")) {};
        game.client.method_1507(other);
        run("key 86");
        assertSame(other, game.client.field_1755);

        game.client.method_1507(null);
        // Pressing directly queues both presses before a single tick.
        class_304.press(86);
        class_304.press(86);
        game.tick();
        assertInstanceOf(QuavoNiaScreen.class, game.client.field_1755);
        game.client.method_1507(null);
        game.tick();
        // The second press must be used up in the first tick, or it would reopen the shop here.
        assertNull(game.client.field_1755);
    }

    @Test
    void pageStepsBackWhenTheLastPageEmpties() {
        nineSellableStacks();
        // Selling page 2's only stack leaves one page, so the shop falls back to page 1.
        assertTrue(run("key 86", "click \u25b6", "click All", "screen").contains("\"Page 1 / 1\""));
    }
}
