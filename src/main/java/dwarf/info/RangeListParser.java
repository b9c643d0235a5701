/*
 * Resolves the range list at an offset into named address ranges.
 */
package dwarf.info;

import dwarf.AddressRange;

import java.util.List;

public interface RangeListParser {
  List<AddressRange> resolveRanges(long offset, String specName, long baseAddress);
}
