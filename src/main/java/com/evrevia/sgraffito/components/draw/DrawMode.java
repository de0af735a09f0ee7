package com.evrevia.sgraffito.components.draw;

/**
 * What the scratch view's last action was: a stroke that scratches, one that restores the coat,
 * or a step back or forward in its history.
 */
public enum DrawMode {
    DRAWING,
    DELETING,
    UNDO,
    REDO
}
