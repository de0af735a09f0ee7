/*
 * Turns a volume level and its maximum into a ratio clamped to 0..1; for example, 20 of 15 gives
 * 1, and a zero maximum gives 0.
 */
package app.volume;

public class VolumeCalculator {
    public float computeRatio(int current, int max) {
        return (max > 0 && current > 0) ? Math.min((float) current / max, 1.0f) : 0.0f;
    }
}
