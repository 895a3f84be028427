// Stand-in for Fabric API's client play networking: a sent payload goes through its codec to the
// receiver of the one-process server, as the sending player.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.Server;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {

    public static void send(class_8710 payload) {
        deliver(payload.method_56479(), payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_8710> void deliver(class_8710.class_9154<T> id, class_8710 payload) {
        class_9139<class_2540, T> codec = PayloadTypeRegistry.playC2S().codec(id);
        if (codec == null) throw new IllegalStateException("Payload type " + id + " is not registered");
        class_2540 buf = new class_2540();
        codec.encode(buf, (T) payload);
        Server server = class_310.method_1551().server;
        ServerPlayNetworking.receiver(id).receive(codec.decode(buf), new ServerPlayNetworking.Context(server.player, server));
    }
}
