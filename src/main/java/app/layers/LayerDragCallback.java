/*
 * Lets the user reorder layer rows in a RecyclerView by long-press dragging them up or down, with
 * swiping turned off. Each hover step of a drag checks that both rows are layers and asks the
 * adapter to move the row one slot. When the dragged row is released, the adapter is told to
 * commit the move. Rows for which the adapter reports no layer can't be dragged or dropped onto.
 */
package app.layers;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class LayerDragCallback extends ItemTouchHelper.SimpleCallback {
    private final LayerListAdapter adapter;

    public LayerDragCallback(LayerListAdapter adapter) {
        // 3 combines ItemTouchHelper's UP (1) and DOWN (2) drag directions, and 0 means no swipe
        // directions.
        super(3, 0);
        this.adapter = adapter;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!adapter.isLayerAt(viewHolder.getAdapterPosition())) {
            return 0;
        }

        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();

        // -1 is RecyclerView.NO_POSITION, which means the holder currently has no adapter
        // position.
        if (from == -1 || to == -1 || !adapter.isLayerAt(from) || !adapter.isLayerAt(to)) {
            return false;
        }

        adapter.moveLayer(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // No-op
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return adapter.isLayerAt(current.getAdapterPosition()) && adapter.isLayerAt(target.getAdapterPosition());
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || !adapter.isLayerAt(position)) {
            return;
        }
        adapter.commitMove();
    }
}
