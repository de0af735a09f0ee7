/*
 * No-argument yes-or-no query, answered here from a stored preference flag.
 */
package app.premium;

public interface PremiumCheck {
    boolean invoke();
}
