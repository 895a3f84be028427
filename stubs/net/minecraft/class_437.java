// Stand-in for the game's screen: its buttons are laid out again by init, and rendering draws them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public int field_22789;
    public int field_22790;
    protected TextRenderer field_22793;
    /** Buttons in the order they were added. */
    final List<class_4185> children = new ArrayList<>();

    /** The title is not kept: the screens draw their own. */
    protected class_437(class_2561 title) {
    }

    void init(class_310 client) {
        field_22789 = client.width;
        field_22790 = client.height;
        field_22793 = client.textRenderer;
        method_41843();
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T button) {
        children.add(button);
        return button;
    }

    protected void method_41843() {
        children.clear();
        method_25426();
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : children) context.drawn.add("button " + button.label.getString() + " at " + button.x + "," + button.y);
    }

    /** Runs once each client tick while the screen is open. */
    public void method_25393() {
    }

    /** Whether the game pauses while the screen is open. */
    public boolean method_25421() {
        return true;
    }
}
