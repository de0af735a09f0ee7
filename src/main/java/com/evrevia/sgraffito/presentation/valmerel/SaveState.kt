package com.evrevia.sgraffito.presentation.valmerel

/** Where saving the scratch art stands, and whether the rating prompt is still due. */
sealed class SaveState {
    object Initial : SaveState()

    object Idle : SaveState()

    object Saving : SaveState()

    object SaveFailed : SaveState()

    /**
     * Reached after a save: Unset opens the rating screen, while Set goes straight to the ad
     * check.
     */
    object AppRateUnset : SaveState()

    object AppRateSet : SaveState()
}
