// Stand-in for the game's basic packet codecs: the int codec alone.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_2540, Integer> field_49675 = new class_9139<>() {
        @Override
        public Integer decode(class_2540 buf) {
            return buf.readInt();
        }

        @Override
        public void encode(class_2540 buf, Integer value) {
            buf.writeInt(value);
        }
    };
}
