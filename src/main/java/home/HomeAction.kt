package home

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A card on the home screen; spanSize 2 takes the full width of the grid. */
data class HomeAction @JvmOverloads constructor(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val icon: Int,
    @ColorRes val startColor: Int,
    @ColorRes val endColor: Int,
    val spanSize: Int = 1,
    val onClick: () -> Unit,
)
