/*
 * Callbacks from the paint tools panel to the screen hosting it, one per user action: tool
 * switches, text styling and content, layer and history commands, viewport and perspective resets,
 * and slider values. Toggles and sliders pass their new value as the argument, while plain
 * selections and requests carry none.
 */
package toolbar;

import app.fonts.FontStyle;
import app.tools.ToolType;

/**
 * What the paint tools panel asks of the paint screen.
 */
public interface ToolsListener {
    /**
     * requiresPremium travels with the chosen tool, so the receiver can gate it.
     */
    void onToolChanged(ToolType tool, boolean requiresPremium);

    void onFontSelected(FontStyle font);

    void onBrushSwitched();

    void onEraserSelected();

    void onShapeSelected();

    void onFillSelected();

    void onZoomSelected();

    void onPipetteSelected();

    void onPurchaseRequested();

    void onTextToolSelected();

    void onLayersToggled(boolean isChecked);

    void onTextCommit();

    void onTextToolReset();

    void onColorPickerRequested();

    void onBoldToggled(boolean isBold);

    void onItalicToggled(boolean isItalic);

    void onUnderlineToggled(boolean isUnderlined);

    void onTextRotationChanged(float degrees);

    void onAddImageRequested();

    void onUndoRequested();

    void onRedoRequested();

    void onPerspectiveReset();

    void onSaveRequested();

    void onBrushSizeChanged(float size);

    void onOpacityChanged(float opacity);

    void onTextSizeChanged(float size);

    void onTextChanged(String text);

    void onGridToggled(boolean isGrid);

    void onViewportReset();

    void onEraserToggled(boolean isErasing);
}
