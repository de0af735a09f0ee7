/*
 * Feeds a RecyclerView from a list of LayerState entries: each LayerItem becomes a layer row with
 * a scaled thumbnail, and each Empty entry becomes an add-layer card. Row taps, visibility
 * toggles, deletes and add taps go straight to the LayerListener given at construction. The
 * adapter changes its own list only through setLayers, updateLayer and moveLayer. During a drag,
 * moveLayer is called once per step and reorders the list at once, remembering the first source
 * position, the latest target and the layer's id. commitMove then reports the whole drag to the
 * listener as one move and clears that state.
 */
package app.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayerAddBinding;
import app.binding.LayerItemBinding;

import app.ui.ClickListenerExtensions;
import app.ui.ViewUtils;

import com.drawingpad.paint.brushes.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LayerListAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Position where the current drag began, or -1 when no drag is in progress. moveLayer sets it
     * only on the first call of a drag, and commitMove puts it back to -1.
     */
    private int dragFromPosition;
    /**
     * Latest target of the current drag, overwritten by each moveLayer step. After steps 3 to 2
     * and 2 to 1 it holds 1.
     */
    private int dragToPosition;
    /**
     * Id of the layer being dragged. It stays null when the drag began on an Empty entry, and
     * commitMove then reports nothing.
     */
    private String draggedLayerId;
    private final boolean isPro;
    private final LayerListener listener;
    /**
     * Entries in display order, indexed by adapter position. View type 0 means LayerItem and 1
     * means Empty.
     */
    private final List layers;

    /**
     * Holder for the add-layer card shown for an Empty entry.
     */
    public final class AddLayerViewHolder extends RecyclerView.ViewHolder {
        private final LayerAddBinding binding;

        public AddLayerViewHolder(LayerAddBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Ignores the clicked view and asks the listener to add a layer. The Unit return lets it
         * serve as the click callback.
         */
        private static final Unit handleAddLayerClick(LayerListAdapter layerListAdapter, View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            layerListAdapter.listener.onAddLayerClicked();
            return Unit.INSTANCE;
        }

        public final void bind() {
            ImageView ivRewardedVideo = this.binding.rewardVideoIcon;
            Intrinsics.checkNotNullExpressionValue(ivRewardedVideo, "rewardVideoIcon");
            // The reward-video icon shows only when isPro is false.
            ViewUtils.setVisibleOrGone(ivRewardedVideo, !LayerListAdapter.this.isPro);
            CardView addLayerButton = this.binding.cardAddLayer;
            Intrinsics.checkNotNullExpressionValue(addLayerButton, "cardAddLayer");
            final LayerListAdapter layerListAdapter = LayerListAdapter.this;
            // Debounced, so rapid repeated taps are not all forwarded. Each bind sets it again,
            // replacing any earlier listener.
            ClickListenerExtensions.setDebouncedClickListener(addLayerButton, 0, clicked -> handleAddLayerClick(layerListAdapter, (View) clicked), 1, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Holder for one layer row. It keeps the context so bind can read the layer height dimension.
     */
    public final class LayerViewHolder extends RecyclerView.ViewHolder {
        private final LayerItemBinding binding;
        private final Context context;

        public LayerViewHolder(Context context, LayerItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.context = context;
            this.binding = binding;
        }

        /**
         * Each of the three handlers below passes the id of the item captured at bind time, so a
         * rebound holder reports the layer it now shows.
         */
        private static final Unit handleDeleteClick(LayerListAdapter layerListAdapter, LayerState.LayerItem layerItem, View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            layerListAdapter.listener.onLayerDeleted(layerItem.getLayerId());
            return Unit.INSTANCE;
        }

        private static final Unit handleLayerClick(LayerListAdapter layerListAdapter, LayerState.LayerItem layerItem, View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            layerListAdapter.listener.onLayerSelected(layerItem.getLayerId());
            return Unit.INSTANCE;
        }

        private static final Unit handleVisibilityClick(LayerListAdapter layerListAdapter, LayerState.LayerItem layerItem, View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            layerListAdapter.listener.onLayerVisibilityToggled(layerItem.getLayerId());
            return Unit.INSTANCE;
        }

        /**
         * Sets all row state on every bind, since a recycled holder still carries the previous
         * layer's selection, visibility, thumbnail and listeners.
         */
        public final void bind(final LayerState.LayerItem layerItem) {
            Intrinsics.checkNotNullParameter(layerItem, "layerItem");
            LayerItemBinding layerItemBinding = this.binding;
            final LayerListAdapter layerListAdapter = LayerListAdapter.this;
            layerItemBinding.cardLayer.setSelected(layerItem.isActive());
            layerItemBinding.visibilityButton.setChecked(layerItem.isVisible());
            // Target size, in pixels, of the thumbnail's shorter side.
            int itemHeight = this.context.getResources().getDimensionPixelSize(R.dimen.layer_height);
            // The shorter side becomes itemHeight and the longer side is scaled by the aspect
            // ratio using integer division. With itemHeight 100, a 200x400 bitmap gives 100x200
            // and a 300x200 one gives 150x100. A square bitmap falls to the second branch and
            // gives 100x100.
            Pair dimensionPair = layerItem.getBitmap().getHeight() > layerItem.getBitmap().getWidth() ? new Pair(Integer.valueOf(itemHeight), Integer.valueOf((layerItem.getBitmap().getHeight() * itemHeight) / layerItem.getBitmap().getWidth())) : new Pair(Integer.valueOf((layerItem.getBitmap().getWidth() * itemHeight) / layerItem.getBitmap().getHeight()), Integer.valueOf(itemHeight));
            int resizedWidth = ((Number) dimensionPair.component1()).intValue();
            int resizedHeight = ((Number) dimensionPair.component2()).intValue();
            // The true argument turns on filtering while scaling, for a smoother thumbnail.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(layerItem.getBitmap(), resizedWidth, resizedHeight, true);
            layerItemBinding.layerThumbnail.setImageBitmap(resizedBitmap);
            // Counts only LayerItem entries across the whole list, so the add card is not counted.
            // The check throws if the count wraps past Integer.MAX_VALUE.
            int layerCount = 0;
            for (Object item : layerListAdapter.layers) {
                if (item instanceof LayerState.LayerItem && ++layerCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
            // Delete appears only when at least two layers exist, so the last remaining layer
            // cannot be deleted from its row.
            if (layerCount > 1) {
                layerItemBinding.deleteButton.setVisibility(View.VISIBLE);
                ImageButton deleteButton = layerItemBinding.deleteButton;
                Intrinsics.checkNotNullExpressionValue(deleteButton, "deleteButton");
                ClickListenerExtensions.setDebouncedClickListener(deleteButton, 0, clicked -> handleDeleteClick(layerListAdapter, layerItem, (View) clicked), 1, null);
            } else {
                // A recycled holder that once showed delete keeps its old listener, but the hidden
                // button cannot be tapped.
                layerItemBinding.deleteButton.setVisibility(View.GONE);
            }
            FrameLayout root = layerItemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // Tapping anywhere on the row selects the layer.
            ClickListenerExtensions.setDebouncedClickListener(root, 0, clicked -> handleLayerClick(layerListAdapter, layerItem, (View) clicked), 1, null);
            ToggleButton visibilityButton = layerItemBinding.visibilityButton;
            Intrinsics.checkNotNullExpressionValue(visibilityButton, "visibilityButton");
            // The ToggleButton flips its own checked state on tap. The next bind sets it again
            // from isVisible.
            ClickListenerExtensions.setDebouncedClickListener(visibilityButton, 0, clicked -> handleVisibilityClick(layerListAdapter, layerItem, (View) clicked), 1, null);
        }
    }

    /**
     * Receives every user action on the list. The adapter only forwards each action and does not
     * wait for or check the result.
     */
    public interface LayerListener {
        void onAddLayerClicked();

        void onLayerDeleted(String layerId);

        /**
         * Called once per drag, from commitMove, with the drag's first source position, its final
         * target and the dragged layer's id.
         */
        void onLayerMoved(int fromPosition, int toPosition, String layerId);

        void onLayerSelected(String layerId);

        void onLayerVisibilityToggled(String layerId);
    }

    /**
     * Starts with an empty list and no drag in progress; nothing shows until setLayers is called.
     */
    public LayerListAdapter(boolean isPro, LayerListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.isPro = isPro;
        this.listener = listener;
        this.layers = new ArrayList();
        this.dragFromPosition = -1;
        this.dragToPosition = -1;
    }

    public final boolean isLayerAt(int position) {
        // A holder being rebound or removed reports no position (-1), which is no layer.
        return position >= 0 && this.layers.get(position) instanceof LayerState.LayerItem;
    }

    /**
     * Call once per step of a drag; each call moves the entry right away and notifies the view.
     * For example, dragging from 3 to 1 through steps (3,2) and (2,1) leaves dragFromPosition 3,
     * dragToPosition 1 and the id of the entry that was first at 3.
     */
    public final void moveLayer(int fromPosition, int toPosition) {
        // Only the first step of a drag records the starting position and id. Later steps arrive
        // with positions already shifted by earlier steps.
        if (this.dragFromPosition == -1) {
            this.dragFromPosition = fromPosition;
            LayerState movedLayer = (LayerState) this.layers.get(fromPosition);
            if (movedLayer instanceof LayerState.LayerItem) {
                this.draggedLayerId = ((LayerState.LayerItem) movedLayer).getLayerId();
            }
        }
        this.dragToPosition = toPosition;
        // Removing and then inserting at toPosition gives the list the same order the view shows
        // after notifyItemMoved.
        LayerState movedLayer2 = (LayerState) this.layers.remove(fromPosition);
        this.layers.add(toPosition, movedLayer2);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Reports the finished drag once and resets the state so the next drag starts fresh. With no
     * recorded move it does nothing.
     */
    public final void commitMove() {
        int fromPos = this.dragFromPosition;
        if (fromPos == -1) {
            return;
        }
        int toPos = this.dragToPosition;
        // Without a target or an id there is nothing to report, and the state is left as it is.
        if (toPos == -1 || this.draggedLayerId == null) {
            return;
        }
        LayerListener layerListener = this.listener;
        String layerId = this.draggedLayerId;
        Intrinsics.checkNotNull(layerId);
        layerListener.onLayerMoved(fromPos, toPos, layerId);
        // Reset after reporting, so a second call reports nothing.
        this.dragFromPosition = -1;
        this.dragToPosition = -1;
        this.draggedLayerId = null;
    }

    /**
     * Replaces the first LayerItem with the same id and redraws just that row. An id that is not
     * in the list changes nothing.
     */
    public final void updateLayer(LayerState.LayerItem layer) {
        Intrinsics.checkNotNullParameter(layer, "layer");
        Iterator it = this.layers.iterator();
        int index = -1;
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            LayerState next = (LayerState) it.next();
            // Empty entries and entries with other ids only advance the index.
            if (!(next instanceof LayerState.LayerItem) || !Intrinsics.areEqual(((LayerState.LayerItem) next).getLayerId(), layer.getLayerId())) {
                i++;
            } else {
                index = i;
                break;
            }
        }
        int layerIndex = index;
        if (layerIndex != -1) {
            this.layers.set(layerIndex, layer);
            notifyItemChanged(layerIndex);
        }
    }

    @Override
    public int getItemCount() {
        return this.layers.size();
    }

    /**
     * The numbers returned here select the holder that onCreateViewHolder builds, so the two
     * methods must stay in step.
     */
    @Override
    public int getItemViewType(int position) {
        LayerState layer = (LayerState) this.layers.get(position);
        if (layer instanceof LayerState.LayerItem) {
            return 0;
        }
        if (layer instanceof LayerState.Empty) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not show until this is called again. Every row is then rebound.
     */
    public final void setLayers(List layers) {
        Intrinsics.checkNotNullParameter(layers, "layers");
        this.layers.clear();
        this.layers.addAll(layers);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LayerState layer = (LayerState) this.layers.get(position);
        // The casts hold because getItemViewType gave this position the matching holder type.
        if (layer instanceof LayerState.LayerItem) {
            ((LayerViewHolder) holder).bind((LayerState.LayerItem) layer);
        } else if (layer instanceof LayerState.Empty) {
            ((AddLayerViewHolder) holder).bind();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Layouts are inflated without attaching to the parent, because RecyclerView attaches the
        // holder's view itself.
        switch (viewType) {
            case 0:
                LayerItemBinding binding = LayerItemBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                return new LayerViewHolder(context, binding);
            case 1:
                LayerAddBinding binding2 = LayerAddBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding2, "inflate(...)");
                return new AddLayerViewHolder(binding2);
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
    }
}
