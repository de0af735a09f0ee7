/*
 * Builds renderers for the gallery list, with one prototype per tile type. getPrototypeClass picks
 * the photo renderer for saved drawings and the ad renderer for separators. The renderer library
 * inflates each type from its prototype and calls render on every bind. Taps on photos go to the
 * ContentListener, and ads are filled from AdsController.
 */
package items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.AdsController
import app.binding.GalleryItemBinding
import app.binding.NativeAdBinding
import com.bumptech.glide.Glide
import com.pedrogomez.renderers.Renderer
import com.pedrogomez.renderers.RendererBuilder

/** Renders gallery tiles: saved drawings open on tap, separators hold a native ad. */
class GalleryRenderer(
    contentListener: ContentListener,
    adSettings: AdsController,
) : RendererBuilder<GalleryItem>() {

    interface ContentListener {
        fun onContentClicked(content: GalleryItem.Photo)
    }

    init {
        // These prototypes are the pattern the library uses for each tile type; the listener and
        // ad controller go to every renderer made from them.
        setPrototypes(listOf(PhotoRenderer(contentListener), AdRenderer(adSettings)))
    }

    /**
     * The when covers both GalleryItem cases, so a new case has to be added here as well.
     */
    override fun getPrototypeClass(content: GalleryItem): Class<*> = when (content) {
        is GalleryItem.Photo -> PhotoRenderer::class.java
        GalleryItem.Separator -> AdRenderer::class.java
    }

    private class PhotoRenderer(private val listener: ContentListener) : Renderer<GalleryItem>() {
        private lateinit var binding: GalleryItemBinding

        override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
            binding = GalleryItemBinding.inflate(inflater, parent, false)
            return binding.root
        }

        override fun setUpView(rootView: View) = Unit

        override fun hookListeners(rootView: View) {
            // Reads the current content when tapped, so a recycled tile reports the drawing it
            // shows now.
            rootView.setOnClickListener { listener.onContentClicked(content as GalleryItem.Photo) }
        }

        override fun render() {
            // Glide loads the drawing's uri into the tile's image asynchronously.
            Glide.with(context).load((content as GalleryItem.Photo).uri).into(binding.valmerelImage)
        }
    }

    private class AdRenderer(private val ads: AdsController) : Renderer<GalleryItem>() {
        private lateinit var binding: NativeAdBinding

        override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
            binding = NativeAdBinding.inflate(inflater, parent, false)
            return binding.root
        }

        override fun setUpView(rootView: View) = Unit

        override fun hookListeners(rootView: View) = Unit

        /**
         * The ad views are filled again on every render of a separator.
         */
        override fun render() {
            ads.populateNativeAd(
                binding.nativeAdView, binding.adMedia, binding.adHeadline, binding.adBody,
                binding.adCallToAction, binding.adAppIcon, binding.adStars,
            )
        }
    }
}
