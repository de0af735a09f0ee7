package listeners;

import background.Background;

/**
 * What the scratch tools panel asks of the scratch screen.
 */
public interface ToolsListener {
    void onUndo();

    void onRedo();

    void onSave();

    void onBrushSelected();

    void onRubberSelected();

    void onRemoveAds();

    /**
     * The thickness goes straight to the brush width.
     */
    void onSliderChanged(float thickness);

    /**
     * alpha runs from 0 to 255.
     */
    void onAlphaChanged(float alpha);

    void onBackgroundSelected(Background background);

    void onPickFromGallery();
}
