/*
 * Rebuilds the single navigation argument of a fragment from a Bundle. The static fromBundle
 * delegates to the Companion, which reads the "valmerelUri" key. It throws
 * IllegalArgumentException when the key is absent or maps to null. Otherwise it builds the args
 * through the constructor, which also rejects null. Instances compare by value.
 */
package draralia;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments holding the required, non-null valmerelUri string.
 */
public final class DraraLiaFragmentArgs implements NavArgs {

    /**
     * Single shared factory object; the marker argument only selects its public constructor.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String valmerelUri;

    public static final DraraLiaFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public DraraLiaFragmentArgs(String valmerelUri) {
        super();
        Intrinsics.checkNotNullParameter(valmerelUri, "valmerelUri");
        this.valmerelUri = valmerelUri;
    }

    public final String getValmerelUri() {
        return this.valmerelUri;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DraraLiaFragmentArgs)) {
            return false;
        } else {
            DraraLiaFragmentArgs otherArgs = (DraraLiaFragmentArgs) other;
            // Equality and hash depend only on valmerelUri.
            return Intrinsics.areEqual(this.valmerelUri, otherArgs.valmerelUri);
        }
    }

    @Override
    public int hashCode() {
        return this.valmerelUri.hashCode();
    }

    @Override
    public String toString() {
        return "DraraLiaFragmentArgs(valmerelUri=" + this.valmerelUri + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final DraraLiaFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The bundle gets this class's loader before any value is read from it.
            bundle.setClassLoader(DraraLiaFragmentArgs.class.getClassLoader());
            String valmerelUri;
            if (bundle.containsKey("valmerelUri")) {
                // getString returns null both for a stored null and for a non-string value under
                // this key, so both cases fail below.
                valmerelUri = bundle.getString("valmerelUri");
                if (valmerelUri == null) {
                    throw new IllegalArgumentException("Argument \"valmerelUri\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"valmerelUri\" is missing and does not have an android:defaultValue");
            }

            return new DraraLiaFragmentArgs(valmerelUri);
        }

        /**
         * Ignores the marker and forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
