/*
 * Decodes values from a ByteBuffer at an offset kept here instead of in the buffer, and its
 * absolute gets leave the buffer's own position untouched. Every read goes through readBytes,
 * which calls check and then advances the offset. The integer, LEB128 and string readers are built
 * on it.
 */
package binary;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * Reads a byte buffer from a movable position, in the buffer's byte order. Reading past the end
 * throws EOFException.
 */
public class DataReader {
  private final ByteBuffer buffer;
  private long position;

  public DataReader(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  public long position() {
    return position;
  }

  public void seek(long pos) {
    position = pos;
  }

  public byte[] readBytes(long n) throws IOException {
    check(n);
    byte[] out = new byte[(int) n];
    for (int i = 0; i < n; i++) {
      out[i] = buffer.get((int) position + i);
    }
    position += n;
    return out;
  }

  // Unsigned n-byte value.
  public long readLong(int n) throws IOException {
    if (n < 1 || n > 8) {
      throw new IOException("Cannot read a " + n + "-byte integer");
    }
    byte[] b = readBytes(n);
    long value = 0;
    for (int i = 0; i < n; i++) {
      // Little-endian puts byte i at bit 8*i: the bytes 0x34, 0x12 give 0x1234, or 0x3412 in
      // big-endian order.
      int shift = 8 * (buffer.order() == ByteOrder.LITTLE_ENDIAN ? i : n - 1 - i);
      value |= (b[i] & 0xffL) << shift;
    }
    return value;
  }

  public int readInt(int n) throws IOException {
    // readLong rejects n below 1; four bytes of 0xff come back as -1 after the int cast.
    if (n > 4) {
      throw new IOException("Cannot read a " + n + "-byte int");
    }
    return (int) readLong(n);
  }

  public long readUleb128() throws IOException {
    return readLeb128(false);
  }

  public long readSleb128() throws IOException {
    return readLeb128(true);
  }

  private long readLeb128(boolean signed) throws IOException {
    long result = 0;
    int shift = 0;
    byte b;
    do {
      b = readBytes(1)[0];
      // Groups beyond bit 63 are still consumed, so the offset lands after the whole varint, but
      // their bits are dropped.
      if (shift < 64) {
        result |= (b & 0x7fL) << shift;
      }
      shift += 7;
    } while ((b & 0x80) != 0);
    // Sign-extends from bit 6 of the last byte: the single byte 0x7f leaves shift at 7 and the
    // result at -1.
    if (signed && shift < 64 && (b & 0x40) != 0) {
      result |= -1L << shift;
    }
    return result;
  }

  /** Reads up to a zero byte, which is consumed but not part of the string. */
  public String readNullTerminatedString(Charset charset) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte b;
    while ((b = readBytes(1)[0]) != 0) {
      out.write(b);
    }
    return new String(out.toByteArray(), charset);
  }

  private void check(long n) throws EOFException {
    // A negative offset from seek fails here too, and the bound is limit rather than capacity.
    if (n < 0 || position < 0 || position + n > buffer.limit()) {
      throw new EOFException(
          "Cannot read " + n + " bytes at " + position + " of " + buffer.limit());
    }
  }
}
