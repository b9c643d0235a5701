package dwarf.info;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteOrderDecoder {
  public final ByteOrder order;

  public ByteOrderDecoder(ByteOrder order) {
    this.order = order;
  }

  public long decode(byte[] buf) {
    return decodeLong(buf, order);
  }

  // Pads the bytes to eight, placing them at the low-order end for the given byte order.
  public static long decodeLong(byte[] buf, ByteOrder order) {
    int len = buf.length;
    byte[] dest = new byte[8];
    // Bytes 01 02 decode to 258 big-endian and 513 little-endian, with no sign extension. More
    // than eight bytes makes the copy throw.
    System.arraycopy(buf, 0, dest, order == ByteOrder.BIG_ENDIAN ? 8 - len : 0, len);
    return ByteBuffer.wrap(dest).order(order).getLong();
  }
}
