package background;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.RendererAdapter;

/**
 * The scratch screen's list of backgrounds, with at most one marked selected.
 */
public final class BackgroundAdapter extends RendererAdapter {
    private final Random random = new Random();

    public BackgroundAdapter(BackgroundListAdapter builder) {
        super(builder);
    }

    public void submitList(List<Background> backgrounds) {
        setItems(backgrounds);
    }

    /** Marks the matching image background, or the gallery entry, as the selected one. */
    public void selectBackground(Background selected) {
        // Every item is rewritten, so any earlier selection is cleared. Each item must be a
        // Background, or the cast throws.
        for (Object item : getItems()) {
            Background background = (Background) item;
            background.setSelected(isSame(background, selected));
        }
        // Refreshes the whole list, since any row may have changed.
        notifyDataSetChanged();
    }

    /** Selects a random image background and hands it to onPicked; does nothing without one. */
    public void pickRandom(Function1<Background, Unit> onPicked) {
        List<Background> images = new ArrayList<>();
        for (Object item : getItems()) {
            if (item instanceof Background.ImageBackground) {
                images.add((Background) item);
            }
        }
        if (images.isEmpty()) {
            return;
        }
        // nextInt needs a positive bound, which the empty check above guarantees.
        Background picked = images.get(random.nextInt(images.size()));
        selectBackground(picked);
        onPicked.invoke(picked);
    }

    /**
     * Image backgrounds match when getImage() compares equal with ==. Any two gallery entries
     * match each other, and mixed kinds never match.
     */
    private static boolean isSame(Background item, Background selected) {
        if (item instanceof Background.ImageBackground && selected instanceof Background.ImageBackground) {
            return ((Background.ImageBackground) item).getImage() == ((Background.ImageBackground) selected).getImage();
        }
        return item instanceof Background.GalleryBackground && selected instanceof Background.GalleryBackground;
    }
}
