// Stand-in for the game's server player: gains XP by the game's level rules, and its chat messages
// are printed to the stand-in game's output.
package net.minecraft;

import java.io.PrintStream;

public class class_3222 extends Player {
    private final PrintStream chat;
    /** XP points gathered towards the next level. */
    public int points;

    public class_3222(Inventory inventory, PrintStream chat) {
        super(inventory);
        this.chat = chat;
    }

    public void method_7255(int xp) {
        points += xp;
        while (points >= pointsToNextLevel()) {
            points -= pointsToNextLevel();
            field_7520++;
        }
    }

    private int pointsToNextLevel() {
        if (field_7520 >= 30) return 9 * field_7520 - 158;
        if (field_7520 >= 15) return 5 * field_7520 - 38;
        return 2 * field_7520 + 7;
    }

    /** Printed as sent, with its formatting codes (\u00a7a is green, \u00a7c red). */
    public void method_64398(class_2561 message) {
        chat.println("[chat] " + message.getString());
    }
}
