// Stand-in for the game's item registry: an item is made the first time its id is asked for.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class ItemRegistry {
    private final Map<class_2960, Item> items = new HashMap<>();

    /** The item of that id; maxStack counts only when the item is new. */
    Item item(class_2960 id, int maxStack) {
        return items.computeIfAbsent(id, key -> new Item(key, maxStack));
    }

    public class_2960 method_10221(Item item) {
        return item.id();
    }
}
