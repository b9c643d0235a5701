/*
 * Collects the line-table offset and low PC of a unit from the attributes of its top entry and
 * packs them into UnitBases. STMT_LIST is accepted whether it arrives as a long or as raw bytes.
 */
package dwarf.info;

import dwarf.Attribute;
import dwarf.Form;

public class PcRangeVisitor implements AttributeVisitor<UnitContext.UnitBases> {
  public final ByteOrderDecoder decoder;

  /**
   * Both fields stay 0 when the attribute never appears, so UnitBases then carries 0 rather than
   * null.
   */
  public long stmtList;
  public long lowPc;

  public PcRangeVisitor(ByteOrderDecoder decoder) {
    this.decoder = decoder;
  }

  @Override
  public void onString(Attribute attribute, String value) {}

  @Override
  public void onBlock(Attribute attribute, Form form, byte[] value) {
    switch (attribute) {
      case STMT_LIST:
        stmtList = decoder.decode(value);
        break;
      default:
        break;
    }
  }

  @Override
  public void onLong(Attribute attribute, long value) {
    switch (attribute) {
      case STMT_LIST:
        stmtList = value;
        break;
      case LOW_PC:
        lowPc = value;
        break;
      default:
        break;
    }
  }

  /**
   * lowPc fills the rangesBase slot, which DieVisitor passes to resolveRanges as the base added to
   * each range entry, and stmtList fills baseAddress.
   */
  @Override
  public UnitContext.UnitBases result() {
    return new UnitContext.UnitBases(lowPc, stmtList);
  }
}
