package colorpicker;

/**
 * Receives the colour confirmed in the colour picker dialog.
 */
public interface ColorListener {
    void onColorSelected(int color);
}
