/*
 * Models each home tile as one nested subclass, so a list can mix tile kinds and be handled by
 * type checks; only the picture tile carries data.
 */
package app.ui.holder;

import com.evrevia.sgraffito.presentation.coloring.categories.ColoringCategoryType;

/**
 * The tiles of the colouring home: free drawing, daily art, one picture per category, ads and
 * image mode.
 */
public abstract class Content {
    /**
     * The private constructor lets only the nested classes extend Content, which closes the set of
     * tile kinds.
     */
    private Content() {
    }

    public static final class FreeDrawContent extends Content {
    }

    public static final class DailyArtContent extends Content {
    }

    public static final class AdContent extends Content {
    }

    public static final class ImageModeContent extends Content {
        /**
         * Image mode uses one shared instance, unlike the other empty tiles, which compare by
         * identity per instance.
         */
        public static final ImageModeContent INSTANCE = new ImageModeContent();

        private ImageModeContent() {
        }
    }

    public static final class PictureContent extends Content {
        private final String url;
        private final ColoringCategoryType label;

        public PictureContent(String url, ColoringCategoryType label) {
            this.url = url;
            this.label = label;
        }

        public String getUrl() {
            return url;
        }

        public ColoringCategoryType getLabel() {
            return label;
        }
    }
}
