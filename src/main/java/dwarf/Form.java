package dwarf;

/**
 * The DWARF attribute forms that DieReader and DieSkipper know how to consume.
 */
public enum Form {
  ADDR,
  BLOCK,
  BLOCK1,
  BLOCK2,
  BLOCK4,
  DATA1,
  DATA2,
  DATA4,
  DATA8,
  SDATA,
  UDATA,
  STRING,
  STRP,
  FLAG,
  FLAG_PRESENT,
  REF1,
  REF2,
  REF4,
  REF8,
  REF_UDATA,
  REF_ADDR,
  REF_SIG8,
  SEC_OFFSET,
  EXPRLOC
}
