/*
 * Answers build-variant questions by searching a fixed flavor string for a keyword. Because the
 * string is a constant, each result is fixed: it lowercases to drawingpadstore, so isDrawingPad
 * and isStore return true while isHuawei and isColored return false.
 */
package app.ui;

import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceChecks {
    public static final boolean isHuawei() {
        String flavor = "drawingPadStore".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(flavor, "toLowerCase(...)");
        // The false argument makes the match case-sensitive, which is why each method lowercases
        // the flavor first; Locale.ROOT keeps that result independent of the device locale.
        return StringsKt.contains(flavor, "huawei", false);
    }

    public static final boolean isNotHuawei() {
        return !isHuawei();
    }

    public static final boolean isColored() {
        String flavor = "drawingPadStore".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(flavor, "toLowerCase(...)");
        return StringsKt.contains(flavor, "colored", false);
    }

    public static final boolean isDrawingPad() {
        String flavor = "drawingPadStore".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(flavor, "toLowerCase(...)");
        return StringsKt.contains(flavor, "drawingpad", false);
    }

    public static final boolean isStore() {
        String flavor = "drawingPadStore".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(flavor, "toLowerCase(...)");
        return StringsKt.contains(flavor, "store", false);
    }
}
