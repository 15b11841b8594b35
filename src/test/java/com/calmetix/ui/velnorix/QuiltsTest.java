package com.calmetix.ui.velnorix;

import static org.junit.Assert.assertEquals;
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

    /** A collection without items yet opens on its empty state, not on an error. */
    @Test public void openEmptyCollection() {
        com.google.gson.JsonObject fresh = new com.google.gson.JsonObject();
        fresh.addProperty("_space", 1);
        fresh.addProperty("title", "Fresh picks");
        fresh.addProperty("description", "Nothing here yet.");
        com.calmetix.app.HostApp.server.insert("content-collections", fresh);
        Activity home = quiltsTab();
        list(home, R.id.quilt_collections);
        com.calmetix.app.Taps.text(home, "Fresh picks");
        Activity collection = Screens.next(home);
        Screens.waitFor(() -> !collection.findViewById(R.id.loading_frame).isShown());
        assertTrue(collection.findViewById(R.id.empty_frame).isShown());
    }

    /** The Top-50 card's Open button opens the space's top feed items under the title from Remote Config. */
    @Test public void topFifty() {
        Activity home = quiltsTab();
        android.widget.TextView open = list(home, R.id.quilt_collections).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.submit_button);
        assertEquals("Open", open.getText().toString());
        open.performClick();
        Activity top = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(top).contains("Examplecraft Trending"));
        // the space's most liked post (two likes in the seed) is among the top items
        Screens.waitFor(() -> Screens.texts(top).contains("Welcome to #DevCon2026! Say hi below."));
    }

    /**
     * The submit card opens the form; a quilt without a title shows its error; a full one, with a
     * photo from the gallery, is sent, and shows once the editors put it in a collection.
     */
    @Test public void submitQuilt() throws Exception {
        com.calmetix.app.DevicePhotos.hold("quilt.jpg");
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
        // the editors put it in the first collection, where it shows with its photo
        com.google.gson.JsonObject sent = com.calmetix.app.HostApp.server.rows("collection-items").stream()
                .filter(i -> "Log Cabin Sampler".equals(i.get("title").getAsString())).findFirst().get();
        sent.addProperty("_collection", 1);
        while (org.robolectric.Shadows.shadowOf(home).getNextStartedActivity() != null) { }
        list(home, R.id.quilt_collections).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity collection = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(collection).contains("Twelve blocks in reds and creams."));
    }

    /** The save-image sheet of a collection item asks for storage access and, once allowed, hands the item's image to the download manager. */
    @Test public void saveItemImage() {
        Activity home = quiltsTab();
        list(home, R.id.quilt_collections).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity collection = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(collection).contains("The paper, annotated."));
        row(collection, "The paper, annotated.").performLongClick();
        android.view.View[] save = new android.view.View[1];
        Screens.waitFor(() -> ((androidx.fragment.app.FragmentActivity) collection).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && (save[0] = f.getView().findViewById(R.id.save_media)) != null && save[0].isShown()));
        save[0].performClick();
        // the tap asks for storage access; the user allows it, and the save goes on
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(collection).getLastRequestedPermission();
        org.junit.Assert.assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        org.robolectric.Shadows.shadowOf(collection.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        collection.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        Screens.waitFor(() -> true);
        android.app.DownloadManager downloads = (android.app.DownloadManager) collection.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        org.robolectric.shadows.ShadowDownloadManager shadow = org.robolectric.Shadows.shadowOf(downloads);
        org.junit.Assert.assertEquals(1, shadow.getRequestCount());
        android.app.DownloadManager.Request request = java.util.stream.LongStream.range(0, 4).mapToObj(shadow::getRequest)
                .filter(java.util.Objects::nonNull).findFirst().get();
        org.junit.Assert.assertEquals("https://img.example.com/quilt-2.png", org.robolectric.Shadows.shadowOf(request).getUri().toString());
    }

    /** In a collection, the like count opens the item's likers; its share text shares a short link to the item. */
    @Test public void likersAndShare() {
        Activity home = quiltsTab();
        list(home, R.id.quilt_collections).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity collection = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(collection).contains("The paper, annotated."));
        android.view.View row = row(collection, "The paper, annotated.");
        row.findViewById(R.id.like_count).performClick();
        Activity likers = Screens.next(collection);
        Screens.waitFor(() -> Screens.texts(likers).contains("Katherine Johnson"));
        row.findViewById(R.id.share_text).performClick();
        android.content.Intent[] chooser = new android.content.Intent[1];
        Screens.waitFor(() -> (chooser[0] = org.robolectric.Shadows.shadowOf(collection).getNextStartedActivity()) != null);
        android.content.Intent send = chooser[0].getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        String text = send.getStringExtra(android.content.Intent.EXTRA_TEXT);
        System.out.println("share sends " + text);
        // the short link in the text leads to the item's link
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("https://yourprefix\\.app\\.goo\\.gl/\\w+").matcher(text);
        assertTrue(text, link.find());
        android.net.Uri item = android.net.Uri.parse(com.calmetix.stubs.server.ShortDynamicLinks.resolve(link.group()).getQueryParameter("link"));
        org.junit.Assert.assertEquals("1", item.getQueryParameter("collectionId"));
        org.junit.Assert.assertEquals("2", item.getQueryParameter("collectionItemId"));
    }

    /** The collection's row that shows the text. */
    private static android.view.View row(Activity collection, String text) {
        RecyclerView items = list(collection, R.id.collection_items);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = items.findViewHolderForAdapterPosition(i);
            if (holder != null && ((android.widget.TextView) holder.itemView.findViewById(R.id.post_body)).getText().toString().equals(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void type(Activity activity, int layoutId, String text) {
        ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(layoutId)).getEditText().setText(text);
    }
}
