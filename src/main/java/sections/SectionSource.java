package sections;

/**
 * Where the debug sections of a binary come from.
 */
public interface SectionSource {}
