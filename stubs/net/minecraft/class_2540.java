// Stand-in for the game's packet buffer: bytes written, then read back in the same order.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_2540 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readIndex;

    public void writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) written.write(value >>> shift);
    }

    public int readInt() {
        byte[] bytes = written.toByteArray();
        int value = 0;
        for (int i = 0; i < 4; i++) value = value << 8 | bytes[readIndex++] & 0xFF;
        return value;
    }
}
