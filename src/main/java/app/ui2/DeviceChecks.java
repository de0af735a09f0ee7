package app.ui2;

import java.util.Locale;

import he.StringsKt;

import yd.Intrinsics;

public abstract class DeviceChecks {
    public static final boolean isHuawei() {
        // The checked string is a constant, so each method here always returns the same result:
        // "drawingpadstore" holds "drawingpad" and "store" but not "huawei" or "colored".
        String flavor = "drawingPadStore".toLowerCase(Locale.ROOT);
        Intrinsics.e(flavor, "toLowerCase(...)");
        return StringsKt.S(flavor, "huawei", false, 2, (Object) null);
    }

    public static final boolean isNotHuawei() {
        return !isHuawei();
    }

    public static final boolean isColored() {
        String flavor = "drawingPadStore".toLowerCase(Locale.ROOT);
        Intrinsics.e(flavor, "toLowerCase(...)");
        return StringsKt.S(flavor, "colored", false, 2, (Object) null);
    }

    public static final boolean isDrawingPad() {
        String flavor = "drawingPadStore".toLowerCase(Locale.ROOT);
        Intrinsics.e(flavor, "toLowerCase(...)");
        return StringsKt.S(flavor, "drawingpad", false, 2, (Object) null);
    }

    public static final boolean isStore() {
        String flavor = "drawingPadStore".toLowerCase(Locale.ROOT);
        Intrinsics.e(flavor, "toLowerCase(...)");
        return StringsKt.S(flavor, "store", false, 2, (Object) null);
    }
}
