// Stand-in for the game's key binding: counts the presses of its key until they are taken.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    static final List<class_304> BOUND = new ArrayList<>();
    private final int keyCode;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
    }

    public static void bind(class_304 binding) {
        BOUND.add(binding);
    }

    /** One press of the key for every bound binding of that key code. */
    public static void press(int keyCode) {
        for (class_304 binding : BOUND) {
            if (binding.keyCode == keyCode) binding.presses++;
        }
    }

    /** True once per press not yet taken. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    /** Key binding category. */
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
