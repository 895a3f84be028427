// Stand-in for the game's draw context: renders nothing, and records the texts, item icons and
// buttons drawn, in order, so that the stand-in game can print them. Fills are not recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    final List<String> drawn = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
    }

    public void method_51433(TextRenderer renderer, String text, int x, int y, int argb, boolean shadow) {
        drawn.add(String.format("text \"%s\" at %d,%d colour %08X", text, x, y, argb));
    }

    public void method_25300(TextRenderer renderer, String text, int centreX, int y, int argb) {
        drawn.add(String.format("text \"%s\" centred at %d,%d colour %08X", text, centreX, y, argb));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add("item " + stack.method_7909().id() + " at " + x + "," + y);
    }
}
