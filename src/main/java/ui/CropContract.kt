package ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.evrevia.sgraffito.presentation.CropActivity

/** Crops an image in the app's CropActivity. */
class CropContract : ActivityResultContract<CropImageContractOptions, CropImageView.CropResult>() {

    /**
     * Opens the app's CropActivity instead of the cropper's own activity, using the cropper's
     * extra keys. input.uri may be null, as startCrop sends it.
     */
    override fun createIntent(context: Context, input: CropImageContractOptions): Intent =
        Intent(context, CropActivity::class.java)
            .putExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE, input.uri)
            .putExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS, input.cropImageOptions)

    /** CropActivity answers as the cropper's own activity does, so the cropper reads the result. */
    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult =
        CropImageContract().parseResult(resultCode, intent)
}
