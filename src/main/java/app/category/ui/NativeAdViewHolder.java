/*
 * Renders a native ad row in the category list. inflate creates the ad layout's binding. Each
 * render passes that layout's ad view, plus its media, headline, body, call-to-action, icon and
 * star-rating views, to the ads controller, which fills them. No click handling or extra view
 * setup is done here.
 */
package app.category.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.AdsController;

import app.binding.NativeAdBinding;

import ui.PositionAwareRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewHolder extends PositionAwareRenderer
{
	/**
	 * Passed in by CategoryAdapter's constructor when it builds the ad prototype.
	 */
	private final AdsController adsRepository;
	private NativeAdBinding binding;

	public NativeAdViewHolder(AdsController adsRepository)
	{
		Intrinsics.checkNotNullParameter(adsRepository, "adsRepository");
		this.adsRepository = adsRepository;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	@Override
	protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup)
	{
		Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
		Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

		NativeAdBinding binding = NativeAdBinding.inflate(layoutInflater, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
		this.binding = binding;

		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			binding = null;
		}

		final var bindingRoot = binding.getRoot();
		Intrinsics.checkNotNullExpressionValue(bindingRoot, "getRoot(...)");
		return bindingRoot;
	}

	@Override
	protected void setUpView(View rootView)
	{
		Intrinsics.checkNotNullParameter(rootView, "rootView");

	}

	@Override
	public void render()
	{
		NativeAdBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			binding = null;
		}

		// Called on every render, including when a recycled row is bound again. Which ad content
		// fills the views is decided by the controller.
		this.adsRepository.populateNativeAd(
				binding.nativeAdView,
				binding.adMedia,
				binding.adHeadline,
				binding.adBody,
				binding.adCallToAction,
				binding.adAppIcon,
				binding.adStars);
	}

	@Override
	protected void hookListeners(View rootView)
	{
	}
}
