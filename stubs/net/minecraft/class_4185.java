// Stand-in for the game's button, which keeps its label, action and place (its size is not used);
// the builder that makes it is the button itself.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    final class_2561 label;
    final Consumer<class_4185> onPress;
    int x;
    int y;

    private class_4185(class_2561 label, Consumer<class_4185> onPress) {
        this.label = label;
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 label, Consumer<class_4185> onPress) {
        return new class_4185(label, onPress);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }
}
