/*
 * Returns a copy of a brush or shape option with new selected and blocked flags. Each concrete
 * option type has its own copy method, so applyFlags tests the option against every listed subtype
 * and delegates to the matching copy. An option of any other type, or null, ends in
 * NoWhenBranchMatchedException.
 */
package app.tools;

import kotlin.NoWhenBranchMatchedException;

public abstract class BrushOptionFactory {
    /**
     * Both flags go straight to the subtype's copy, selected first and blocked second. This method
     * touches no other field.
     */
    public static BrushOption applyFlags(BrushOption option, boolean isSelected, boolean isBlocked) {
        // These are plain instanceof tests on nested types, and the first one that matches decides
        // which copy runs.
        if (option instanceof BrushOption.BrushTool.BigBlurrer) {
            return ((BrushOption.BrushTool.BigBlurrer) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.BrushTool.BigSpray) {
            return ((BrushOption.BrushTool.BigSpray) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.BrushTool.Blurrer) {
            return ((BrushOption.BrushTool.Blurrer) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.BrushTool.Brush) {
            return ((BrushOption.BrushTool.Brush) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.BrushTool.Marker) {
            return ((BrushOption.BrushTool.Marker) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.BrushTool.Pen) {
            return ((BrushOption.BrushTool.Pen) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.BrushTool.Pencil) {
            return ((BrushOption.BrushTool.Pencil) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.BrushTool.SmallBrush) {
            return ((BrushOption.BrushTool.SmallBrush) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.BrushTool.SmallSpray) {
            return ((BrushOption.BrushTool.SmallSpray) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.BrushTool.Texture1) {
            return ((BrushOption.BrushTool.Texture1) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.BrushTool.Texture2) {
            return ((BrushOption.BrushTool.Texture2) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.BrushTool.Texture3) {
            return ((BrushOption.BrushTool.Texture3) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.BrushTool.Texture7) {
            return ((BrushOption.BrushTool.Texture7) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.ShapeTool.Circle) {
            return ((BrushOption.ShapeTool.Circle) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.ShapeTool.CircleFilled) {
            return ((BrushOption.ShapeTool.CircleFilled) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.ShapeTool.Line) {
            return ((BrushOption.ShapeTool.Line) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.ShapeTool.LineRounded) {
            return ((BrushOption.ShapeTool.LineRounded) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.ShapeTool.Square) {
            return ((BrushOption.ShapeTool.Square) option).copy(isSelected, isBlocked);
        } else if (option instanceof BrushOption.ShapeTool.SquareFilled) {
            return ((BrushOption.ShapeTool.SquareFilled) option).copy(isSelected, isBlocked);
        } else {
            // Reached for null, because instanceof is false for null, and for any option type not
            // listed above. A new option type therefore needs its own branch here or it fails at
            // runtime.
            throw new NoWhenBranchMatchedException();
        }
    }
}
