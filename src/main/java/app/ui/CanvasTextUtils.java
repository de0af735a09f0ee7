/*
 * Draws a string on a Canvas with one line per newline-separated piece, starting at the given
 * baseline and moving down by the paint's text size after each line. Text without a newline is
 * drawn in a single call.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class CanvasTextUtils {
    public static final void drawMultilineText(Canvas canvas, String text, float x, float y, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        if (StringsKt.contains(text, "\n", false)) {
            List parts = new Regex("\n").split(text, 0);
            List trimmedParts;
            // Drop trailing empty lines
            trim: {
                if (!parts.isEmpty()) {
                    // Scans backwards for the last non-empty piece; once previous() returns it,
                    // nextIndex() is its index, so take(index + 1) keeps it. Example: the text a,
                    // newline, b, newline, newline splits to [a, b, empty, empty], stops at b with
                    // index 1 and keeps [a, b]. If every piece is empty, nothing is drawn.
                    ListIterator iterator = parts.listIterator(parts.size());

                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            trimmedParts = CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                            break trim;
                        }
                    }
                }

                trimmedParts = CollectionsKt.emptyList();
            }

            String[] numLines = (String[]) ((Collection) trimmedParts).toArray(new String[0]);
            int count = numLines.length;

            for (int index = 0; index < count; ++index) {
                String line = numLines[index];
                canvas.drawText(line, x, y, paint);
                // Line height is the text size truncated to an int, so a size of 14.7 steps 14
                // pixels; empty pieces in the middle still take a step.
                y += (float) ((int) paint.getTextSize());
            }
        } else {
            canvas.drawText(text, x, y, paint);
        }
    }
}
