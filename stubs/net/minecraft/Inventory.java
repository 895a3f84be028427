// Stand-in for the game's player inventory: 36 slots, empty at first.
package net.minecraft;

import java.util.Arrays;

public class Inventory {
    final class_1799[] stacks = new class_1799[36];

    Inventory() {
        Arrays.fill(stacks, new class_1799(null, 0));
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }
}
