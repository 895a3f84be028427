// Stand-in for the game client: its player, its open screen, its window and the server it plays on.
package net.minecraft;

public class class_310 extends TaskQueue {
    private static class_310 instance;
    public final Server server;
    public Player field_1724;
    public class_437 field_1755;
    final int width;
    final int height;
    final TextRenderer textRenderer = new TextRenderer();

    class_310(Server server, Player player, int width, int height) {
        this.server = server;
        this.field_1724 = player;
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Opens the screen and lays it out in the window; null closes the open one. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this);
    }
}
