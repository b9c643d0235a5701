package dwarf;

/**
 * A debugging information entry; its abbreviation lists the attributes as entries.
 */
public final class Die {
  private Die() {}

  public static final class Entry {
    public final Attribute attribute;
    public final Form form;

    public Entry(Attribute attribute, Form form) {
      this.attribute = attribute;
      this.form = form;
    }
  }
}
