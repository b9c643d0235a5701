/*
 * Collects from one entry's attributes its name, its links to a specification or abstract origin,
 * and its PC bounds or ranges offset, then turns them into address ranges labelled with a resolved
 * name. Names are shared between entries through the unit's specNames and originNames maps.
 * Declarations and inlined entries store their name under their own offset, and later entries that
 * refer to them by offset look the name up there. A referring entry therefore gets a name only if
 * the entry it refers to was visited first.
 */
package dwarf.info;

import com.google.common.base.Optional;

import dwarf.AddressRange;
import dwarf.Attribute;
import dwarf.Form;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DieVisitor implements AttributeVisitor<List<AddressRange>> {
  /**
   * For the offsets and PCs, -1 means that the attribute was absent.
   */
  public long specOffset = -1;
  public long originOffset = -1;
  public String name;
  public String linkageName;
  public boolean declaration;
  public boolean inlined;
  public long highPc = -1;
  public long lowPc = -1;
  public long rangesOffset = -1;
  public boolean highPcAbsolute;
  public final long dieOffset;
  public final UnitContext unit;
  public final RangeListParser rangeParser;

  public DieVisitor(long dieOffset, UnitContext unit, RangeListParser rangeParser) {
    this.dieOffset = dieOffset;
    this.unit = unit;
    this.rangeParser = rangeParser;
  }

  @Override
  public void onString(Attribute attribute, String value) {
    switch (attribute) {
      case NAME:
        this.name = value;
        break;
      case LINKAGE_NAME:
        this.linkageName = value;
        break;
      default:
        break;
    }
  }

  @Override
  public void onBlock(Attribute attribute, Form form, byte[] value) {
    switch (attribute) {
      case HIGH_PC:
        // A high PC given as constant data is an offset from the low PC.
        this.highPc = unit.sections.decoder.decode(value);
        this.highPcAbsolute = false;
        break;
      case INLINE:
        this.inlined = true;
        break;
      default:
        break;
    }
  }

  @Override
  public void onLong(Attribute attribute, long value) {
    switch (attribute) {
      case HIGH_PC:
        this.highPc = value;
        this.highPcAbsolute = true;
        break;
      case DECLARATION:
        // Only a value of exactly 1 counts as a declaration. FLAG reports the stored byte and
        // FLAG_PRESENT reports 1.
        this.declaration = value == 1;
        break;
      case SPECIFICATION:
        this.specOffset = value;
        break;
      case ABSTRACT_ORIGIN:
        this.originOffset = value;
        break;
      case LOW_PC:
        this.lowPc = value;
        break;
      case RANGES:
        this.rangesOffset = value;
        break;
      default:
        break;
    }
  }

  @Override
  public List<AddressRange> result() {
    // When both names are present, the linkage name is used rather than the plain name.
    String specName = Optional.fromNullable(linkageName).or(Optional.fromNullable(name)).orNull();

    if (specName == null) {
      if (this.specOffset >= 0) {
        specName = unit.specNames.get(this.specOffset);
      } else if (this.originOffset >= 0) {
        specName = unit.originNames.get(this.originOffset);
      }
    }

    // A name is stored only when one was resolved, so "<unknown>" never enters either map.
    if (specName != null) {
      if (declaration) {
        unit.specNames.put(this.dieOffset, specName);
      }
      if (inlined) {
        unit.originNames.put(dieOffset, specName);
      }
    } else {
      specName = "<unknown>";
    }

    // A low PC of 0x1000 with an offset high PC of 0x40 gives a range from 0x1000 to 0x1040. An
    // absolute high PC is used as it is.
    if (lowPc >= 0 && highPc >= 0) {
      if (!highPcAbsolute) {
        highPc += lowPc;
      }
      return Collections.singletonList(new AddressRange(specName, lowPc, highPc));
    } else if (rangesOffset >= 0) {
      return rangeParser.resolveRanges(rangesOffset, specName, unit.rangesBase());
    }
    // An entry with no bounds and no ranges yields an empty list, but it may still have stored its
    // name in the maps above.
    return Collections.emptyList();
  }
}
