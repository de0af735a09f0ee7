/*
 * Mutable float holder that starts at zero, with no synchronization.
 */
package app.settings;

public class FloatHolder {
    private float value = 0.0F;

    public float getValue() {
        return this.value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
