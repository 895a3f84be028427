// Stand-in for the game's item stack; a stack of count 0 or of no item is empty.
package net.minecraft;

public class class_1799 {
    private final Item item;
    private int count;

    public class_1799(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public int method_7947() {
        return count;
    }

    public Item method_7909() {
        return item;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7972() {
        return new class_1799(item, count);
    }

    /** The item's id path stands in for its translated name. */
    public class_2561 method_7964() {
        return class_2561.method_43470(item.id().method_12832());
    }
}
