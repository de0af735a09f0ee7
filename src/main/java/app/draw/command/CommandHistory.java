/*
 * Keeps an undo/redo history of drawing commands and reports each change to a CommandListener,
 * either as a rebuilt bitmap or as an updated layer stack. Bitmap commands are never inverted: the
 * image is rebuilt by copying the untouched base bitmap and replaying the applied commands oldest
 * first. Incremental commands, when a LayerStack is set, act on the layers instead, and undo
 * reverses them by checking their concrete layer-command type. setPreviousBitmap must be called
 * before a bitmap command is executed, undone or redone, and setLayerManager before layer commands
 * can take the layer path.
 */
package app.draw.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.layers.LayerState;
import app.layers.LayerStack;

import layers.DeleteLayerCommand;
import layers.FillLayerCommand;
import layers.ImageLayerCommand;
import layers.MoveLayerCommand;
import layers.PathLayerCommand;
import layers.AddLayerCommand;
import layers.ShapeLayerCommand;
import layers.SwitchLayerCommand;
import layers.TextLayerCommand;
import layers.ToggleVisibilityCommand;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the command history. undoStack holds applied commands with the newest first, and redoStack
 * holds commands that were taken back and can be reapplied. The listener flags are (can undo, can
 * redo): applied commands remain, undone ones remain.
 */
public final class CommandHistory {
    /**
     * Newest undone command at the head; cleared whenever a new command is recorded, so redo only
     * works after an undo with no new command in between.
     */
    private final Deque redoStack;
    /**
     * The tail is the oldest entry: the 30-entry cap removes from it, and replays start from it
     * through descendingIterator.
     */
    private final Deque undoStack;
    /**
     * Guards undo and redo only; execute and recordCommand do not check it.
     */
    private final AtomicBoolean busy;
    /**
     * Base image that replays start from; it changes only when the history cap merges the oldest
     * bitmap command into it. Unset until setPreviousBitmap, and any read before that throws.
     */
    private Bitmap previousBitmap;
    /**
     * Latest rebuilt image handed to onBitmapChanged; each rebuild replaces it with a new copy
     * instead of redrawing it in place.
     */
    private Bitmap undoBitmap;

    /**
     * Both stacks start empty and no base bitmap or layer stack is set yet; those come from
     * setPreviousBitmap and setLayerManager.
     */
    public CommandHistory(CommandListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.redoStack = new ArrayDeque();
        this.undoStack = new ArrayDeque();
        this.busy = new AtomicBoolean(false);
    }

    private final CommandListener listener;
    /**
     * While null, execute records incremental commands without running them, and undo/redo treat
     * them like bitmap commands by replaying the whole stack.
     */
    private LayerStack layerManager;

    /**
     * Redo path for a layer command: runs it again on the layer stack with the no-op cancel
     * callback (mask 2) and notifies only if it reports a change. The caller has already moved the
     * command onto undoStack, so the can-undo flag is computed after the move.
     */
    private final void applyOnLayers(DrawCommand command) {
        LayerStack layerManager = this.layerManager;
        if (layerManager == null) return;
        if (CommandDefaults.runOnLayers$default(command, layerManager, null, 2, null)) {
            this.listener.onLayersChanged(layerManager, this.undoStack.size() > 0, this.redoStack.size() > 0);
        }
    }

    /**
     * Undo path for a layer command, reversing it from state the command kept. AddLayer removes
     * the saved layer, DeleteLayer reinserts its copied layer at the original index with its old
     * active flag, ToggleVisibility toggles the same layer again, SwitchLayer reactivates the
     * previous layer, and the path, shape, fill, image and text layer commands put back the
     * layer's original bitmap.
     */
    private final void applyLayerCommand(DrawCommand command) {
        LayerStack layerManager = this.layerManager;
        if (layerManager == null) return;
        if (command instanceof AddLayerCommand) {
            String savedLayerId = ((AddLayerCommand) command).getSavedLayerId();
            if (savedLayerId != null) layerManager.removeLayer(savedLayerId);
        } else if (command instanceof DeleteLayerCommand) {
            DeleteLayerCommand dup = (DeleteLayerCommand) command;
            LayerState.LayerItem copiedLayer = dup.getCopiedLayer();
            int originalIndex = dup.getOriginalIndex();
            boolean wasActive = dup.isWasActive();
            // Skipped when no copy was kept or the index is negative, so such a delete undoes to
            // no change.
            if (copiedLayer != null && originalIndex >= 0) {
                layerManager.insertLayer(copiedLayer, originalIndex, wasActive);
            }
        } else if (command instanceof MoveLayerCommand) {
            MoveLayerCommand move = (MoveLayerCommand) command;
            // Hands the top and left stored in the command to moveLayer for that command's layer
            // id.
            layerManager.moveLayer(move.getTop(), move.getLeft(), move.getLayerId());
        } else if (command instanceof ToggleVisibilityCommand) {
            layerManager.toggleVisibility(((ToggleVisibilityCommand) command).getLayerId());
        } else if (command instanceof SwitchLayerCommand) {
            String prev = ((SwitchLayerCommand) command).getPreviousLayerId();
            if (prev != null) {
                layerManager.setActiveLayer(prev);
            }
        } else if (command instanceof PathLayerCommand) {
            PathLayerCommand pathLayer = (PathLayerCommand) command;
            String id = pathLayer.getLayerId();
            if (id != null) {
                Bitmap originalBitmap = pathLayer.getOriginalBitmap();
                if (originalBitmap != null) {
                    layerManager.updateBitmap(id, originalBitmap);
                }
            }
        } else if (command instanceof ShapeLayerCommand) {
            ShapeLayerCommand shapeLayer = (ShapeLayerCommand) command;
            String id2 = shapeLayer.getLayerId();
            if (id2 != null) {
                Bitmap originalBitmap2 = shapeLayer.getOriginalBitmap();
                if (originalBitmap2 != null) {
                    layerManager.updateBitmap(id2, originalBitmap2);
                }
            }
        } else if (command instanceof FillLayerCommand) {
            FillLayerCommand fillLayer = (FillLayerCommand) command;
            String id3 = fillLayer.getLayerId();
            if (id3 != null) {
                Bitmap origBmp = fillLayer.getOriginalBitmap();
                if (origBmp != null) {
                    layerManager.updateBitmap(id3, origBmp);
                }
            }
        } else if (command instanceof ImageLayerCommand) {
            ImageLayerCommand imageLayer = (ImageLayerCommand) command;
            String id4 = imageLayer.getLayerId();
            if (id4 != null) {
                Bitmap origBmp2 = imageLayer.getOriginalBitmap();
                if (origBmp2 != null) {
                    layerManager.updateBitmap(id4, origBmp2);
                }
            }
        } else if (command instanceof TextLayerCommand) {
            TextLayerCommand textLayer = (TextLayerCommand) command;
            String id5 = textLayer.getLayerId();
            if (id5 != null) {
                Bitmap originalBitmap3 = textLayer.getOriginalBitmap();
                if (originalBitmap3 != null) {
                    layerManager.updateBitmap(id5, originalBitmap3);
                }
            }
        }

        // Reached whether or not a branch matched or a guard skipped the change, so once a layer
        // stack is set the listener gets fresh undo/redo flags after every layer undo.
        this.listener.onLayersChanged(layerManager, this.undoStack.size() > 0, this.redoStack.size() > 0);
    }

    /**
     * Draws each command on undoStack into the given bitmap, oldest first, with the no-op cancel
     * callback (mask 4) so a replay cannot be stopped. Example: a stack holding C, B, A from head
     * to tail draws A, then B, then C, the order they were executed.
     */
    private final void replayCommands(Bitmap bitmap) {
        Canvas canvas = new Canvas();
        Iterator iter = this.undoStack.descendingIterator();
        while (iter.hasNext()) {
            DrawCommand command = (DrawCommand) iter.next();
            canvas.setBitmap(bitmap);
            CommandDefaults.draw$default(command, canvas, bitmap, null, 4, null);
        }
    }

    private final void clearPending() {
        // no-op
    }

    /**
     * Pushes a command as the newest applied one and clears redo, so a new action discards
     * anything undone. Reports (true, false) to onStackChanged because the stack is now non-empty
     * and redo is empty. It neither draws nor runs the command; execute does that.
     */
    public final void recordCommand(DrawCommand command) {
        Intrinsics.checkNotNullParameter(command, "command");
        this.redoStack.clear();
        // History is capped; the oldest bitmap command is merged into the base bitmap.
        if (this.undoStack.size() >= 30) {
            DrawCommand last = (DrawCommand) this.undoStack.removeLast();
            if (!last.isIncremental()) {
                Canvas canvas = new Canvas();
                Bitmap bitmap = this.previousBitmap;
                if (bitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("previousBitmap");
                    bitmap = null;
                }
                canvas.setBitmap(bitmap);
                Bitmap bitmap2 = this.previousBitmap;
                if (bitmap2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("previousBitmap");
                    bitmap2 = null;
                }
                // Painting into previousBitmap itself keeps later replays correct once the command
                // is gone from the stack.
                CommandDefaults.draw$default((DrawCommand) last, canvas, bitmap2, null, 4, null);
            }
        }
        this.undoStack.addFirst(command);
        this.listener.onStackChanged(true, false);
    }

    /**
     * Applies a new command. Bitmap commands, and any command while no layer stack is set, are
     * recorded first and then shown by rebuilding the image from the base. Incremental commands
     * with a layer stack run on the layers first and are recorded only if runOnLayers returns
     * true.
     */
    public final void execute(DrawCommand command) {
        Intrinsics.checkNotNullParameter(command, "command");
        boolean z = false;
        if (!command.isIncremental() || this.layerManager == null) {
            recordCommand(command);
            // An incremental command with no layer stack stops here: it is recorded but neither
            // run nor drawn, and only onStackChanged fires.
            if (command.isIncremental()) {
                return;
            }
            Bitmap bitmap = this.previousBitmap;
            Bitmap bitmap2 = null;
            if (bitmap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previousBitmap");
                bitmap = null;
            }
            // Painted, with every applied command, into a copy of the base: bitmap replays start
            // from previousBitmap, so it must stay the unmodified starting image.
            Bitmap bitmap3 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.undoBitmap = bitmap3;
            // Replay comes after recording, so the new command is drawn last, on top of the older
            // ones.
            replayCommands(bitmap3);
            CommandListener commandListener = this.listener;
            Bitmap bitmap4 = this.undoBitmap;
            if (bitmap4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("undoBitmap");
            } else {
                bitmap2 = bitmap4;
            }
            if (this.undoStack.size() > 0) {
                z = true;
            }
            commandListener.onBitmapChanged(bitmap2, z, this.redoStack.size() > 0);
            return;
        }
        clearPending();
        LayerStack layerStack = this.layerManager;
        Intrinsics.checkNotNull(layerStack);
        // A command that reports no layer change is dropped without touching history, so redo is
        // not cleared either.
        if (!CommandDefaults.runOnLayers$default(command, layerStack, null, 2, null)) {
            return;
        }
        recordCommand(command);
        CommandListener commandListener2 = this.listener;
        LayerStack layerManager = this.layerManager;
        Intrinsics.checkNotNull(layerManager);
        if (this.undoStack.size() > 0) {
            z = true;
        }
        commandListener2.onLayersChanged(layerManager, z, this.redoStack.size() > 0);
    }

    /**
     * Calling this again replaces the base without clearing either stack, so later replays apply
     * the whole history on top of the new base.
     */
    public final void setPreviousBitmap(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Keeps its own mutable copy, so later changes to the caller's bitmap do not alter the
        // replay base, and the oldest command can be merged into it.
        Bitmap createBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "copy(...)");
        this.previousBitmap = createBitmap;
    }

    /**
     * Reapplies the newest undone command. Reentrant or concurrent calls are dropped rather than
     * queued. pop throws when the stack is empty, and the finally block still clears the flag.
     */
    public final void redo() {
        if (this.busy.compareAndSet(false, true)) {
            try {
                // Moves a command from the undone stack back onto the applied stack.
                DrawCommand command = (DrawCommand) this.redoStack.pop();
                // The command is on undoStack before the rebuild, so it is replayed last and the
                // can-undo flag comes out true.
                this.undoStack.addFirst(command);
                boolean z = true;
                // Incremental commands with a layer stack are re-run on the layers instead of
                // rebuilding the bitmap; the return still passes through finally, which clears
                // busy.
                if (command.isIncremental() && this.layerManager != null) {
                    Intrinsics.checkNotNull(command);
                    applyOnLayers(command);
                    return;
                }
                Bitmap bitmap = this.previousBitmap;
                Bitmap bitmap2 = null;
                if (bitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("previousBitmap");
                    bitmap = null;
                }
                // Replays into a fresh mutable copy so that previousBitmap stays the unmodified base.
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Intrinsics.checkNotNullExpressionValue(copy, "copy(...)");
                this.undoBitmap = copy;
                Canvas canvas = new Canvas();
                Bitmap bitmap3 = this.undoBitmap;
                if (bitmap3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("undoBitmap");
                    bitmap3 = null;
                }
                canvas.setBitmap(bitmap3);
                Iterator iter = this.undoStack.descendingIterator();
                while (iter.hasNext()) {
                    DrawCommand dc = (DrawCommand) iter.next();
                    // Only bitmap commands are replayed; layer commands already hold their state.
                    if (!dc.isIncremental()) {
                        Bitmap bitmap4 = this.undoBitmap;
                        if (bitmap4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("undoBitmap");
                            bitmap4 = null;
                        }
                        CommandDefaults.draw$default(dc, canvas, bitmap4, null, 4, null);
                    }
                }
                CommandListener commandListener = this.listener;
                Bitmap bitmap5 = this.undoBitmap;
                if (bitmap5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("undoBitmap");
                } else {
                    bitmap2 = bitmap5;
                }
                if (this.undoStack.size() <= 0) {
                    z = false;
                }
                commandListener.onBitmapChanged(bitmap2, z, this.redoStack.size() > 0);
            } finally {
                this.busy.set(false);
            }
        }
    }

    /**
     * Takes back the newest applied command: moves it onto the undone stack and then rebuilds the
     * rest. pop throws when nothing has been applied.
     */
    public final void undo() {
        if (this.busy.compareAndSet(false, true)) {
            try {
                // Moved to redoStack before any rebuild so the replay below covers only the
                // remaining commands. Example: undoing once from C, B, A leaves B, A, so the image
                // becomes the base plus A, then B.
                DrawCommand command = (DrawCommand) this.undoStack.pop();
                this.redoStack.addFirst(command);
                boolean z = true;
                // Layer commands are reversed through applyLayerCommand instead of by replay,
                // since layer state is not rebuilt from previousBitmap.
                if (command.isIncremental() && this.layerManager != null) {
                    Intrinsics.checkNotNull(command);
                    applyLayerCommand(command);
                    return;
                }
                Bitmap bitmap = this.previousBitmap;
                Bitmap bitmap2 = null;
                if (bitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("previousBitmap");
                    bitmap = null;
                }
                // A fresh copy of the base is needed because replay paints in place; reusing the
                // old image would keep the undone drawing in it.
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Intrinsics.checkNotNullExpressionValue(copy, "copy(...)");
                this.undoBitmap = copy;
                Bitmap bitmap3 = this.undoBitmap;
                if (bitmap3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("undoBitmap");
                    bitmap3 = null;
                }
                replayCommands(bitmap3);
                CommandListener commandListener = this.listener;
                Bitmap bitmap4 = this.undoBitmap;
                if (bitmap4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("undoBitmap");
                } else {
                    bitmap2 = bitmap4;
                }
                // With nothing left to undo the listener gets can-undo false, and the image is
                // just a copy of the base.
                if (this.undoStack.size() <= 0) {
                    z = false;
                }
                commandListener.onBitmapChanged(bitmap2, z, this.redoStack.size() > 0);
            } finally {
                this.busy.set(false);
            }
        }
    }

    /**
     * Can be set at any time; commands already on the stacks are routed by the current value when
     * they are next undone or redone.
     */
    public final void setLayerManager(LayerStack layerManager) {
        Intrinsics.checkNotNullParameter(layerManager, "layerManager");
        this.layerManager = layerManager;
    }
}
