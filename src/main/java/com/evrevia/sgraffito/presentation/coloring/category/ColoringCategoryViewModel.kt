/*
 * Reads the category from saved state and builds its tile list once, logging the category view.
 * openColoring swaps the thumbnail path for the full-size path and opens paint in colouring mode.
 */
package com.evrevia.sgraffito.presentation.coloring.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ads.AdsController
import app.gallery.ImageCatalog
import app.premium.PremiumCheck
import navigation.Navigator
import com.drawingpad.paint.brushes.R
import com.evrevia.sgraffito.presentation.coloring.categories.ColoringCategoryType
import com.evrevia.sgraffito.presentation.paint.PaintModeType
import common.AnalyticsEvent
import common.AnalyticsLogger

/**
 * The pages of one colouring category. For unpaid users every third page opens after an ad, and
 * an ad tile follows every six pages.
 */
class ColoringCategoryViewModel(
    savedStateHandle: SavedStateHandle,
    private val navigator: Navigator,
    private val adsController: AdsController,
    private val tracker: AnalyticsLogger,
    private val premiumCheck: PremiumCheck,
) : ViewModel() {

    /**
     * Throws if the coloringCategoryType argument is missing.
     */
    private val type: ColoringCategoryType = savedStateHandle["coloringCategoryType"]!!

    private val _items = MutableLiveData(buildItems())
    val items: LiveData<List<ColoringCategoryItem>> = _items

    init {
        tracker.log(AnalyticsEvent.ColoringCategoryEvent(type.name))
    }

    private fun buildItems(): List<ColoringCategoryItem> {
        // For example, with 13 pages and ads on for an unpaid user, pages 2, 5, 8 and 11 are
        // gated, and ad tiles come before pages 6 and 12.
        val gated = !premiumCheck.invoke()
        val withAds = adsController.isAdsEnabled
        val items = mutableListOf<ColoringCategoryItem>()
        type.images.forEachIndexed { index, name ->
            if (withAds && index > 0 && index % AD_EVERY == 0) items.add(ColoringCategoryItem.AdItem)
            val url = ImageCatalog.buildSmallImageUrl(type.path, name)
            items.add(ColoringCategoryItem.ImageItem(url, gated && index % GATED_EVERY == GATED_EVERY - 1))
        }
        return items
    }

    /** Opens the page in paint with its full-size line art. */
    fun openColoring(url: String) {
        tracker.log(AnalyticsEvent.StartColoringEvent(type.name))
        // Every occurrence of the small path in the URL is replaced, not only the first.
        val bigUrl = url.replace(ImageCatalog.getSmallPath(), ImageCatalog.getBigPath())
        navigator.navigate(GoToPaintDirections.create(PaintModeType.COLORING, bigUrl), R.id.coloringCategoryFragment)
    }

    private companion object {
        const val GATED_EVERY = 3
        const val AD_EVERY = 6
    }
}
