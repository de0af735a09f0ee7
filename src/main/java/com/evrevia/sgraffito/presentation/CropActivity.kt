/*
 * Shows the CanHub cropper with the options and source Uri from the intent extras; a missing extra
 * is just not applied. The toolbar's back arrow finishes without a result. OK crops, writes a PNG
 * to the cache directory, and passes the file Uri both to the media repository and back as the
 * activity result.
 */
package com.evrevia.sgraffito.presentation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.content.IntentCompat
import app.binding.CropActivityBinding
import app.imageio.MediaRepository
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.drawingpad.paint.brushes.R
import java.io.File

/**
 * Crops the image it is given with the options it is given, and hands the cropped image back as a
 * file Uri, also to the media repository for the paint screen.
 */
class CropActivity : BaseCropActivity() {

    /**
     * Must be assigned before OK is tapped, or crop throws on access.
     */
    lateinit var imageRepository: MediaRepository

    private lateinit var binding: CropActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CropActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val options = IntentCompat.getParcelableExtra(intent, CropImage.CROP_IMAGE_EXTRA_OPTIONS, CropImageOptions::class.java)
        val source = IntentCompat.getParcelableExtra(intent, CropImage.CROP_IMAGE_EXTRA_SOURCE, Uri::class.java)
        options?.let { binding.cropImageView.setImageCropOptions(it) }
        source?.let { binding.cropImageView.setImageUriAsync(it) }
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.menu.add(R.string.ok).setOnMenuItemClickListener {
            crop()
            true
        }
    }

    private fun crop() {
        // When no cropped image is available the activity closes without setting a result, so the
        // caller sees a cancel.
        val bitmap = binding.cropImageView.getCroppedImage(0, 0) ?: return finish()
        // The timestamp keeps successive crops from overwriting one another.
        val file = File(cacheDir, "crop_${System.currentTimeMillis()}.png")
        // use closes the stream even if compress throws; PNG is lossless, so the quality value has
        // no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)
        imageRepository.setUri(uri)
        // Only the result Uri and a sample size of 1 are filled in; the other fields are left
        // empty.
        val result = CropImage.ActivityResult(null, uri, null, floatArrayOf(), null, 0, null, 1)
        setResult(Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        finish()
    }
}
