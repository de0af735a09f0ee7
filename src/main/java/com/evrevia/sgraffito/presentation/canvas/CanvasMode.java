/*
 * Two canvas modes, plus an entries list cached once from values().
 */
package com.evrevia.sgraffito.presentation.canvas;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CanvasMode {
   PAINT,
   VALMEREL;

   private static final EnumEntries<CanvasMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
