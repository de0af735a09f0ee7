package com.evrevia.sgraffito.presentation.coloring.category

/** A tile of a colouring category: a page (some open only after an ad), or an ad slot. */
sealed class ColoringCategoryItem {
    /**
     * height can change, yet it is part of equals and hashCode.
     */
    data class ImageItem @JvmOverloads constructor(
        val url: String,
        val mustSeeAd: Boolean,
        var height: Int = 0,
    ) : ColoringCategoryItem()

    object AdItem : ColoringCategoryItem()
}
