/*
 * Shows the More screen: a premium upsell, cards linking to other apps, rate and share buttons and
 * an ad-consent link. The view model is created lazily through the getter classes in this package,
 * which all share one Lazy that resolves this fragment as its store owner. onCreateView inflates
 * the binding, and onViewCreated then reports the screen as shown, fills the header, sets click
 * listeners and starts observing consent state, so each of those steps relies on the binding
 * already being set. Clicks go to the view model, except the premium button, which asks the host
 * MainActivity to start a purchase.
 */
package com.evrevia.sgraffito.presentation.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.components.items.MoreAppsItem;
import com.evrevia.sgraffito.presentation.MainActivity;

import java.lang.ref.WeakReference;



import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.binding.MoreBinding;

import app.ui.ClickListenerExtensions;
import app.ui.DeviceChecks;
import app.ui.FragmentLiveDataExtensions;
import app.ui.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MoreFragment extends MoreFragmentBase {

    /**
     * Created on the first getViewModel call, not at construction.
     */
    private final Lazy viewModel;

    /**
     * Set in onCreateView; any read before that throws UninitializedPropertyAccessException naming
     * "binding".
     */
    private MoreBinding binding;

    {
        // NONE means no synchronization; the store, extras and factory getters all read this one
        // Lazy, so they see the same owner.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(new FragmentSupplier(this)));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MoreViewModel.class),
                new ViewModelStoreGetter(ownerLazy),
                new CreationExtrasGetter(null, ownerLazy),
                new ViewModelFactoryGetter(this, ownerLazy)
        );
    }

    private MoreViewModel getViewModel() {
        return (MoreViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MoreBinding inflate = MoreBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        ScrollView root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so the screen is reported each time a new view is built.
        getViewModel().onScreenShown();
        updateHeader();
        setupClickListeners();
        observeConsentState();
    }

    @Override
    public void setupViews() {
        // Overrides the base hook so it refreshes the same header that onViewCreated fills.
        updateHeader();
    }

    private void updateHeader() {
        MoreBinding moreBinding = null;
        MoreBinding moreBinding2 = this.binding;
        if (moreBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moreBinding2 = null;
        }
        Group group = moreBinding2.premiumGroup;
        Intrinsics.checkNotNullExpressionValue(group, "premiumGroup");
        // The upsell group is shown only when isPremium is false and DeviceChecks.isStore is true;
        // any other pair of values makes it gone.
        ViewUtils.setVisibleOrGone(group, !isPremium() && DeviceChecks.isStore());
        MoreBinding moreBinding3 = this.binding;
        if (moreBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            moreBinding = moreBinding3;
        }
        // The share title is a format string filled with the app name.
        moreBinding.shareTitle.setText(getString(R.string.more_share_title, getString(R.string.appName)));
    }

    private void setupClickListeners() {
        MoreBinding moreBinding = this.binding;
        if (moreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moreBinding = null;
        }
        Button button = moreBinding.premiumButton;
        Intrinsics.checkNotNullExpressionValue(button, "premiumButton");
        // Each listener is debounced and forwards the clicked view to a static handler below that
        // takes this fragment explicitly.
        ClickListenerExtensions.setDebouncedClickListener(button, 0, obj -> onPremiumClick(this, (View) obj), 1, null);
        MoreAppsItem moreAppsItem = moreBinding.motivateCard;
        Intrinsics.checkNotNullExpressionValue(moreAppsItem, "motivateCard");
        ClickListenerExtensions.setDebouncedClickListener(moreAppsItem, 0, obj -> onMotivateClick(this, (View) obj), 1, null);
        MoreAppsItem moreAppsItem2 = moreBinding.wordchyCard;
        Intrinsics.checkNotNullExpressionValue(moreAppsItem2, "wordchyCard");
        ClickListenerExtensions.setDebouncedClickListener(moreAppsItem2, 0, obj -> onWordchyClick(this, (View) obj), 1, null);
        MoreAppsItem moreAppsItem3 = moreBinding.colorMatchCard;
        Intrinsics.checkNotNullExpressionValue(moreAppsItem3, "colorMatchCard");
        ClickListenerExtensions.setDebouncedClickListener(moreAppsItem3, 0, obj -> onColorMatchClick(this, (View) obj), 1, null);
        CardView cardView = moreBinding.rateButton;
        Intrinsics.checkNotNullExpressionValue(cardView, "rateButton");
        ClickListenerExtensions.setDebouncedClickListener(cardView, 0, obj -> onRateClick(this, (View) obj), 1, null);
        CardView cardView2 = moreBinding.shareButton;
        Intrinsics.checkNotNullExpressionValue(cardView2, "shareButton");
        ClickListenerExtensions.setDebouncedClickListener(cardView2, 0, obj -> onShareClick(this, (View) obj), 1, null);
        // The consent link gets its listener here, while its visibility is driven separately by
        // observeConsentState.
        TextView textView = moreBinding.changeAdConsent;
        Intrinsics.checkNotNullExpressionValue(textView, "changeAdConsent");
        ClickListenerExtensions.setDebouncedClickListener(textView, 0, obj -> onAdConsentClick(this, (View) obj), 1, null);
    }

    /**
     * Handlers are static, take the fragment as a parameter and return Unit to fit the Kotlin
     * function type the listener expects.
     */
    private static final Unit onPremiumClick(MoreFragment moreFragment, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FragmentActivity activity = moreFragment.getActivity();
        // Does nothing when the host is another activity or when getActivity returns null.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.launchPurchaseFlow();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onMotivateClick(MoreFragment moreFragment, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        moreFragment.getViewModel().openMotivate();
        return Unit.INSTANCE;
    }

    private static final Unit onWordchyClick(MoreFragment moreFragment, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        moreFragment.getViewModel().onWordchyClicked();
        return Unit.INSTANCE;
    }

    private static final Unit onColorMatchClick(MoreFragment moreFragment, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        moreFragment.getViewModel().onColorMatchClicked();
        return Unit.INSTANCE;
    }

    private static final Unit onRateClick(MoreFragment moreFragment, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        moreFragment.getViewModel().onRateAppClicked();
        return Unit.INSTANCE;
    }

    private static final Unit onShareClick(MoreFragment moreFragment, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        moreFragment.getViewModel().onShareAppClicked();
        return Unit.INSTANCE;
    }

    private static final Unit onAdConsentClick(MoreFragment moreFragment, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The activity goes in a WeakReference so the view model does not hold it strongly; the
        // reference may hold null if the fragment is detached.
        moreFragment.getViewModel().showConsentForm(new WeakReference<>(moreFragment.getActivity()));
        return Unit.INSTANCE;
    }

    private void observeConsentState() {
        // Each Boolean emitted by the view model's consent-status LiveData toggles the consent
        // link.
        FragmentLiveDataExtensions.observeLiveData(this, getViewModel().getHuaweiConsentStatus(),
                obj -> onConsentStateChanged(this, ((Boolean) obj).booleanValue()));
    }

    private static final Unit onConsentStateChanged(MoreFragment moreFragment, boolean isRequired) {
        // Observation starts in onViewCreated, after onCreateView has set the binding.
        MoreBinding moreBinding = moreFragment.binding;
        if (moreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moreBinding = null;
        }
        TextView textView = moreBinding.changeAdConsent;
        Intrinsics.checkNotNullExpressionValue(textView, "changeAdConsent");
        // true makes the link visible, false makes it gone.
        ViewUtils.setVisibleOrGone(textView, isRequired);
        return Unit.INSTANCE;
    }
}
