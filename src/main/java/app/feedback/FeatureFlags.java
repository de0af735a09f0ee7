/*
 * Hard-wires a single feature switch to on, with no condition.
 */
package app.feedback;

public abstract class FeatureFlags {
  public static boolean isEnabled() {
    return true;
  }

}
