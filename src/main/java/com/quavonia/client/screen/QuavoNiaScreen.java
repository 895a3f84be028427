/*
 * Client screen that lists each inventory slot whose item has a positive price, eight rows per
 * page, with buttons to sell one, sixteen or the whole stack. On init the list is rebuilt from the
 * local inventory, and widgets are created for the current page. Render draws the rows from the
 * same list and page. A sell button sends a SellItemPayload and records that row as pending.
 * method_25393 then waits for the slot's count to change before rebuilding the list and the
 * widgets.
 */
package com.quavonia.client.screen;

import com.quavonia.QuavoNiaNetwork;
import com.quavonia.QuavoNiaPrices;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class QuavoNiaScreen extends class_437 {

    private static final int BG_WIDTH = 340;
    private static final int BG_HEIGHT = 260;
    private static final int ITEMS_PER_PAGE = 8;
    private static final int ROW_HEIGHT = 24;
    private static final int ROWS_START_Y = 42;

    /**
     * Zero-based page index. As an instance field it survives method_41843 rebuilds, and
     * method_25393 clamps it when the list shrinks.
     */
    private int page = 0;

    @Environment(EnvType.CLIENT)
    private record SlotEntry(int inventorySlot, class_1799 stack, int xpPer) {}

    private final List<SlotEntry> sellableSlots = new ArrayList<>();

    /** The row of the last sale, until the client inventory shows the server's answer to it. */
    private SlotEntry pendingSale;

    public QuavoNiaScreen() {
        super(class_2561.method_43470("XP Shop"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        refreshSellableSlots();

        // Centers the 340x260 panel; e.g. on a screen 854 wide, cx is (854-340)/2 = 257. Render
        // computes the same origin, so the buttons line up with the drawn rows.
        int cx = (this.field_22789 - BG_WIDTH) / 2;
        int cy = (this.field_22790 - BG_HEIGHT) / 2;

        // Prev / Next
        method_37063(class_4185.method_46430(class_2561.method_43470("\u25c0"), btn -> {
            // Changing page calls method_41843 so that the sell buttons are recreated for the rows
            // of the new page.
            if (page > 0) { page--; method_41843(); }
        }).method_46434(cx + BG_WIDTH / 2 - 30, cy + BG_HEIGHT - 22, 20, 14).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("\u25b6"), btn -> {
            // The last page index is (size-1)/8: 17 entries give 2 (three pages), 16 give 1, and
            // an empty list gives 0.
            if (page < Math.max(0, (sellableSlots.size() - 1) / ITEMS_PER_PAGE)) { page++; method_41843(); }
        }).method_46434(cx + BG_WIDTH / 2 + 10, cy + BG_HEIGHT - 22, 20, 14).method_46431());

        // Close button
        method_37063(class_4185.method_46430(class_2561.method_43470("\u2715"), btn -> this.method_25419())
                .method_46434(cx + BG_WIDTH - 20, cy + 4, 14, 14).method_46431());

        // Sell buttons for each visible row
        int startIndex = page * ITEMS_PER_PAGE;
        for (int i = 0; i < ITEMS_PER_PAGE; i++) {
            int idx = startIndex + i;
            if (idx >= sellableSlots.size()) break;
            SlotEntry entry = sellableSlots.get(idx);
            int rowY = cy + ROWS_START_Y + i * ROW_HEIGHT;

            // rowIndex is relative to the page; sellItem adds the current page offset when the
            // button is pressed.
            int rowIndex = i; // capture

            // ×1
            method_37063(class_4185.method_46430(class_2561.method_43470("\u00d71"), btn -> sellItem(rowIndex, 1))
                    .method_46434(cx + 208, rowY + 1, 30, 14).method_46431());

            // ×16
            if (entry.stack.method_7947() >= 16) {
                method_37063(class_4185.method_46430(class_2561.method_43470("\u00d716"), btn -> sellItem(rowIndex, 16))
                        .method_46434(cx + 242, rowY + 1, 34, 14).method_46431());
            }

            // All
            method_37063(class_4185.method_46430(class_2561.method_43470("All"), btn -> sellItem(rowIndex, entry.stack.method_7947()))
                    .method_46434(cx + 280, rowY + 1, 34, 14).method_46431());
        }
    }

    /**
     * Rebuilds from scratch; with no player the list stays empty and the empty message is shown.
     * Slots priced at 0, such as table entries set to 0 and unlisted single-stack items, are left
     * out.
     */
    private void refreshSellableSlots() {
        sellableSlots.clear();
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;

        for (int i = 0; i < mc.field_1724.method_31548().method_5439(); i++) {
            class_1799 stack = mc.field_1724.method_31548().method_5438(i);
            if (stack.method_7960()) continue;
            int xp = QuavoNiaPrices.getXpValue(stack);
            if (xp > 0) {
                sellableSlots.add(new SlotEntry(i, stack.method_7972(), xp));
            }
        }
    }

    private void sellItem(int rowIndex, int amount) {
        int idx = page * ITEMS_PER_PAGE + rowIndex;
        // Indexes with the page at press time, so the entry matches the row drawn on that page.
        if (idx >= sellableSlots.size()) return;
        SlotEntry entry = sellableSlots.get(idx);

        ClientPlayNetworking.send(new QuavoNiaNetwork.SellItemPayload(entry.inventorySlot, amount));
        // The server's answer reaches the client inventory some ticks later, and method_25393
        // waits for it.
        pendingSale = entry;
    }

    @Override
    public void method_25393() {
        class_310 mc = class_310.method_1551();
        // Refreshes once the sold slot no longer holds the listed count, then clamps the page.
        // After rows disappear, the view never points past the last page.
        if (pendingSale == null || mc.field_1724 == null) return;
        // Keeps waiting while the slot still holds the listed count. A sale that leaves the count
        // unchanged therefore never triggers a refresh, and a second sale sent before the answer
        // replaces pendingSale.
        if (mc.field_1724.method_31548().method_5438(pendingSale.inventorySlot).method_7947() == pendingSale.stack.method_7947()) return;
        pendingSale = null;
        refreshSellableSlots();
        int maxPage = Math.max(0, (sellableSlots.size() - 1) / ITEMS_PER_PAGE);
        // Example: with 9 entries on page 1, selling out the 9th leaves 8, so maxPage becomes 0
        // and the view moves back to page 0.
        if (page > maxPage) page = maxPage;
        method_41843();
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        // Dims the whole screen with translucent black before the panel is drawn over it.
        g.method_25294(0, 0, field_22789, field_22790, 0xA0000000);

        int cx = (this.field_22789 - BG_WIDTH) / 2;
        int cy = (this.field_22790 - BG_HEIGHT) / 2;

        // Background panel
        g.method_25294(cx, cy, cx + BG_WIDTH, cy + BG_HEIGHT, 0xEE0D1520);
        // Four one-pixel fills draw the panel border: the top, bottom, left and right edges.
        g.method_25294(cx, cy, cx + BG_WIDTH, cy + 1, 0xFF4AABFF);
        g.method_25294(cx, cy + BG_HEIGHT - 1, cx + BG_WIDTH, cy + BG_HEIGHT, 0xFF4AABFF);
        g.method_25294(cx, cy, cx + 1, cy + BG_HEIGHT, 0xFF4AABFF);
        g.method_25294(cx + BG_WIDTH - 1, cy, cx + BG_WIDTH, cy + BG_HEIGHT, 0xFF4AABFF);

        // Title + XP level
        g.method_51433(field_22793, "\u2726 XP Shop \u2726", cx + 10, cy + 7, 0xFF4AABFF, false);
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 != null) {
            g.method_51433(field_22793, "Level: " + mc.field_1724.field_7520, cx + 130, cy + 7, 0xFF80FF40, false);
        }

        // Header line
        g.method_25294(cx + 6, cy + 20, cx + BG_WIDTH - 6, cy + 21, 0xFF1A3A6A);

        // Column headers
        g.method_51433(field_22793, "Item", cx + 30, cy + 24, 0xFF888888, false);
        g.method_51433(field_22793, "Qty", cx + 168, cy + 24, 0xFF888888, false);
        g.method_51433(field_22793, "XP", cx + 192, cy + 24, 0xFF888888, false);

        // Divider
        g.method_25294(cx + 6, cy + 34, cx + BG_WIDTH - 6, cy + 35, 0xFF1A3A6A);

        // Item rows
        int startIndex = page * ITEMS_PER_PAGE;
        for (int i = 0; i < ITEMS_PER_PAGE; i++) {
            int idx = startIndex + i;
            if (idx >= sellableSlots.size()) break;
            SlotEntry entry = sellableSlots.get(idx);
            int rowY = cy + ROWS_START_Y + i * ROW_HEIGHT;

            // Hover highlight
            if (mouseX >= cx + 6 && mouseX <= cx + BG_WIDTH - 6 && mouseY >= rowY && mouseY < rowY + ROW_HEIGHT) {
                g.method_25294(cx + 6, rowY, cx + BG_WIDTH - 6, rowY + ROW_HEIGHT, 0x18FFFFFF);
            }

            g.method_51427(entry.stack, cx + 8, rowY + 4);

            String name = entry.stack.method_7964().getString();
            // Names over 15 characters are cut to 13 plus an ellipsis, e.g. a 20-character name
            // shows as 14 characters.
            if (name.length() > 15) name = name.substring(0, 13) + "\u2026";
            g.method_51433(field_22793, name, cx + 28, rowY + 8, 0xFFFFFFFF, false);

            // Shows the count and per-item price stored in the entry rather than live values,
            // until the next refresh.
            g.method_51433(field_22793, "\u00d7" + entry.stack.method_7947(), cx + 163, rowY + 8, 0xFFCCCCCC, false);
            g.method_51433(field_22793, "+" + entry.xpPer, cx + 190, rowY + 8, 0xFF55FF55, false);
        }

        if (sellableSlots.isEmpty()) {
            g.method_25300(field_22793, "No sellable items in inventory!", cx + BG_WIDTH / 2, cy + 130 - 4, 0xFF888888);
        }

        // Page info
        int maxPage = Math.max(0, (sellableSlots.size() - 1) / ITEMS_PER_PAGE);
        g.method_25300(field_22793, "Page " + (page + 1) + " / " + (maxPage + 1),
                cx + BG_WIDTH / 2, cy + BG_HEIGHT - 20, 0xFF666666);

        // Called last so that the buttons added in init are drawn on top of the panel and rows.
        super.method_25394(g, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
