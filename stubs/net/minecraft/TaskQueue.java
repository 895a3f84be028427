// Stand-in for the game's task executor: a task handed to execute runs on the next tick.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class TaskQueue {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the tasks queued before this tick; those they queue wait for the next one. */
    void runTasks() {
        for (int n = tasks.size(); n > 0; n--) tasks.remove().run();
    }
}
