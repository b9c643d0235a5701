/*
 * Range-list resolver that ignores its arguments and always returns an empty list, so entries that
 * give only a ranges offset produce no ranges.
 */
package dwarf.info;

import dwarf.AddressRange;

import java.util.Collections;
import java.util.List;

public class EmptyRangeListReader implements RangeListParser {
  @Override
  public List<AddressRange> resolveRanges(long offset, String specName, long baseAddress) {
    return Collections.emptyList();
  }
}
