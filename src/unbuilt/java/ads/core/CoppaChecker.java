/*
 * Reads the stored "coppa" setting for a context and reports it as a boolean.
 */
package ads.core;

import android.content.Context;

import ads.settings.SettingsStore;
import ads.storage.SettingValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * COPPA checker
 */
public abstract class CoppaChecker {
    public final Context context;

    public CoppaChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean isCoppaEnabled() {
        try {
            SettingValue settingValue = SettingsStore.get(this.context, "coppa");
            Object value = settingValue != null ? settingValue.getValue() : null;
            // A missing setting, a null value or a non-Boolean value counts as disabled, and so
            // does any exception thrown while reading.
            Boolean bool = value instanceof Boolean ? (Boolean) value : null;
            if (bool != null) {
                return bool.booleanValue();
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
