/*
 * Carries a fragment's navigation arguments: a nullable uri string and a canvas width and height.
 * The Companion's fromBundle reads these from a Bundle, with defaults for any missing key.
 * Equality and hashing cover all three fields, so two argument sets with the same values compare
 * equal.
 */
package valmerel;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValmerelFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final int canvasHeight;
    private final int canvasWidth;
    private final String valmerelUri;

    public ValmerelFragmentArgs(String valmerelUri, int canvasWidth, int canvasHeight) {
        this.valmerelUri = valmerelUri;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    /**
     * Delegates to the Companion so that Java callers can use it as a plain static method.
     */
    public static final ValmerelFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final int getCanvasHeight() {
        return this.canvasHeight;
    }

    public final int getCanvasWidth() {
        return this.canvasWidth;
    }

    public final String getValmerelUri() {
        return this.valmerelUri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValmerelFragmentArgs)) {
            return false;
        }
        ValmerelFragmentArgs valmerelFragmentArgs = (ValmerelFragmentArgs) other;
        // The uri comparison accepts nulls, so two instances that both have a null uri and the
        // same size are equal.
        if (!Intrinsics.areEqual(this.valmerelUri, valmerelFragmentArgs.valmerelUri) || this.canvasWidth != valmerelFragmentArgs.canvasWidth || this.canvasHeight != valmerelFragmentArgs.canvasHeight) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String uri = this.valmerelUri;
        // Null uri hashes as 0. For example, a null uri with a 2048 x 2048 canvas gives
        // (0*31+2048)*31+2048 = 65536.
        return ((((uri == null ? 0 : uri.hashCode()) * 31) + this.canvasWidth) * 31) + this.canvasHeight;
    }

    public String toString() {
        return "ValmerelFragmentArgs(valmerelUri=" + this.valmerelUri + ", canvasWidth=" + this.canvasWidth + ", canvasHeight=" + this.canvasHeight + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Missing arguments fall back to a null uri and a 2048 x 2048 canvas.
        public final ValmerelFragmentArgs fromBundle(Bundle bundle) {
            int canvasWidth;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any key is read, so the bundle unparcels with this
            // class's loader.
            bundle.setClassLoader(ValmerelFragmentArgs.class.getClassLoader());
            // A key that is present but holds null also yields null.
            String valmerelUri = bundle.containsKey("valmerelUri") ? bundle.getString("valmerelUri") : null;
            if (bundle.containsKey("canvasWidth")) {
                canvasWidth = bundle.getInt("canvasWidth");
            } else {
                canvasWidth = 2048;
            }
            // Each dimension falls back on its own, so a bundle holding only canvasWidth=1024
            // yields a 1024 x 2048 canvas.
            return new ValmerelFragmentArgs(valmerelUri, canvasWidth, bundle.containsKey("canvasHeight") ? bundle.getInt("canvasHeight") : 2048);
        }
    }
}
