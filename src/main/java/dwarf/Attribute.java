package dwarf;

/**
 * The DWARF attributes that the DIE visitors act on.
 */
public enum Attribute {
  NAME,
  LINKAGE_NAME,
  LOW_PC,
  HIGH_PC,
  RANGES,
  STMT_LIST,
  DECLARATION,
  SPECIFICATION,
  ABSTRACT_ORIGIN,
  INLINE
}
