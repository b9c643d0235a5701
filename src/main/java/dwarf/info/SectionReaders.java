/*
 * Bundles the section source with the byte-order decoder that a unit's readers share.
 */
package dwarf.info;

import sections.SectionSource;

public class SectionReaders {
  public final SectionSource source;
  public final ByteOrderDecoder decoder;

  public SectionReaders(SectionSource source, ByteOrderDecoder decoder) {
    this.source = source;
    this.decoder = decoder;
  }
}
