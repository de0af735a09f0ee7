/*
 * Immutable value holder for an ad request's type, optional height and width, optional location
 * and impression depth. It provides value-based equality, hashing and a readable string form. Only
 * adType must be non-null.
 */
package ads.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ad parameters data class
 */
public final class AdParameters {
    public final AdType adType;
    public final Integer height;
    public final Integer width;
    public final String location;
    /**
     * A primitive, so it always has a value and is compared with != rather than areEqual.
     */
    public final int impDepth;

    public AdParameters(AdType adType, Integer height, Integer width, String location, int impDepth) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        this.adType = adType;
        this.height = height;
        this.width = width;
        this.location = location;
        this.impDepth = impDepth;
    }

    public final AdType getAdType() {
        return this.adType;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final int getImpDepth() {
        return this.impDepth;
    }

    public final String getLocation() {
        return this.location;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public final int hashCode() {
        // Uses the usual multiply-by-31 accumulation over adType, height, width, location and then
        // impDepth, where a null field adds 0. Example: with all three optionals null and impDepth
        // 2, the result is adType.hashCode() * 31^4 + 2.
        int hashCode = this.adType.hashCode() * 31;
        Integer height = this.height;
        int result = (hashCode + (height == null ? 0 : height.hashCode())) * 31;
        Integer width = this.width;
        int widthResult = (result + (width == null ? 0 : width.hashCode())) * 31;
        String location = this.location;
        return (widthResult + (location != null ? location.hashCode() : 0)) * 31 + this.impDepth;
    }

    public final String toString() {
        AdType adType = this.adType;
        Integer height = this.height;
        Integer width = this.width;
        String location = this.location;
        int impDepth = this.impDepth;
        // Null optionals print as the text null, for example height=null.
        return "AdParameters(adType=" + adType + ", height=" + height + ", width=" + width + ", location=" + location + ", impDepth=" + impDepth + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdParameters)) {
            return false;
        }
        AdParameters other = (AdParameters) obj;
        // Compares the same five fields that hashCode uses, so equal objects hash alike;
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.adType, other.adType) || !Intrinsics.areEqual(this.height, other.height) || !Intrinsics.areEqual(this.width, other.width) || !Intrinsics.areEqual(this.location, other.location) || this.impDepth != other.impDepth) {
            return false;
        }
        return true;
    }
}
