/*
 * Reads the attribute values of one DWARF entry from a DataReader, in the order of the given
 * entries, and passes each value to an AttributeVisitor. The form of each entry decides how many
 * bytes are consumed and whether the value arrives as a long, a byte block or a string. Reading
 * advances the shared reader, so the entries must come in the order their values are stored. Each
 * form must consume exactly its encoded size, or every later value is misread. After the last
 * entry, parse returns the visitor's result.
 */
package dwarf.info;

import binary.DataReader;
import com.google.common.base.Charsets;
import dwarf.Die;

import java.io.IOException;
import java.util.List;

public class DieReader<T> implements DieParser<T> {
  public final DataReader reader;
  public final UnitContext.UnitHeader header;
  public final ByteOrderDecoder decoder;
  public final AttributeVisitor<T> visitor;
  /**
   * Absolute start of the string section within the reader; each STRP offset is added to it.
   */
  public final long strSectionOffset;

  public DieReader(
      DataReader reader,
      UnitContext.UnitHeader header,
      ByteOrderDecoder decoder,
      AttributeVisitor<T> visitor,
      long strSectionOffset) {
    this.reader = reader;
    this.header = header;
    this.decoder = decoder;
    this.visitor = visitor;
    this.strSectionOffset = strSectionOffset;
  }

  public static void readAttribute(
      DataReader r,
      UnitContext.UnitHeader header,
      ByteOrderDecoder decoder,
      Die.Entry entry,
      AttributeVisitor v,
      long strSectionOffset)
      throws IOException {
    switch (entry.form) {
      case ADDR:
        v.onLong(entry.attribute, r.readLong(header.addressSize));
        break;
      // Reference forms REF1 to REF8 and REF_UDATA hold offsets relative to the unit, so
      // unitOffset is added to make them absolute. For example, a REF4 value of 0x20 in a unit at
      // 0x1000 is reported as 0x1020. REF_ADDR and SEC_OFFSET are reported exactly as read.
      case REF1:
        v.onLong(entry.attribute, decoder.decode(r.readBytes(1)) + header.unitOffset);
        break;
      case REF2:
        v.onLong(entry.attribute, decoder.decode(r.readBytes(2)) + header.unitOffset);
        break;
      case REF4:
        v.onLong(entry.attribute, decoder.decode(r.readBytes(4)) + header.unitOffset);
        break;
      case REF8:
        v.onLong(entry.attribute, decoder.decode(r.readBytes(8)) + header.unitOffset);
        break;
      // Before version 3 REF_ADDR has the address size, and from version 3 on it has the offset
      // size. A version 2 unit with 8-byte addresses therefore reads 8 bytes here.
      case REF_ADDR:
        v.onLong(
            entry.attribute,
            r.readLong(
                header.version < 3
                    ? header.addressSize
                    : header.offsetSize));
        break;
      case SEC_OFFSET:
        v.onLong(entry.attribute, r.readLong(header.offsetSize));
        break;
      case REF_UDATA:
        v.onLong(entry.attribute, r.readUleb128() + header.unitOffset);
        break;
      case BLOCK1:
        v.onBlock(entry.attribute, entry.form, readBlockN(r, 1));
        break;
      case BLOCK2:
        v.onBlock(entry.attribute, entry.form, readBlockN(r, 2));
        break;
      case BLOCK4:
        v.onBlock(entry.attribute, entry.form, readBlockN(r, 4));
        break;
      case BLOCK:
      case EXPRLOC:
        v.onBlock(entry.attribute, entry.form, readBlock(r));
        break;
      // Fixed-size data forms go to onBlock undecoded, so the visitor chooses the byte order and
      // signedness. DieVisitor, for example, decodes a block HIGH_PC as an offset from the low PC.
      case DATA1:
        v.onBlock(entry.attribute, entry.form, r.readBytes(1));
        break;
      case DATA2:
        v.onBlock(entry.attribute, entry.form, r.readBytes(2));
        break;
      case DATA4:
        v.onBlock(entry.attribute, entry.form, r.readBytes(4));
        break;
      case DATA8:
      case REF_SIG8:
        v.onBlock(entry.attribute, entry.form, r.readBytes(8));
        break;
      case SDATA:
        v.onLong(entry.attribute, r.readSleb128());
        break;
      case UDATA:
        v.onLong(entry.attribute, r.readUleb128());
        break;
      case FLAG:
        v.onLong(entry.attribute, r.readLong(1));
        break;
      // FLAG_PRESENT occupies no bytes, because its presence alone means true, so 1 is reported
      // without reading anything.
      case FLAG_PRESENT:
        v.onLong(entry.attribute, 1);
        break;
      case STRING:
        v.onString(entry.attribute, r.readNullTerminatedString(Charsets.UTF_8));
        break;
      // STRP stores only an offset into the string section. readStringAt follows that offset and
      // comes back to just past the offset field.
      case STRP:
        v.onString(entry.attribute, readStringAt(r, header.offsetSize, strSectionOffset));
        break;
      // Any other form reads no bytes, leaves the reader where it was and reports 0.
      default:
        v.onLong(entry.attribute, 0);
        break;
    }
  }

  /**
   * Reads a ULEB128 byte count and then that many bytes; used for both BLOCK and EXPRLOC.
   */
  public static byte[] readBlock(DataReader r) throws IOException {
    return r.readBytes(r.readUleb128());
  }

  /**
   * Reads an n-byte length prefix and then that many bytes. For BLOCK2, a prefix of 3 returns the
   * next three bytes.
   */
  public static byte[] readBlockN(DataReader r, int n) throws IOException {
    return r.readBytes(r.readInt(n));
  }

  // Reads a string from the string section and returns to the current position.
  public static String readStringAt(DataReader r, int offsetSize, long offset)
      throws IOException {
    // The offset field is consumed first, so the saved position is just past it and the caller
    // continues with the next attribute.
    long offsetVal = r.readLong(offsetSize);
    long resetTo = r.position();
    // offset is the start of the section and offsetVal the position within it. A section at 0x5000
    // with offsetVal 0x12 reads from 0x5012.
    r.seek(offset + offsetVal);
    String result = r.readNullTerminatedString(Charsets.UTF_8);
    r.seek(resetTo);
    return result;
  }

  /**
   * result() is called once, after the last entry, so it reflects every value the visitor received
   * from this list.
   */
  @Override
  public T parse(List<Die.Entry> entries) throws IOException {
    for (Die.Entry e : entries) {
      readAttribute(reader, header, decoder, e, visitor, strSectionOffset);
    }
    return visitor.result();
  }
}
