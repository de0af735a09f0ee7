/*
 * Dialog that confirms leaving the app: yes finishes the host activity, no only dismisses, and a
 * native ad fills the dialog's ad views. adsRepository must be injected before the view is built,
 * since onCreateView uses it at once.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.AdsController;
import app.binding.CloseAppDialogBinding;

/**
 * Asks before the app closes from a top-level tab, with a native ad slot.
 */
public final class ExitDialog extends ExitDialogBase {
    public AdsController adsRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded; the binding's root is the view returned.
        super.onCreateView(inflater, container, savedInstanceState);
        CloseAppDialogBinding binding = CloseAppDialogBinding.inflate(inflater, container, false);
        adsRepository.populateNativeAd(binding.nativeAdView, binding.adMedia, binding.adHeadline, binding.adBody,
                binding.adCallToAction, binding.adAppIcon, binding.adStars);
        binding.yesButton.setOnClickListener(view -> requireActivity().finish());
        binding.noButton.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }
}
