/*
 * Covers the screens around paint: the gallery, the artwork view, the custom canvas size dialog
 * and leaving the app, each reached from a fresh start through AppHost. Drawings are seeded as
 * small PNG files in the app's files folder before the start, which is how the gallery gets
 * entries to list. For the download check, the media store is replaced by a content provider that
 * keeps one image in a file, so the saved bytes and columns can be compared. View lookups and
 * looper draining come from PaintScreenTest's helpers.
 */
package app.screens;

import static app.screens.PaintScreenTest.click;
import static app.screens.PaintScreenTest.host;
import static app.screens.PaintScreenTest.idle;
import static app.screens.PaintScreenTest.item;
import static app.screens.PaintScreenTest.laidOut;
import static app.screens.PaintScreenTest.shown;
import static app.screens.PaintScreenTest.view;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drawingpad.paint.brushes.R;
import com.evrevia.sgraffito.presentation.MainActivity;
import com.evrevia.sgraffito.presentation.paint.PaintModeType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;

import launcher.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The screens besides paint, reached from the app's start as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {

    /**
     * Writes a blank 4 by 4 PNG under the given name; the name alone carries what the tests rely
     * on. The gallery test expects 2000_P.png, not 1000_P.png, to open as the newest.
     */
    private static File saveDrawing(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int destination(MainActivity activity) {
        // Throws a NullPointerException if the controller has no current destination.
        return host(activity).getNavController().getCurrentDestination().getId();
    }

    @Test
    public void theGalleryOpensTheNewestDrawingWhichCanBeSharedAndDeleted() throws Exception {
        saveDrawing("1000_P.png");
        File newest = saveDrawing("2000_P.png");
        MainActivity activity = AppHost.start().get();
        // Position 0 of the gallery must open the artwork view of the newest drawing.
        item(view(activity, R.id.mySgrafs), 0).performClick();
        idle();
        assertEquals(R.id.draraLiaFragment, destination(activity));

        click(activity, R.id.shareButton);
        // The share starts a chooser whose EXTRA_INTENT wraps the send intent; the image is that
        // intent's EXTRA_STREAM, a content URI ending in the file's name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", shared.getScheme());
        assertTrue(shared.toString().endsWith(newest.getName()));

        // Deleting must remove the file and return to the gallery.
        click(activity, R.id.deleteButton);
        assertFalse(newest.exists());
        assertEquals(R.id.galleryFragment, destination(activity));

        click(activity, R.id.newButton);
        assertEquals(R.id.canvasSelectionFragment, destination(activity));
    }

    /** The device's media store, which Robolectric lacks: one image, kept in a file. */
    public static class MediaStoreHost extends ContentProvider {
        /**
         * Collects every inserted and updated column so the test can read the final state. file is
         * set only by insert, so openFile works only after an insert.
         */
        final ContentValues values = new ContentValues();
        File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues inserted) {
            values.putAll(inserted);
            file = new File(getContext().getCacheDir(), inserted.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            // Always answers with id 1 on the given URI; a second insert would overwrite the
            // values it repeats and replace file.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public int update(Uri uri, ContentValues updated, String selection, String[] selectionArgs) {
            // Merges into the same values, so a column sent again, such as IS_PENDING, keeps only
            // its latest value.
            values.putAll(updated);
            return 1;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The app writes the image through this descriptor, so its bytes end up in the
            // cache-folder file the test compares.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void theArtworkViewDownloadsToPicturesGoesBackAndReopensTheLayersInPaint() throws Exception {
        // Two extra files share the 3000 prefix with layer_1 and layer_2 in their names; reopening
        // the drawing in paint must list those two layers.
        File drawing = saveDrawing("3000_P.png");
        saveDrawing("3000_layer_1_P.png");
        saveDrawing("3000_layer_2_P.png");
        // Registered under MediaStore.AUTHORITY so the app's inserts, updates and file opens reach
        // this provider.
        MediaStoreHost media = Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
        MainActivity activity = AppHost.start().get();
        item(view(activity, R.id.mySgrafs), 0).performClick();
        idle();

        click(activity, R.id.downloadButton);
        // The downloaded image must match the seeded drawing byte for byte.
        assertArrayEquals(Files.readAllBytes(drawing.toPath()), Files.readAllBytes(media.file.toPath()));
        assertEquals("Pictures/" + activity.getString(R.string.appName), media.values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The last IS_PENDING written must be 0.
        assertEquals(0, (int) media.values.getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        assertEquals(activity.getString(R.string.image_downloaded), ShadowToast.getTextOfLatestToast());

        click(activity, R.id.backButton);
        assertEquals(R.id.galleryFragment, destination(activity));
        item(view(activity, R.id.mySgrafs), 0).performClick();
        idle();
        click(activity, R.id.editButton);
        assertEquals(R.id.paintFragment, destination(activity));
        // Edit must open paint in PAINT mode.
        assertEquals(PaintModeType.PAINT, shown(activity).requireArguments().getSerializable("paintModeType"));
        // The layers are decoded on Glide's threads; the list shows them and the "add" entry.
        RecyclerView layers = (RecyclerView) view(activity, R.id.layersRecyclerView);
        // Polls for up to about five seconds until the list shows three entries: the two layers
        // plus the "add" entry.
        for (int i = 0; i < 100 && layers.getAdapter().getItemCount() != 3; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(3, layers.getAdapter().getItemCount());
    }

    @Test
    public void aCustomCanvasSizeIsCheckedThenOpensPaint() {
        MainActivity activity = AppHost.start().get();
        RecyclerView options = laidOut(view(activity, R.id.canvasRecyclerView));
        // The last entry of the canvas options opens the custom size dialog.
        options.findViewHolderForAdapterPosition(options.getAdapter().getItemCount() - 1).itemView.performClick();
        idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.widthEditText)).setText("0");
        ((TextView) dialog.findViewById(R.id.heightEditText)).setText("200");
        // A width of 0 must be rejected with an error on the width field, and the dialog stays
        // open.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.widthInputLayout)).getError());
        ((TextView) dialog.findViewById(R.id.widthEditText)).setText("300");
        // With width 300 the dialog accepts, and paint receives 300 as its canvasWidth argument.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.paintFragment, destination(activity));
        assertEquals(300, shown(activity).requireArguments().getInt("canvasWidth"));
    }

    @Test
    public void backOnATabAsksBeforeLeaving() {
        MainActivity activity = AppHost.start().get();
        // The exit dialog is looked up only after two back presses; it is registered under the
        // empty tag in the shown fragment's parent manager.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        DialogFragment exit = (DialogFragment) shown(activity).getParentFragmentManager().findFragmentByTag("");
        assertNotNull(exit);
        // Answering no must keep the activity running; a later yes must finish it.
        exit.requireView().findViewById(R.id.noButton).performClick();
        idle();
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        ((DialogFragment) shown(activity).getParentFragmentManager().findFragmentByTag(""))
                .requireView().findViewById(R.id.yesButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
