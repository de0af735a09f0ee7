/*
 * Holds a mutable static tag string. HiltTagsAlt carries the same value under another name.
 */
package app.feedback;

public abstract class HiltTags {

  public static String tag = "d5.h";

}
