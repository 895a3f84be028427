// Stand-in for the game's server: one player, and the tasks queued for its next tick.
package net.minecraft;

public class Server extends TaskQueue {
    public final class_3222 player;

    Server(class_3222 player) {
        this.player = player;
    }
}
