package com.calmetix.ui.velnorix;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.calmetix.R;
import com.calmetix.app.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quilt collections, a collection, Top 50 and submitting a quilt: from the global home's Quilts tab. */
@RunWith(RobolectricTestRunner.class)
public class QuiltsTest {
    private static Activity quiltsTab() {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.bottom_bar_quilts).performClick();
        Screens.waitFor(() -> { RecyclerView list = home.findViewById(R.id.quilt_collections);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0; });
        return home;
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The Quilts tab lists the space's collections with the Top-50 card. */
    @Test public void browseCollections() {
        Activity home = quiltsTab();
        assertTrue(Screens.texts(home).contains("Examplecraft Trending"));
        assertTrue(Screens.texts(home).contains("Best of DevCon"));
    }

    /** A tap on a collection opens it with its items; a long press on an item offers to save its image. */
    @Test public void openCollection() {
        Activity home = quiltsTab();
        RecyclerView quilts = list(home, R.id.quilt_collections);
        quilts.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity collection = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(collection).contains("The paper, annotated."));
        RecyclerView items = list(collection, R.id.collection_items);
        items.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Screens.waitFor(() -> ((androidx.fragment.app.FragmentActivity) collection).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.calmetix.ui.home.collectionitemactionsbottomsheetdialog.TorveNixBottomSheetDialogFragment && f.getView() != null
                        && f.getView().findViewById(R.id.save_media).isShown()));
    }

    /** The Top-50 card opens the top feed items under the title from Remote Config. */
    @Test public void topFifty() {
        Activity home = quiltsTab();
        list(home, R.id.quilt_collections).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.submit_button).performClick();
        Activity top = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(top).contains("Examplecraft Trending"));
    }

    /** The submit card opens the form; a quilt without a title shows its error; a full one, with a photo from the gallery, is sent. */
    @Test public void submitQuilt() throws Exception {
        java.io.File photo = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "quilt.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        DevicePhotos.path = photo.getAbsolutePath();
        org.robolectric.Robolectric.setupContentProvider(DevicePhotos.class, "media");
        Activity home = quiltsTab();
        RecyclerView quilts = list(home, R.id.quilt_collections);
        quilts.findViewHolderForAdapterPosition(quilts.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.submit_button).performClick();
        Activity submit = Screens.next(home);
        submit.findViewById(R.id.submit).performClick();
        Screens.waitFor(() -> Screens.texts(submit).contains("Title cannot be empty"));
        type(submit, R.id.title, "Log Cabin Sampler");
        type(submit, R.id.description, "Twelve blocks in reds and creams.");
        type(submit, R.id.quilter_maker, "Ada Lovelace");
        type(submit, R.id.year, "2026");
        type(submit, R.id.tags, "logcabin");
        submit.findViewById(R.id.add_photo_icon).performClick();
        Activity gallery = Screens.next(submit);
        RecyclerView photos = list(gallery, R.id.gallery_photos);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowActivity shadowGallery = org.robolectric.Shadows.shadowOf(gallery);
        org.robolectric.Shadows.shadowOf(submit).receiveResult(new android.content.Intent(submit, com.calmetix.ui.gallery.GalleryActivity.class),
                shadowGallery.getResultCode(), shadowGallery.getResultIntent());
        submit.findViewById(R.id.submit).performClick();
        Screens.waitFor(() -> ((androidx.fragment.app.FragmentActivity) submit).getSupportFragmentManager()
                .findFragmentByTag(com.calmetix.ui.submitquilt.SubmitQuiltActivity.submitSuccessDialogTag) != null);
    }

    private static void type(Activity activity, int layoutId, String text) {
        ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(layoutId)).getEditText().setText(text);
    }

    /** The device's media store, holding one photo. */
    public static class DevicePhotos extends android.content.ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            cursor.addRow(new Object[] {1L, path});
            return cursor;
        }
        @Override public String getType(android.net.Uri uri) { return "image/jpeg"; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }
}
