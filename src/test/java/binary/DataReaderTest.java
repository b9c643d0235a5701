package binary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

public class DataReaderTest {
    private static DataReader reader(ByteOrder order, int... bytes) {
        ByteBuffer b = ByteBuffer.allocate(bytes.length).order(order);
        for (int x : bytes) {
            b.put((byte) x);
        }
        return new DataReader(b);
    }

    @Test
    public void readsUnsignedInByteOrder() throws IOException {
        // Big-endian 0x80 0 0 1 reads as 0x80000001, and the top bit does not make it negative;
        // little-endian gives 0x01000080.
        assertEquals(0x80000001L, reader(ByteOrder.BIG_ENDIAN, 0x80, 0, 0, 1).readLong(4));
        assertEquals(0x01000080L, reader(ByteOrder.LITTLE_ENDIAN, 0x80, 0, 0, 1).readLong(4));
        assertEquals(0xffff, reader(ByteOrder.LITTLE_ENDIAN, 0xff, 0xff).readLong(2));
        // A single 0xff byte reads as 255, not -1.
        assertEquals(255, reader(ByteOrder.BIG_ENDIAN, 0xff).readInt(1));
    }

    @Test
    public void decodesLeb128() throws IOException {
        DataReader r = reader(ByteOrder.LITTLE_ENDIAN, 0x82, 0x01, 0x7f, 0x80, 0x7f);
        // ULEB128 0x82 0x01 is 2 + (1 << 7) = 130. SLEB128 0x7f is 127 with its sign bit 0x40 set,
        // so -1. 0x80 0x7f is 0x7f << 7 = 16256 with bit 13 set, so 16256 - 16384 = -128.
        assertEquals(130, r.readUleb128());
        assertEquals(-1, r.readSleb128());
        assertEquals(-128, r.readSleb128());
    }

    @Test
    public void readingPastTheEndThrowsEof() throws IOException {
        DataReader r = reader(ByteOrder.LITTLE_ENDIAN, 'a', 'b');
        r.readBytes(1);
        // Only one byte is left, so a two-byte read cannot finish, and neither byte is zero, so a
        // terminated string never ends.
        assertThrows(EOFException.class, () -> r.readLong(2));
        assertThrows(EOFException.class, () -> r.readNullTerminatedString(null));
    }
}
