// Stand-in for Fabric API's client tick events: the stand-in game fires END_CLIENT_TICK after each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final Event END_CLIENT_TICK = new Event();

    public interface EndTick {
        void onEndTick(class_310 client);
    }

    /** Calls every registered listener, in the order of registration. */
    public static final class Event implements EndTick {
        private final List<EndTick> listeners = new ArrayList<>();

        public void register(EndTick listener) {
            listeners.add(listener);
        }

        public void clear() {
            listeners.clear();
        }

        @Override
        public void onEndTick(class_310 client) {
            for (EndTick listener : listeners) listener.onEndTick(client);
        }
    }
}
