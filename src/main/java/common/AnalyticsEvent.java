/*
 * Defines every analytics event the app can log. Each event carries a fixed name string and a list
 * of pairs, where each key is an AnalyticsParam singleton and each value is a string. Events that
 * take no input are singletons reached through INSTANCE. Events that depend on a category name, a
 * purchase response or feedback text are built per call. Each subclass reaches the private
 * constructor through one of the two public marker constructors; the four-argument one swaps in an
 * empty list, so no shown subclass leaves params null. FirebaseAnalyticsLogger reads getName and
 * getParams to send an event.
 */
package common;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses set both fields only through super, and both fields are final, so an event's name and
 * list reference cannot change once it is built.
 */
public abstract class AnalyticsEvent {
    /**
     * Holds Pair elements of (AnalyticsParam, String). The raw List type does not enforce this,
     * but FirebaseAnalyticsLogger casts each element on that assumption, so a differently typed
     * element would fail there with ClassCastException.
     */
    private final List params;
    /**
     * Sent as-is. Some subclasses build it by concatenation: StartColoringEvent("animals") gives
     * "StartColoring-animals".
     */
    private final String name;

    /**
     * Three-argument entry used by the subclasses that supply their own params list. The marker
     * argument is ignored, and every shown caller passes null.
     */
    public AnalyticsEvent(String name, List params, DefaultConstructorMarker marker) {
        this(name, params);
    }

    /**
     * The only place both fields are assigned. It stores the list reference it is given without
     * copying it.
     */
    private AnalyticsEvent(String name, List params) {
        this.name = name;
        this.params = params;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the stored list itself, not a copy. For mask-2 events this is the empty list swapped
     * in by the four-argument constructor.
     */
    public final List getParams() {
        return this.params;
    }

    public static final class AdOpenLoadedEvent extends AnalyticsEvent {
        /**
         * Created eagerly. The private constructor makes this the only instance, and the same
         * singleton pattern repeats for every event that takes no input.
         */
        public static final AdOpenLoadedEvent INSTANCE = new AdOpenLoadedEvent();

        private AdOpenLoadedEvent() {
            // Mask 2 replaces the null params with an empty list, so this event is logged as
            // ad_open_loaded with no parameters.
            super("ad_open_loaded", null, 2, null);
        }
    }

    public static final class AdOpenShowedEvent extends AnalyticsEvent {
        public static final AdOpenShowedEvent INSTANCE = new AdOpenShowedEvent();

        private AdOpenShowedEvent() {
            super("ad_open_showed", null, 2, null);
        }
    }

    public static final class AdShowEvent extends AnalyticsEvent {
        public static final AdShowEvent INSTANCE = new AdShowEvent();

        private AdShowEvent() {
            super("ad_show", null, 2, null);
        }
    }

    public static final class ColoringCategoriesEvent extends AnalyticsEvent {
        public static final ColoringCategoriesEvent INSTANCE = new ColoringCategoriesEvent();

        private ColoringCategoriesEvent() {
            super("ColoringCategoriesView", null, 2, null);
        }
    }

    public static final class ColoringCategoryEvent extends AnalyticsEvent {
        /**
         * Built per use because the name embeds the category: "birds" yields
         * "ColoringCategoryView-birds". No params are attached.
         */
        public ColoringCategoryEvent(String categoryName) {
            super("ColoringCategoryView-" + categoryName, null, 2, null);
            // Java requires super to run first, so a null categoryName has already been
            // concatenated into the name as "null" by the time this check throws. The throw still
            // means no event object is returned.
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        }
    }

    public static final class ColoringTapEvent extends AnalyticsEvent {
        public static final ColoringTapEvent INSTANCE = new ColoringTapEvent();

        private ColoringTapEvent() {
            super("ColoringTap", null, 2, null);
        }
    }

    public static final class DailyArtTapEvent extends AnalyticsEvent {
        public static final DailyArtTapEvent INSTANCE = new DailyArtTapEvent();

        private DailyArtTapEvent() {
            super("DailyArtTap", null, 2, null);
        }
    }

    public static final class DrawingTapEvent extends AnalyticsEvent {
        public static final DrawingTapEvent INSTANCE = new DrawingTapEvent();

        private DrawingTapEvent() {
            super("DrawingTap", null, 2, null);
        }
    }

    /**
     * In this group the class names and the logged names differ: the names logged start with
     * edit_valmerel_. Match report data by the string, not by the class name.
     */
    public static final class DraraLiaTapBackEvent extends AnalyticsEvent {
        public static final DraraLiaTapBackEvent INSTANCE = new DraraLiaTapBackEvent();

        private DraraLiaTapBackEvent() {
            super("edit_valmerel_tap_back", null, 2, null);
        }
    }

    public static final class DraraLiaTapDeleteEvent extends AnalyticsEvent {
        public static final DraraLiaTapDeleteEvent INSTANCE = new DraraLiaTapDeleteEvent();

        private DraraLiaTapDeleteEvent() {
            super("edit_valmerel_tap_delete", null, 2, null);
        }
    }

    public static final class DraraLiaTapDownloadEvent extends AnalyticsEvent {
        public static final DraraLiaTapDownloadEvent INSTANCE = new DraraLiaTapDownloadEvent();

        private DraraLiaTapDownloadEvent() {
            super("edit_valmerel_tap_download", null, 2, null);
        }
    }

    public static final class DraraLiaTapEditEvent extends AnalyticsEvent {
        public static final DraraLiaTapEditEvent INSTANCE = new DraraLiaTapEditEvent();

        private DraraLiaTapEditEvent() {
            super("edit_valmerel_tap_edit", null, 2, null);
        }
    }

    public static final class DraraLiaTapShareEvent extends AnalyticsEvent {
        public static final DraraLiaTapShareEvent INSTANCE = new DraraLiaTapShareEvent();

        private DraraLiaTapShareEvent() {
            super("edit_valmerel_tap_share", null, 2, null);
        }
    }

    public static final class DraraLiaViewEvent extends AnalyticsEvent {
        public static final DraraLiaViewEvent INSTANCE = new DraraLiaViewEvent();

        private DraraLiaViewEvent() {
            super("edit_valmerel_view", null, 2, null);
        }
    }

    public static final class GalleryViewEvent extends AnalyticsEvent {
        public static final GalleryViewEvent INSTANCE = new GalleryViewEvent();

        private GalleryViewEvent() {
            super("gallery_view", null, 2, null);
        }
    }

    public static final class HomeTapRateAppEvent extends AnalyticsEvent {
        public static final HomeTapRateAppEvent INSTANCE = new HomeTapRateAppEvent();

        private HomeTapRateAppEvent() {
            super("home_tap_rate_app", null, 2, null);
        }
    }

    public static final class HomeTapShareAppEvent extends AnalyticsEvent {
        public static final HomeTapShareAppEvent INSTANCE = new HomeTapShareAppEvent();

        private HomeTapShareAppEvent() {
            super("home_tap_share_app", null, 2, null);
        }
    }

    public static final class HomeViewEvent extends AnalyticsEvent {
        public static final HomeViewEvent INSTANCE = new HomeViewEvent();

        private HomeViewEvent() {
            super("home_view", null, 2, null);
        }
    }

    public static final class MoreAppsColorMatchEvent extends AnalyticsEvent {
        public static final MoreAppsColorMatchEvent INSTANCE = new MoreAppsColorMatchEvent();

        private MoreAppsColorMatchEvent() {
            super("more_apps_color_match", null, 2, null);
        }
    }

    public static final class MoreAppsViewEvent extends AnalyticsEvent {
        public static final MoreAppsViewEvent INSTANCE = new MoreAppsViewEvent();

        private MoreAppsViewEvent() {
            super("more_apps_view", null, 2, null);
        }
    }

    public static final class MotivateAppEvent extends AnalyticsEvent {
        public static final MotivateAppEvent INSTANCE = new MotivateAppEvent();

        private MotivateAppEvent() {
            super("MotivateApp", null, 2, null);
        }
    }

    public static final class PaintViewEvent extends AnalyticsEvent {
        public static final PaintViewEvent INSTANCE = new PaintViewEvent();

        private PaintViewEvent() {
            super("paint_view", null, 2, null);
        }
    }

    public static final class PictureTapEvent extends AnalyticsEvent {
        public static final PictureTapEvent INSTANCE = new PictureTapEvent();

        private PictureTapEvent() {
            super("PictureTap", null, 2, null);
        }
    }

    public static final class PurchaseCanceledAltEvent extends AnalyticsEvent {
        public static final PurchaseCanceledAltEvent INSTANCE = new PurchaseCanceledAltEvent();

        private PurchaseCanceledAltEvent() {
            super("purchase_canceled", null, 2, null);
        }
    }

    public static final class PurchaseCanceledEvent extends AnalyticsEvent {
        public static final PurchaseCanceledEvent INSTANCE = new PurchaseCanceledEvent();

        private PurchaseCanceledEvent() {
            super("purchase_canceled", null, 2, null);
        }
    }

    public static final class PurchaseQueryErrorEvent extends AnalyticsEvent {
        public PurchaseQueryErrorEvent(int responseCode, String debugMessage) {
            // Attaches two params in a fixed order: the response code as a decimal string, then
            // the debug message. For example, 7 and "x" give [(responseCode,"7"),
            // (debugMessage,"x")].
            super("PurchaseQueryError", CollectionsKt.listOf(new Pair(AnalyticsParam.ResponseCodeParam.INSTANCE, String.valueOf(responseCode)), new Pair(AnalyticsParam.DebugMessageParam.INSTANCE, debugMessage)), null);
            // Runs only after the list has been built, since super must come first. A null message
            // still stops construction here.
            Intrinsics.checkNotNullParameter(debugMessage, "debugMessage");
        }
    }

    public static final class PurchaseResultEvent extends AnalyticsEvent {
        public PurchaseResultEvent(int responseCode, String debugMessage) {
            // Carries the same two params as PurchaseQueryErrorEvent; only the event name,
            // PurchaseResult, differs.
            super("PurchaseResult", CollectionsKt.listOf(new Pair(AnalyticsParam.ResponseCodeParam.INSTANCE, String.valueOf(responseCode)), new Pair(AnalyticsParam.DebugMessageParam.INSTANCE, debugMessage)), null);
            Intrinsics.checkNotNullParameter(debugMessage, "debugMessage");
        }
    }

    public static final class PurchaseSuccessEvent extends AnalyticsEvent {
        public static final PurchaseSuccessEvent INSTANCE = new PurchaseSuccessEvent();

        private PurchaseSuccessEvent() {
            super("purchase_success", null, 2, null);
        }
    }

    public static final class PurchaseTapEvent extends AnalyticsEvent {
        public static final PurchaseTapEvent INSTANCE = new PurchaseTapEvent();

        private PurchaseTapEvent() {
            super("PurchaseTap", null, 2, null);
        }
    }

    public static final class RateFeedbackEvent extends AnalyticsEvent {
        public RateFeedbackEvent(String feedback) {
            // The feedback text is the single param, under the key feedback.
            super("RateFeedback", CollectionsKt.listOf(new Pair(AnalyticsParam.FeedbackParam.INSTANCE, feedback)), null);
            Intrinsics.checkNotNullParameter(feedback, "feedback");
        }
    }

    public static final class RateNegativeEvent extends AnalyticsEvent {
        public static final RateNegativeEvent INSTANCE = new RateNegativeEvent();

        private RateNegativeEvent() {
            super("RateNegative", null, 2, null);
        }
    }

    public static final class RatePositiveEvent extends AnalyticsEvent {
        public static final RatePositiveEvent INSTANCE = new RatePositiveEvent();

        private RatePositiveEvent() {
            super("RatePositive", null, 2, null);
        }
    }

    public static final class ScratchTapEvent extends AnalyticsEvent {
        public static final ScratchTapEvent INSTANCE = new ScratchTapEvent();

        private ScratchTapEvent() {
            super("ScratchTap", null, 2, null);
        }
    }

    /**
     * Names logged by this group begin with valmerel_, without the edit_ prefix that the DraraLia
     * classes use.
     */
    public static final class ValmerelTapBkgEvent extends AnalyticsEvent {
        public static final ValmerelTapBkgEvent INSTANCE = new ValmerelTapBkgEvent();

        private ValmerelTapBkgEvent() {
            super("valmerel_tap_bkg", null, 2, null);
        }
    }

    public static final class ValmerelTapImageFromDeviceEvent extends AnalyticsEvent {
        public static final ValmerelTapImageFromDeviceEvent INSTANCE = new ValmerelTapImageFromDeviceEvent();

        private ValmerelTapImageFromDeviceEvent() {
            super("valmerel_tap_image_from_device", null, 2, null);
        }
    }

    public static final class ValmerelTapRandomBkgEvent extends AnalyticsEvent {
        public static final ValmerelTapRandomBkgEvent INSTANCE = new ValmerelTapRandomBkgEvent();

        private ValmerelTapRandomBkgEvent() {
            super("valmerel_tap_random_bkg", null, 2, null);
        }
    }

    public static final class ValmerelViewEvent extends AnalyticsEvent {
        public static final ValmerelViewEvent INSTANCE = new ValmerelViewEvent();

        private ValmerelViewEvent() {
            super("valmerel_view", null, 2, null);
        }
    }

    public static final class StartColoringEvent extends AnalyticsEvent {
        public StartColoringEvent(String categoryName) {
            // Like ColoringCategoryEvent, the category goes into the name rather than into a
            // param, so each category yields a distinct event name.
            super("StartColoring-" + categoryName, null, 2, null);
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        }
    }

    public static final class WordchyAppEvent extends AnalyticsEvent {
        public static final WordchyAppEvent INSTANCE = new WordchyAppEvent();

        private WordchyAppEvent() {
            super("WordchyApp", null, 2, null);
        }
    }

    // Bit 2 of the mask means no params were given
    public AnalyticsEvent(String name, List params, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is tested, so any mask with that bit set discards the given params even when
        // they are non-null. With the bit clear, params is kept exactly as passed. Every shown
        // caller passes 2 together with null params.
        this(name, (mask & 2) != 0 ? CollectionsKt.emptyList() : params, null);
    }
}
