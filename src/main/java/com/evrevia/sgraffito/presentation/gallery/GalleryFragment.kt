/*
 * Shows saved items as a two-column staggered grid and turns clicks into navigation. When the view
 * is created, it asks the view model to load, observes its GalleryState events, wires the new
 * button to the view model's primary action and attaches the adapter. Each state shows or hides
 * the button and, when it carries uris, rebuilds the whole item list. When ads are enabled,
 * buildItems inserts Separator entries among the photos. A clicked photo opens DraraLia with its
 * uri as a string, and sharing is handed to ImageUtilsDefaults.
 */
package com.evrevia.sgraffito.presentation.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drawingpad.paint.brushes.R
import app.binding.GalleryFragmentBinding
import app.ui.observeLiveData
import app.ui.setDebouncedClickListener
import app.ui.setVisibleOrGone
import items.GalleryItem
import items.GalleryRenderer
import app.media.ActionsHandler
import app.media.AnalyticsTarget
import app.media.ImageUtilsDefaults
import gallery.GalleryState
import app.ui.applyActionIfTagged
import ui.RendererAdapter
import java.io.File

class GalleryFragment : GalleryFragmentBase(), ActionsHandler, AnalyticsTarget {

    /**
     * Assigned in onCreateView, and reading it before then throws, so state is only observed from
     * onViewCreated onward.
     */
    private lateinit var binding: GalleryFragmentBinding

    private val viewModel: GalleryViewModel by viewModels()

    /**
     * Lazy because the adapter reads contentListener, which is declared below. An eager
     * initializer would run before contentListener is assigned and would pass null.
     */
    private val adapter by lazy { createAdapter(this) }

    private val contentListener =
        object : GalleryRenderer.ContentListener {
            override fun onContentClicked(content: GalleryItem.Photo) {
                dispatchContent(this@GalleryFragment, content)
            }
        }

    override fun setupViews() {
        // No views to set up
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = GalleryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadActions()
        observeLiveData(viewModel.events) { applyState(this, it) }
        setupNewButton()
        setupRecycler()
    }

    private fun setupNewButton() {
        binding.newButton.setDebouncedClickListener { onNewClicked(this, it) }
    }

    private fun onNewClicked(
        fragment: GalleryFragment,
        view: View
    ): Unit = fragment.viewModel.onPrimaryAction()

    private fun setupRecycler() {
        binding.mySgrafs.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        (binding.mySgrafs.layoutManager as StaggeredGridLayoutManager).gapStrategy = 0
        binding.mySgrafs.adapter = adapter
    }

    private fun applyState(
        fragment: GalleryFragment,
        state: GalleryState
    ) {
        fragment.binding.newButton.setVisibleOrGone(state.newButtonVisible)
        // A null valmerelUris leaves the current items in place, so a state that only toggles the
        // button does not clear the list.
        state.valmerelUris?.let { fragment.submitItems(it) }
    }

    /**
     * Rebuilds the full list from the uris on every state, so the separators are recomputed from
     * scratch rather than patched.
     */
    private fun submitItems(list: List<Uri>) {
        val items = buildItems(list)
        adapter.setItems(items)
    }

    // region adapter

    private fun createAdapter(fragment: GalleryFragment) =
        RendererAdapter(
            GalleryRenderer(
                contentListener = fragment.contentListener,
                adSettings = fragment.adsRepository
            )
        )

    private fun dispatchContent(
        fragment: GalleryFragment,
        content: GalleryItem.Photo
    ): Unit = fragment.navigateToContent(content)

    /**
     * Without ads, each uri becomes one Photo. With ads, 1 to 3 uris get one Separator after all
     * the photos, and 4 uris get it after the third photo. Any other count, including 0, goes to
     * addWithSeparators, so an empty list gives no items and no Separator.
     */
    private fun buildItems(list: List<Uri>): List<GalleryItem> {
        if (!adsRepository.isAdsEnabled) {
            return list.map { GalleryItem.Photo(it) }
        }
        val result = mutableListOf<GalleryItem>()
        when (list.size) {
            1, 2, 3 -> {
                result.addAll(list.map { GalleryItem.Photo(it) })
                result.add(GalleryItem.Separator)
            }
            4 -> {
                result.add(GalleryItem.Photo(list[0]))
                result.add(GalleryItem.Photo(list[1]))
                result.add(GalleryItem.Photo(list[2]))
                result.add(GalleryItem.Separator)
                result.add(GalleryItem.Photo(list[3]))
            }
            else -> addWithSeparators(result, list)
        }
        return result
    }

    /**
     * A Separator goes before every index whose remainder by 3 is 1. For 5 uris the result is P0,
     * S, P1, P2, P3, S, P4, so the first photo stands alone and later photos come in threes.
     */
    private fun addWithSeparators(result: MutableList<GalleryItem>, list: List<Uri>) {
        list.forEachIndexed { index, uri ->
            if (index % 3 == 1) result.add(GalleryItem.Separator)
            result.add(GalleryItem.Photo(uri))
        }
    }

    /**
     * The uri is passed as a string because GoToDraraLia stores a String, and the gallery fragment
     * id goes to applyActionIfTagged along with the direction.
     */
    private fun navigateToContent(content: GalleryItem.Photo) {
        val direction = GalleryDirections.toDraraLia(content.uri.toString())
        findNavController().applyActionIfTagged(direction, R.id.galleryFragment)
    }

    // endregion

    override fun shareToPackage(
        activity: Activity,
        shareIntent: Intent,
        packageName: String
    ) = ImageUtilsDefaults.shareToPackage(this, activity, shareIntent, packageName)

    override fun getShareUri(
        activity: Activity,
        file: File
    ): Uri = ImageUtilsDefaults.getShareUri(this, activity, file)
}
