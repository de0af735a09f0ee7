/*
 * Shows the home screen as a two-column grid of action cards and routes taps to the home view
 * model, or for the premium card to the purchase flow. The constructor builds the view model
 * lazily from small function objects that all share one owner lazy, which resolves to this
 * fragment. Each view creation inflates the binding, sets up the recycler and adapter, and watches
 * the view model's photo requests, which launch the system image picker. The picked image comes
 * back through onPhotoPicked with its measured size, and onDestroyView drops the view references.
 */
package com.evrevia.sgraffito.presentation.home;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.FragmentLiveDataExtensions;
import kotlin.Pair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeBinding;
import app.media.ActionsHandler;
import app.media.ImageUtilsDefaults;
import app.media.AnalyticsTarget;

import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.presentation.MainActivity;

import home.HomeAction;
import home.HomeActionsAdapter;
import com.evrevia.sgraffito.presentation.home.HomeViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import common.AnalyticsEvent;

import consent.ConsentCallbacks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.util.List;

public final class HomeFragment extends HomeFragmentBase implements
        ActionsHandler, ConsentCallbacks,
        AnalyticsTarget {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only between them.
     */
    private HomeBinding binding;
    private final Lazy viewModel;
    /**
     * Outlives each view, so the same adapter instance is attached to every recreated recycler.
     */
    private final HomeActionsAdapter adapter;
    /**
     * Registered as a field, during construction, because the Activity Result API requires
     * registration before the fragment is created. A cancelled pick delivers a null Uri.
     */
    private final ActivityResultLauncher<String> photoPicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPhotoPicked);

    public HomeFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner lazy feeds the store, extras and factory providers, so all three resolve the
        // same owner. NONE mode skips locking, so it must be read from a single thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // No extras producer is passed, so the extras come from the owner's defaults or stay
        // empty.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner),
                new FactoryProvider(this, owner)
        );
        this.adapter = new HomeActionsAdapter();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Builds a new list on each call: four fixed cards whose taps call the view model, plus a
     * premium card only while isPremium is false.
     */
    private List<HomeAction> createActions() {
        List<HomeAction> actions = CollectionsKt.mutableListOf(new HomeAction[]{
                new HomeAction(
                        R.string.home_action_paint_title,
                        R.string.home_action_paint_subtitle,
                        R.drawable.ic_brush,
                        R.color.home_action_paint_start,
                        R.color.home_action_paint_end,
                        () -> {
                            getViewModel().openPaint();
                            return Unit.INSTANCE;
                        }),
                new HomeAction(
                        R.string.home_action_scratch_title,
                        R.string.home_action_scratch_subtitle,
                        R.drawable.ic_scratch,
                        R.color.home_action_scratch_start,
                        R.color.home_action_scratch_end,
                        () -> {
                            getViewModel().openScratch();
                            return Unit.INSTANCE;
                        }
                ),
                new HomeAction(
                        R.string.home_action_coloring_title,
                        R.string.home_action_coloring_subtitle,
                        R.drawable.ic_palette,
                        R.color.home_action_coloring_start,
                        R.color.home_action_coloring_end,
                        () -> {
                            getViewModel().openColoring();
                            return Unit.INSTANCE;
                        }
                ),
                new HomeAction(
                        R.string.home_action_photo_title,
                        R.string.home_action_photo_subtitle,
                        R.drawable.ic_photo_edit,
                        R.color.home_action_photo_start,
                        R.color.home_action_photo_end,
                        () -> {
                            getViewModel().openPhoto();
                            return Unit.INSTANCE;
                        }
                )
        });
        if (!isPremium()) {
            actions.add(new HomeAction(
                    R.string.become_premium_title,
                    R.string.become_premium_subtitle,
                    R.drawable.ic_home_premium,
                    R.color.home_action_premium_start,
                    R.color.home_action_premium_end,
                    2,
                    () -> {
                        // If getActivity returns null or an activity of another type, the tap does
                        // nothing.
                        FragmentActivity activity = getActivity();
                        MainActivity mainActivity;
                        if (activity instanceof MainActivity) {
                            mainActivity = (MainActivity) activity;
                        } else {
                            mainActivity = null;
                        }

                        if (mainActivity != null) {

                            mainActivity.launchPurchaseFlow();
                        }
                        return Unit.INSTANCE;
                    }
            ));
        }
        return actions;
    }

    /** A picked photo opens in paint at its own size; an unreadable one is ignored. */
    private void onPhotoPicked(Uri uri) {
        // A cancelled pick gives a null Uri and skips reading. A null size also stops here, so the
        // view model only receives picks with both dimensions.
        Pair size = uri != null ? readImageSize(uri, requireContext()) : null;
        if (size != null) {
            getViewModel().onPhotoPicked(uri, (Integer) size.getFirst(), (Integer) size.getSecond());
        }
    }

    private HomeViewModel getViewModel() {
        return (HomeViewModel) viewModel.getValue();
    }

    private void setupRecycler() {
        final int spacing = getResources().getDimensionPixelSize(R.dimen.home_action_spacing);
        // Two spans per row; the lookup below asks the adapter how many spans each position takes,
        // so an item can fill a whole row.
        final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        });

        final RecyclerView recycler = binding.homeActionsRecycler;
        recycler.setLayoutManager(layoutManager);
        // Prevents stacking a second decoration, which would double every offset if setup ran
        // twice on the same recycler.
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new ItemSpacingDecoration(spacing));
        }
        recycler.setAdapter(adapter);
        adapter.submitList(createActions());
    }

    public void logEvent(AnalyticsEvent event) {
        app.media.AnalyticsTargetDefaults.logEvent(this, event);
    }

    /**
     * Both share methods forward to the common image helpers and pass this fragment along.
     */
    @Override
    public void shareToPackage(Activity activity, Intent intent, String packageName) {
        ImageUtilsDefaults.shareToPackage(this, activity, intent, packageName);
    }

    @Override
    public Uri getShareUri(Activity activity, File file) {
        return ImageUtilsDefaults.getShareUri(this, activity, file);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Logged on every view creation, including a return from the back stack, not once per
        // fragment.
        logEvent(AnalyticsEvent.HomeViewEvent.INSTANCE);

        // Not attached to the container here, because the fragment manager adds the returned view
        // itself.
        HomeBinding inflated = HomeBinding.inflate(inflater, container, false);
        binding = inflated;

        ConstraintLayout root = inflated.getRoot();

        return (View) root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
        // Each photo request emitted by the view model opens the picker, filtered to any image
        // type.
        FragmentLiveDataExtensions.observeLiveData(this, getViewModel().getPhotoRequests(), request -> {
            photoPicker.launch("image/*");
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view on the back stack: the kept adapter lets go of the old
        // list, and onViewCreated binds both again.
        binding.homeActionsRecycler.setAdapter(null);
        // Cleared only after the adapter is detached through it. Reading binding again before the
        // next onCreateView throws a NullPointerException.
        binding = null;
    }

    @Override
    public void setupViews() {
        // Rebuilds the list so the premium card follows the current isPremium value.
        adapter.submitList(createActions());
    }

    /**
     * Gives each grid cell half the spacing on its top, its bottom and its inner side, so the
     * halves of neighbouring cells add up to the full spacing.
     */
    private static final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public ItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // -1 is RecyclerView.NO_POSITION, for a view without an adapter position such as one
            // being removed; its rect is left untouched.
            if (position == -1) {
                return;
            }

            RecyclerView.LayoutManager parentLayoutManager = parent.getLayoutManager();
            GridLayoutManager layoutManager;
            if (parentLayoutManager instanceof GridLayoutManager) {
                layoutManager = (GridLayoutManager) parentLayoutManager;
            } else {
                layoutManager = null;
            }

            // Spans only apply to a grid, so other layout managers get no spacing.
            if (layoutManager == null) {
                return;
            }

            int spanCount = layoutManager.getSpanCount();
            int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(position);
            int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            // For example, a spacing of 16 gives half 8, so rows sit 16 apart: 8 below one card
            // plus 8 above the next.
            int half = this.spacing / 2;
            outRect.top = half;
            outRect.bottom = half;
            // full-width items get no side spacing
            if (spanSize == spanCount) {
                outRect.left = 0;
                outRect.right = 0;
                return;
            }

            // With two spans, the left card (span index 0) gets 8 on its right and the right card
            // gets 8 on its left. That leaves a 16 gap between them and none at the screen edges.
            if (spanIndex == 0) {
                outRect.left = 0;
                outRect.right = half;
            } else {
                outRect.left = half;
                outRect.right = 0;
            }
        }
    }
}
