/*
 * Shows a category's coloring images in a two-column staggered grid and opens an image when it is
 * tapped. After the view is created, items from the view model feed a lazily built adapter. Its
 * click listener either opens the image's url at once or, for images flagged mustSeeAd, first
 * shows an ad through adsRepository and opens the image from the ad's callback. adsRepository must
 * be assigned before onViewCreated, because that is when the adapter is first built.
 */
package com.evrevia.sgraffito.presentation.coloring.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.category.ui.CategoryAdapter
import app.media.ActionsHandler
import app.media.AnalyticsTarget
import category.ColoringCategoryFragmentBase
import app.binding.ColoringCategoryFragmentBinding
import ads.AdsController
import app.ui.observeLiveData
import ui.RendererAdapter


class ColoringCategoryFragment : ColoringCategoryFragmentBase(), ActionsHandler,
    AnalyticsTarget {

    private val viewModel: ColoringCategoryViewModel by viewModels()

    lateinit var adsRepository: AdsController

    /**
     * The lazy delegate waits until after the constructor has run, so imageClickListener, which is
     * declared below, is already set when this reads it.
     */
    private val adapter: RendererAdapter by lazy {
        RendererAdapter(CategoryAdapter(imageClickListener, adsRepository))
    }
    private lateinit var binding: ColoringCategoryFragmentBinding

    override fun setupViews() { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ColoringCategoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel.items) {
            adapter.setItems(it)
        }
        setupRecyclerView()
    }

    private val imageClickListener = object : CategoryAdapter.OnImageClickListener {
        override fun onImageClick(image: ColoringCategoryItem.ImageItem) {
            if(image.mustSeeAd){
                // With no attached activity the tap is dropped, and neither the ad nor the
                // coloring opens.
                if (activity != null) {
                    adsRepository.showAd { viewModel.openColoring(image.url) }
                }
            } else {
                viewModel.openColoring(image.url)
            }
        }
    }

    private fun setupRecyclerView() {
        with(binding.coloringCategory) {
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            (layoutManager as StaggeredGridLayoutManager).gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            adapter = this@ColoringCategoryFragment.adapter
        }
    }
}
