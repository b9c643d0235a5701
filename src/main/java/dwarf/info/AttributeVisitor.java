/*
 * Callback that receives each decoded attribute value by its kind and then yields one result built
 * from them.
 */
package dwarf.info;

import dwarf.Attribute;
import dwarf.Form;

public interface AttributeVisitor<T> {
  void onString(Attribute attribute, String value);

  void onBlock(Attribute attribute, Form form, byte[] value);

  void onLong(Attribute attribute, long value);

  T result();
}
