// Stand-in for the game's packet codec: writes a value to a buffer and reads it back.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    /** A codec of two fields, each written with its own codec, in order. */
    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> getter1,
            class_9139<? super B, T2> codec2, Function<C, T2> getter2, BiFunction<T1, T2, C> constructor) {
        return new class_9139<>() {
            @Override
            public C decode(B buf) {
                T1 first = codec1.decode(buf);
                return constructor.apply(first, codec2.decode(buf));
            }

            @Override
            public void encode(B buf, C value) {
                codec1.encode(buf, getter1.apply(value));
                codec2.encode(buf, getter2.apply(value));
            }
        };
    }
}
