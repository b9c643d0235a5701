/*
 * Turns an ordered list of attribute entries into one parsed result.
 */
package dwarf.info;

import dwarf.Die;

import java.io.IOException;
import java.util.List;

public interface DieParser<T> {
  T parse(List<Die.Entry> entries) throws IOException;
}
