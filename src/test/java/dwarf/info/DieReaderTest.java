/*
 * Checks the DWARF entry readers on hand-built little-endian buffers. DieReader reads the
 * attribute values of one entry, given by its list of attribute and form pairs, and hands them to
 * a visitor: DieVisitor turns pc attributes and range lists into named AddressRange values, and
 * PcRangeVisitor collects the unit's low pc and line table offset. Every DieVisitor built by visit
 * uses the same UnitContext, so a name recorded for one entry offset can be found by a later entry
 * that refers to it. Further tests compare DieSkipper's stopping point with DieReader's for every
 * form, and ByteOrderDecoder's unsigned decoding.
 */
package dwarf.info;

import static dwarf.Attribute.ABSTRACT_ORIGIN;
import static dwarf.Attribute.DECLARATION;
import static dwarf.Attribute.HIGH_PC;
import static dwarf.Attribute.INLINE;
import static dwarf.Attribute.LINKAGE_NAME;
import static dwarf.Attribute.LOW_PC;
import static dwarf.Attribute.NAME;
import static dwarf.Attribute.RANGES;
import static dwarf.Attribute.SPECIFICATION;
import static dwarf.Attribute.STMT_LIST;
import static dwarf.Form.ADDR;
import static dwarf.Form.BLOCK1;
import static dwarf.Form.DATA1;
import static dwarf.Form.DATA4;
import static dwarf.Form.FLAG_PRESENT;
import static dwarf.Form.REF4;
import static dwarf.Form.SEC_OFFSET;
import static dwarf.Form.STRING;
import static dwarf.Form.STRP;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import binary.DataReader;
import dwarf.AddressRange;
import dwarf.Attribute;
import dwarf.Die;
import dwarf.Form;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;

public class DieReaderTest {
  private static final ByteOrderDecoder LE = new ByteOrderDecoder(ByteOrder.LITTLE_ENDIAN);
  // Version 4 unit at 0x1000: 8-byte addresses, 4-byte offsets.
  private static final UnitContext.UnitHeader HEADER =
      new UnitContext.UnitHeader(0x1000, 0, 4, 0, 8, 4);
  /**
   * Offset in the buffer where the string section starts; STRP values are taken relative to it.
   */
  private static final long STR_SECTION = 0x100;
  /**
   * A range list reader that yields no ranges.
   */
  private static final RangeListParser NO_RANGES = new EmptyRangeListReader();

  // Range lists of this unit are based at its low pc, 0x1000.
  private final UnitContext unit =
      new UnitContext(
          new SectionReaders(null, LE), HEADER, new HashMap<>(), new HashMap<>(), 0x1000L, null);

  /**
   * Every test buffer is little-endian, to match LE.
   */
  private static ByteBuffer buffer(int size) {
    return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
  }

  private static byte[] cstr(String s) {
    return (s + "\0").getBytes(StandardCharsets.UTF_8);
  }

  private static Die.Entry e(Attribute a, Form f) {
    return new Die.Entry(a, f);
  }

  /**
   * Reads one entry at dieOffset from r's current position, so several calls on one reader read
   * consecutive entries.
   */
  private List<AddressRange> visit(
      long dieOffset, DataReader r, RangeListParser ranges, Die.Entry... entries)
      throws IOException {
    DieVisitor v = new DieVisitor(dieOffset, unit, ranges);
    return new DieReader<>(r, HEADER, LE, v, STR_SECTION).parse(asList(entries));
  }

  @Test
  public void dataHighPcIsSizeFromLowPcAndLinkageNameWinsOverName() throws IOException {
    ByteBuffer b = buffer(0x110);
    // Entry one is a 4-byte string offset 0, the inline "_Z1fv", low pc 0x1000 and a DATA4 high pc
    // of 0x40. Entry two is offset 0, low pc 0x2000 and a DATA1 high pc of 0x10.
    b.putInt(0).put(cstr("_Z1fv")).putLong(0x1000).putInt(0x40);
    b.putInt(0).putLong(0x2000).put((byte) 0x10);
    b.position((int) STR_SECTION);
    b.put(cstr("f"));
    DataReader r = new DataReader(b);

    // A data-form high pc is a size, so 0x1000 + 0x40 = 0x1040; the linkage name is used although
    // NAME comes first.
    assertEquals(
        asList(new AddressRange("_Z1fv", 0x1000, 0x1040)),
        visit(0, r, NO_RANGES,
            e(NAME, STRP), e(LINKAGE_NAME, STRING), e(LOW_PC, ADDR), e(HIGH_PC, DATA4)));
    // With no linkage name, offset 0 in the string section gives "f", and 0x2000 + 0x10 gives
    // 0x2010.
    assertEquals(
        asList(new AddressRange("f", 0x2000, 0x2010)),
        visit(0x20, r, NO_RANGES, e(NAME, STRP), e(LOW_PC, ADDR), e(HIGH_PC, DATA1)));
  }

  @Test
  public void addressHighPcIsAbsolute() throws IOException {
    ByteBuffer b = buffer(16);
    b.putLong(0x1000).putLong(0x1040);
    // In the address form the high pc is taken as the end address itself, and an entry with no
    // name gets "<unknown>".
    assertEquals(
        asList(new AddressRange("<unknown>", 0x1000, 0x1040)),
        visit(0, new DataReader(b), NO_RANGES, e(LOW_PC, ADDR), e(HIGH_PC, ADDR)));
  }

  @Test
  public void namelessDieTakesNameOfSpecificationOrAbstractOrigin() throws IOException {
    ByteBuffer b = buffer(64);
    b.put(cstr("decl"));
    b.put(cstr("inl")).put((byte) 1);
    // References are unit-relative: 0x30 and 0x50 in the unit at 0x1000.
    b.putInt(0x30).putLong(0x10).put((byte) 4);
    b.putInt(0x50).putLong(0x20).put((byte) 4);
    b.putLong(0x30).put((byte) 4);
    DataReader r = new DataReader(b);

    // Entries that only declare or are inlined have no pc range and give no ranges, but their
    // names are kept under their offsets 0x1030 and 0x1050.
    assertEquals(
        emptyList(), visit(0x1030, r, NO_RANGES, e(NAME, STRING), e(DECLARATION, FLAG_PRESENT)));
    assertEquals(emptyList(), visit(0x1050, r, NO_RANGES, e(NAME, STRING), e(INLINE, DATA1)));
    // SPECIFICATION 0x30 plus the unit start 0x1000 points at 0x1030, so this entry takes "decl",
    // and its range is 0x10 plus a size of 4.
    assertEquals(
        asList(new AddressRange("decl", 0x10, 0x14)),
        visit(0x1060, r, NO_RANGES, e(SPECIFICATION, REF4), e(LOW_PC, ADDR), e(HIGH_PC, DATA1)));
    assertEquals(
        asList(new AddressRange("inl", 0x20, 0x24)),
        visit(0x1070, r, NO_RANGES, e(ABSTRACT_ORIGIN, REF4), e(LOW_PC, ADDR), e(HIGH_PC, DATA1)));
    // With no name and no reference, the entry still yields its range as "<unknown>".
    assertEquals(
        asList(new AddressRange("<unknown>", 0x30, 0x34)),
        visit(0x1080, r, NO_RANGES, e(LOW_PC, ADDR), e(HIGH_PC, DATA1)));
  }

  @Test
  public void rangesOffsetReadsTheListAndRestoresThePosition() throws IOException {
    ByteBuffer b = buffer(0x90);
    b.put(cstr("r")).putInt(0x10);
    // The entry's offset 0x10 is relative to the range section at 0x40, so its list is at 0x50.
    b.position(0x50); // range section at 0x40, list at offset 0x10
    // Both values are 4 bytes because the range reader was given 4 as its address size.
    b.putInt(0x10).putInt(0x20);
    b.putInt(4).putInt(4); // empty, skipped
    b.putInt(-1).putInt(0x5000); // new base address
    b.putInt(0).putInt(8);
    b.putInt(0).putInt(0); // end of list
    b.putInt(1).putInt(2);
    DataReader r = new DataReader(b);

    // 0x10..0x20 is added to the unit base 0x1000. The pair (4, 4) is empty and skipped. -1 sets a
    // new base of 0x5000, so (0, 8) gives 0x5000..0x5008. The list ends at (0, 0), so (1, 2) is
    // never read.
    assertEquals(
        asList(new AddressRange("r", 0x1010, 0x1020), new AddressRange("r", 0x5000, 0x5008)),
        visit(0, r, new RangeListReader(r, 4, 0x40), e(NAME, STRING), e(RANGES, SEC_OFFSET)));
    // Once the list is read, the reader is back after the entry's 6 bytes: 2 for "r" and its
    // terminator, 4 for the offset.
    assertEquals(6, r.position());
    // The same entry with the empty range reader gives no ranges.
    assertEquals(
        emptyList(),
        visit(0, new DataReader(b), NO_RANGES, e(NAME, STRING), e(RANGES, SEC_OFFSET)));

    // A list cut off before its end gives no ranges at all, and the next DIE reads on.
    ByteBuffer cut = buffer(0x20).putInt(0x18).putLong(0x3000).put((byte) 8);
    cut.position(0x18);
    cut.putInt(0x10).putInt(0x20);
    DataReader c = new DataReader(cut);
    // The list at 0x18 has one pair and then the buffer ends, with no (0, 0) terminator.
    assertEquals(emptyList(), visit(0, c, new RangeListReader(c, 4, 0), e(RANGES, SEC_OFFSET)));
    // The cut list did not move the entry reader, so the next entry starts right after the 4-byte
    // offset.
    assertEquals(
        asList(new AddressRange("<unknown>", 0x3000, 0x3008)),
        visit(0, c, NO_RANGES, e(LOW_PC, ADDR), e(HIGH_PC, DATA1)));
  }

  @Test
  public void skipperStopsWhereReaderStopsForEveryForm() throws IOException {
    ByteBuffer b = buffer(512);
    // 0x82 0x01: a two-byte ULEB128 (130); as a length or offset it points into the zeros after.
    b.put((byte) 0x82).put((byte) 0x01);
    // A version 2 header is added so forms whose size depends on the unit version are compared in
    // both cases.
    UnitContext.UnitHeader v2 = new UnitContext.UnitHeader(0, 0, 2, 0, 8, 4);
    for (UnitContext.UnitHeader h : asList(HEADER, v2)) {
      for (Form form : Form.values()) {
        List<Die.Entry> die = asList(e(NAME, form));
        DataReader read = new DataReader(b);
        DataReader skip = new DataReader(b);
        // Each form is read and skipped from the same bytes, and both readers must stop at the
        // same position.
        new DieReader<>(read, h, LE, new PcRangeVisitor(LE), 0).parse(die);
        new DieSkipper(skip, h).parse(die);
        assertEquals(form + " v" + h.version, read.position(), skip.position());
      }
    }

    // A block1 length of 0xff is 255 bytes, not -1.
    ByteBuffer block = buffer(256).put((byte) 0xff);
    DataReader read = new DataReader(block);
    DataReader skip = new DataReader(block);
    new DieReader<>(read, HEADER, LE, new PcRangeVisitor(LE), 0).parse(asList(e(NAME, BLOCK1)));
    new DieSkipper(skip, HEADER).parse(asList(e(NAME, BLOCK1)));
    // The length byte plus its 255 bytes ends both readers at 256.
    assertEquals(asList(256L, 256L), asList(read.position(), skip.position()));
  }

  @Test
  public void pcRangeVisitorReportsUnitLowPcAndStmtList() throws IOException {
    // Holds a low pc of 0x4000, a 4-byte stmt list 0x20, and a second stmt list 0x30 read as DATA4
    // by the next parse on the same reader.
    ByteBuffer b = buffer(16).putLong(0x4000).putInt(0x20).putInt(0x30);
    DataReader r = new DataReader(b);
    UnitContext.UnitBases v4 =
        new DieReader<>(r, HEADER, LE, new PcRangeVisitor(LE), 0)
            .parse(asList(e(LOW_PC, ADDR), e(STMT_LIST, SEC_OFFSET)));
    UnitContext.UnitBases v3 =
        new DieReader<>(r, HEADER, LE, new PcRangeVisitor(LE), 0)
            .parse(asList(e(STMT_LIST, DATA4)));

    // The low pc becomes the base of the unit's range lists; the stmt list lands in baseAddress.
    assertEquals(0x4000, new UnitContext(unit.sections, HEADER, null, null, v4).rangesBase());
    assertEquals(Long.valueOf(0x20), v4.baseAddress);
    assertEquals(Long.valueOf(0x30), v3.baseAddress);
  }

  @Test
  public void decoderFollowsByteOrderWithoutSignExtension() {
    byte[] bytes = {1, 2};
    // Bytes 1, 2 give 0x0102 = 258 big-endian and 0x0201 = 513 little-endian.
    assertEquals(258, new ByteOrderDecoder(ByteOrder.BIG_ENDIAN).decode(bytes));
    assertEquals(513, LE.decode(bytes));
    // A lone 0xff gives 255, so decoding does not sign-extend.
    assertEquals(0xff, LE.decode(new byte[] {(byte) 0xff}));
  }
}
