/*
 * Maps three file kinds to short suffix strings, such as PAINT to _P, which are read through
 * getSuffix.
 */
package ui;

public enum FileSuffix {
   VALMEREL("_S"),
   PAINT("_P"),
   COLORING("_C");

   private static final kotlin.enums.EnumEntries<FileSuffix> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
   private final String suffix;

   FileSuffix(String suffix) {
      this.suffix = suffix;
   }

   public final String getSuffix() {
      return this.suffix;
   }
}
