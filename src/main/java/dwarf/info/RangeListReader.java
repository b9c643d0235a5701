/*
 * Reads pairs of addresses from a range-list section, starting at a given offset, and turns each
 * non-empty pair into a named range relative to a base address that entries can change. The
 * position of the shared reader is restored afterwards.
 */
package dwarf.info;

import dwarf.AddressRange;

import binary.DataReader;
import logging.Logger;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RangeListReader implements RangeListParser {
  public final DataReader reader;
  public final int offsetSize;
  public final long sectionOffset;

  public RangeListReader(DataReader reader, int offsetSize, long sectionOffset) {
    this.reader = reader;
    this.offsetSize = offsetSize;
    this.sectionOffset = sectionOffset;
  }

  @Override
  public List<AddressRange> resolveRanges(long offset, String specName, long baseAddress) {
    List<AddressRange> out = new LinkedList<>();
    long pos = reader.position();
    // This is all ones in the offset width: 0xFFFFFFFF when offsetSize is 4, and -1 when it is 8.
    long baseSelection = -1L >>> (64 - 8 * offsetSize);
    try {
      reader.seek(sectionOffset + offset);
      long start = 0, end = 0;
      while (true) {
        start = reader.readLong(offsetSize);
        end = reader.readLong(offsetSize);
        // A pair of zeros ends the list.
        if (start == 0 && end == 0) {
          break;
        }
        // A start of all ones selects a new base address for the following entries.
        if (start == baseSelection) {
          baseAddress = end;
        } else if (start < end) {
          out.add(new AddressRange(specName, start + baseAddress, end + baseAddress));
        }
      }
    } catch (IOException e) {
      // On a read failure, any ranges gathered so far are dropped and an empty list is returned;
      // the finally block still restores the position.
      Logger.log("Could not properly resolve range entries", e);
      return Collections.emptyList();
    } finally {
      reader.seek(pos);
    }
    return out;
  }
}
