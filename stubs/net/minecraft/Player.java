// Stand-in for the game's player, as the client sees it: an inventory and an XP level.
package net.minecraft;

public class Player {
    private final Inventory inventory;
    public int field_7520;

    public Player(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory method_31548() {
        return inventory;
    }
}
