/*
 * Builds the tile list once, when the view model is created, and logs the screen event in init.
 * The tiles come in this order: free drawing, the daily page, one picture per category, an ad tile
 * only when ads are enabled, and photo mode last. onContentSelected turns a tapped tile into a
 * paint or category route and navigates from this screen.
 */
package com.evrevia.sgraffito.presentation.coloring.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ads.AdsController
import app.gallery.ImageCatalog
import app.ui.holder.Content
import navigation.Navigator
import com.drawingpad.paint.brushes.R
import com.evrevia.sgraffito.presentation.paint.PaintModeType
import common.AnalyticsEvent
import common.AnalyticsLogger
import navigation.MainDirections
import java.util.Calendar

/**
 * The colouring home: free drawing, the daily page, one tile per category, and photo mode.
 */
class ColoringCategoriesViewModel(
    private val navigator: Navigator,
    private val adsController: AdsController,
    private val tracker: AnalyticsLogger,
) : ViewModel() {

    /**
     * Built during construction, so a later change to whether ads are enabled does not alter the
     * list.
     */
    private val _items = MutableLiveData(buildItems())
    val items: LiveData<List<Content>> = _items

    init {
        tracker.log(AnalyticsEvent.ColoringCategoriesEvent.INSTANCE)
    }

    private fun buildItems(): List<Content> {
        val items = mutableListOf<Content>(Content.FreeDrawContent(), Content.DailyArtContent())
        // Each tile uses its category's first page, so every category needs at least one page or
        // first throws.
        ColoringCategoryType.values().forEach { type ->
            items.add(Content.PictureContent(ImageCatalog.buildSmallImageUrl(type.path, type.images.first()), type))
        }
        if (adsController.isAdsEnabled) items.add(Content.AdContent())
        items.add(Content.ImageModeContent.INSTANCE)
        return items
    }

    fun onContentSelected(content: Content) {
        // Ad tiles and any other content fall to else and navigate nowhere; photo mode logs no
        // event.
        val directions = when (content) {
            is Content.PictureContent -> {
                tracker.log(AnalyticsEvent.PictureTapEvent.INSTANCE)
                MainDirections.toColoringCategoryAction(content.label)
            }
            is Content.FreeDrawContent -> {
                tracker.log(AnalyticsEvent.DrawingTapEvent.INSTANCE)
                MainDirections.toPaintAction(PaintModeType.PAINT)
            }
            is Content.DailyArtContent -> {
                tracker.log(AnalyticsEvent.DailyArtTapEvent.INSTANCE)
                MainDirections.toPaintAction(PaintModeType.COLORING, dailyPageUrl())
            }
            is Content.ImageModeContent -> MainDirections.toPaintAction(PaintModeType.PHOTO)
            else -> return
        }
        navigator.navigate(directions, R.id.coloringCategoriesFragment)
    }

    /** The same page all day: the day of the year picks one page of all categories. */
    private fun dailyPageUrl(): String {
        val pages = ColoringCategoryType.values().flatMap { type -> type.images.map { type to it } }
        // Pages are ordered by category and then by page; with 100 pages, day 45 and day 145 both
        // give index 45. No pages at all would divide by zero.
        val (type, name) = pages[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % pages.size]
        return ImageCatalog.buildBigImageUrl(type.path, name)
    }
}
