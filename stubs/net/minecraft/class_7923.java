// Stand-in for the game's registries: the item registry alone.
package net.minecraft;

public class class_7923 {
    public static final ItemRegistry field_41178 = new ItemRegistry();
}
