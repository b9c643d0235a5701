/*
 * Advances a DataReader past the attribute values of one entry without keeping them, using the
 * same per-form sizes as DieReader. This lets a caller move over entries whose values it does not
 * need while staying aligned for the next entry; parse always returns null.
 */
package dwarf.info;

import binary.DataReader;
import com.google.common.base.Charsets;
import dwarf.Die;

import java.io.IOException;
import java.util.List;

public class DieSkipper implements DieParser<Void> {
  public final DataReader reader;
  public final UnitContext.UnitHeader header;

  public DieSkipper(DataReader reader, UnitContext.UnitHeader header) {
    this.reader = reader;
    this.header = header;
  }

  /**
   * Reads a ULEB128 count and then that many bytes. The skipper reads the bytes only to move past
   * them.
   */
  public static byte[] readBlock(DataReader r) throws IOException {
    return r.readBytes(r.readUleb128());
  }

  public static byte[] readBlockN(DataReader r, int n) throws IOException {
    return r.readBytes(r.readInt(n));
  }

  public static void skipAttribute(DataReader r, Die.Entry entry, UnitContext.UnitHeader header)
      throws IOException {
    // Forms with the same stored size share a case; for example FLAG, REF1 and DATA1 are each one
    // byte.
    switch (entry.form) {
      case ADDR:
        r.readLong(header.addressSize);
        break;
      case REF1:
      case FLAG:
      case DATA1:
        r.readBytes(1);
        break;
      case REF2:
      case DATA2:
        r.readBytes(2);
        break;
      case REF4:
      case DATA4:
        r.readBytes(4);
        break;
      case REF8:
      case DATA8:
      case REF_SIG8:
        r.readBytes(8);
        break;
      // This uses the same version rule as DieReader: the address size before version 3 and the
      // offset size from version 3 on.
      case REF_ADDR:
        r.readBytes(
            header.version < 3
                ? header.addressSize
                : header.offsetSize);
        break;
      case SEC_OFFSET:
      // STRP consumes only its offset field here; the string it points to in the string section is
      // not read.
      case STRP:
        r.readBytes(header.offsetSize);
        break;
      case REF_UDATA:
      case UDATA:
        r.readUleb128();
        break;
      case BLOCK1:
        readBlockN(r, 1);
        break;
      case BLOCK2:
        readBlockN(r, 2);
        break;
      case BLOCK4:
        readBlockN(r, 4);
        break;
      case BLOCK:
      case EXPRLOC:
        readBlock(r);
        break;
      case SDATA:
        r.readSleb128();
        break;
      case STRING:
        r.readNullTerminatedString(Charsets.UTF_8);
        break;
      // FLAG_PRESENT and every unlisted form consume nothing.
      default:
        break;
    }
  }

  @Override
  public Void parse(List<Die.Entry> entries) throws IOException {
    for (Die.Entry e : entries) {
      skipAttribute(reader, e, header);
    }
    return null;
  }
}
