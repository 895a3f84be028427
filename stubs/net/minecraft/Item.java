// Stand-in for the game's item: its registry id and how many fit in one stack.
package net.minecraft;

public record Item(class_2960 id, int maxStack) {

    public int method_7882() {
        return maxStack;
    }
}
