/*
 * Shows the home tiles in a two-column grid. The view model supplies the list and handles taps,
 * and the listener passes each selection straight to it. Every list the view model emits replaces
 * the adapter's items.
 */
package com.evrevia.sgraffito.presentation.coloring.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import ads.AdsController
import app.binding.ColoringCategoriesFragmentBinding
import app.ui.holder.Content
import app.ui.holder.ContentAdapter
import app.ui.observeLiveData
import categories.ColoringCategoriesFragmentBase
import ui.RendererAdapter

/** The colouring home screen: a grid of the tiles ColoringCategoriesViewModel lists. */
class ColoringCategoriesFragment : ColoringCategoriesFragmentBase() {

    /**
     * Must be assigned before onViewCreated, because the adapter is given it there.
     */
    lateinit var adsRepository: AdsController

    private val viewModel: ColoringCategoriesViewModel by viewModels()

    private lateinit var binding: ColoringCategoriesFragmentBinding

    /**
     * Kept as a field, so a recreated view gets the same forwarder; navigation and logging happen
     * in the view model.
     */
    private val listener = object : ContentAdapter.BackgroundListener {
        override fun onContentSelected(content: Content) = viewModel.onContentSelected(content)
    }

    override fun setupViews() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ColoringCategoriesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RendererAdapter(ContentAdapter(listener, adsRepository))
        binding.coloringCategories.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.coloringCategories.adapter = adapter
        observeLiveData(viewModel.items) { adapter.setItems(it) }
    }
}
