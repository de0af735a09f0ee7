/*
 * Supplies a new VolumeCalculator on each call.
 */
package app.volume;

public class VolumeCalculatorFactory {
    public VolumeCalculator createCalculator() {
        return new VolumeCalculator();
    }
}
