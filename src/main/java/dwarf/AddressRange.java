/*
 * An immutable named address range: equality and hashing use the name and both bounds, so equal
 * ranges collapse in hash sets and maps.
 */
package dwarf;

import java.util.Objects;

/**
 * The addresses [start, end) covered by the code named name.
 */
public final class AddressRange {
  public final String name;
  public final long start;
  public final long end;

  public AddressRange(String name, long start, long end) {
    this.name = name;
    this.start = start;
    this.end = end;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof AddressRange)) {
      return false;
    }
    AddressRange r = (AddressRange) o;
    return start == r.start && end == r.end && Objects.equals(name, r.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, start, end);
  }

  @Override
  public String toString() {
    // For name f, start 16 and end 32 this gives "f [0x10, 0x20)".
    return name + " [0x" + Long.toHexString(start) + ", 0x" + Long.toHexString(end) + ")";
  }
}
