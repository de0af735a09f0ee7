/*
 * Loads the saved image into the view with Glide from the Uri argument. Each button logs its event
 * before acting. edit picks the editor from the file name's suffix, and delete removes the files
 * that share the drawing's name prefix and then goes to the gallery.
 */
package com.evrevia.sgraffito.presentation.draralia

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.net.toFile
import ads.AdsController
import app.binding.DraraLiaBinding
import app.media.ActionsHandler
import app.media.AnalyticsTarget
import com.bumptech.glide.Glide
import com.drawingpad.paint.brushes.R
import com.evrevia.sgraffito.presentation.paint.PaintModeType
import common.AnalyticsEvent
import draralia.DraraLiaFragmentArgs
import draralia.DraraLiaFragmentBase
import ui.FileSuffix

/**
 * Shows one saved drawing: share it, download it to Pictures, edit it again, delete it, or go
 * back.
 */
class DraraLiaFragment : DraraLiaFragmentBase(), ActionsHandler, AnalyticsTarget {

    lateinit var adsRepository: AdsController

    private lateinit var binding: DraraLiaBinding

    /**
     * Parsed from the arguments on every access; toFile accepts only file scheme Uris, so share,
     * edit and delete need one.
     */
    private val imageUri: Uri
        get() = Uri.parse(DraraLiaFragmentArgs.fromBundle(requireArguments()).valmerelUri)

    override fun setupViews() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DraraLiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent(AnalyticsEvent.DraraLiaViewEvent.INSTANCE)
        Glide.with(this).load(imageUri).into(binding.valmerelImage)
        binding.backButton.setOnClickListener {
            logEvent(AnalyticsEvent.DraraLiaTapBackEvent.INSTANCE)
            navigator.goBack()
        }
        binding.shareButton.setOnClickListener {
            logEvent(AnalyticsEvent.DraraLiaTapShareEvent.INSTANCE)
            shareImageFile(requireActivity(), imageUri.toFile(), ActionsHandler.SharePlace.OTHER)
        }
        binding.downloadButton.setOnClickListener {
            logEvent(AnalyticsEvent.DraraLiaTapDownloadEvent.INSTANCE)
            saveImageToGallery(requireContext(), imageUri, { toast(R.string.image_downloaded) }, { toast(R.string.alert_image_saved_error) })
        }
        binding.editButton.setOnClickListener {
            logEvent(AnalyticsEvent.DraraLiaTapEditEvent.INSTANCE)
            edit()
        }
        binding.deleteButton.setOnClickListener {
            logEvent(AnalyticsEvent.DraraLiaTapDeleteEvent.INSTANCE)
            delete()
        }
    }

    private fun toast(message: Int) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    /** Scratch art reopens in the scratch screen, drawings and coloured pages in paint. */
    private fun edit() {
        val uri = imageUri.toString()
        val name = imageUri.toFile().nameWithoutExtension
        val directions = when {
            // The scratch suffix is checked before the colouring suffix, and any other name opens
            // in plain paint mode.
            name.endsWith(FileSuffix.VALMEREL.suffix) -> DraraLiaDirections.toValmerel(uri)
            name.endsWith(FileSuffix.COLORING.suffix) -> DraraLiaDirections.toPaint(PaintModeType.EDIT_COLORING, uri)
            else -> DraraLiaDirections.toPaint(PaintModeType.PAINT, uri)
        }
        navigator.navigate(directions, R.id.draraLiaFragment)
    }

    /** Deletes the drawing with the files saved beside it (layers, scratch coat, background). */
    private fun delete() {
        val file = imageUri.toFile()
        // Drops as many trailing characters as the paint suffix has, whether or not the name ends
        // with it, and then adds an underscore.
        val prefix = file.nameWithoutExtension.dropLast(FileSuffix.PAINT.suffix.length) + "_"
        // If the folder cannot be listed nothing is deleted; failed deletions are ignored and
        // navigation to the gallery still happens.
        file.parentFile?.listFiles()?.filter { it.name.startsWith(prefix) }?.forEach { it.delete() }
        navigator.navigate(DraraLiaDirections.toGallery(), R.id.draraLiaFragment)
    }
}
