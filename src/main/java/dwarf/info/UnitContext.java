/*
 * Holds the per-unit state shared by the visitors of its entries: the unit header, section access
 * and decoder, the name maps keyed by entry offset, and two optional base values. The maps are
 * passed in, so a caller can share them across units or keep them per unit. All three constructors
 * lead to the last one: the UnitBases form copies its two values, and the shortest form leaves
 * both null.
 */
package dwarf.info;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import dwarf.AddressRange;

import java.util.List;
import java.util.Map;

public class UnitContext {
  /**
   * Starts empty and mutable; nothing in this class adds to it.
   */
  public final List<AddressRange> ranges = Lists.newArrayList();

  public final Long baseAddress;
  public final Long rangesBase;

  public final SectionReaders sections;
  public final UnitHeader header;
  public final Map<Long, String> specNames;
  public final Map<Long, String> originNames;

  public UnitContext(
      SectionReaders sections,
      UnitHeader header,
      Map<Long, String> specNames,
      Map<Long, String> originNames) {
    this(sections, header, specNames, originNames, null, null);
  }

  public UnitContext(
      SectionReaders sections,
      UnitHeader header,
      Map<Long, String> specNames,
      Map<Long, String> originNames,
      UnitBases bases) {
    // bases must not be null, because its fields are read here, but either field may be null.
    this(sections, header, specNames, originNames, bases.rangesBase, bases.baseAddress);
  }

  public UnitContext(
      SectionReaders sections,
      UnitHeader header,
      Map<Long, String> specNames,
      Map<Long, String> originNames,
      Long rangesBase,
      Long baseAddress) {
    this.sections = sections;
    this.header = header;
    this.specNames = specNames;
    this.originNames = originNames;
    this.rangesBase = rangesBase;
    this.baseAddress = baseAddress;
  }

  /**
   * Returns absent when unset, rather than a default value.
   */
  public Optional<Long> baseAddress() {
    return Optional.fromNullable(baseAddress);
  }

  /**
   * Falls back to 0 when unset, so range entries are then added to 0.
   */
  public long rangesBase() {
    return Optional.fromNullable(rangesBase).or(0L);
  }

  public static class UnitHeader {
    /**
     * Absolute offset of the unit; DieReader adds it to unit-relative references.
     */
    public final long unitOffset;
    public final long unitLength;
    public final int version;
    public final long abbrevOffset;
    /**
     * Width of ADDR values, and of REF_ADDR before version 3.
     */
    public final int addressSize;
    /**
     * Width of section offsets, used for STRP and SEC_OFFSET, and for REF_ADDR from version 3 on.
     */
    public final int offsetSize;

    public UnitHeader(
        long unitOffset,
        long unitLength,
        int version,
        long abbrevOffset,
        int addressSize,
        int offsetSize) {
      this.unitOffset = unitOffset;
      this.unitLength = unitLength;
      this.version = version;
      this.abbrevOffset = abbrevOffset;
      this.addressSize = addressSize;
      this.offsetSize = offsetSize;
    }
  }

  public static class UnitBases {
    public final Long rangesBase;
    public final Long baseAddress;

    public UnitBases(Long rangesBase, Long baseAddress) {
      this.rangesBase = rangesBase;
      this.baseAddress = baseAddress;
    }
  }
}
