/*
 * Holds a mutable static tag string with the same value as HiltTags.tag.
 */
package app.feedback;

public abstract class HiltTagsAlt {

  public static String hiltTag = "d5.h";

}
