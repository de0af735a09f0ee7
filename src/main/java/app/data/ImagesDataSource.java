package app.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.imageio.ImageProperties;

/**
 * Hands the bitmaps to save from ImageRepository to SaveImagesWorker, since work input data
 * cannot carry bitmaps.
 */
public final class ImagesDataSource {
    /**
     * Starts empty, so reading before any prepare call gives an empty list rather than null.
     */
    private List<ImageProperties> images = Collections.emptyList();

    public synchronized void prepareImages(List<ImageProperties> images) {
        // Copies the list, so later changes to the caller's list do not reach the worker.
        this.images = new ArrayList<>(images);
    }

    public synchronized List<ImageProperties> getImages() {
        return images;
    }

    public synchronized void setImages(List<ImageProperties> images) {
        this.images = new ArrayList<>(images);
    }
}
