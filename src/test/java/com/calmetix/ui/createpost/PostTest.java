package com.calmetix.ui.createpost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.calmetix.R;
import com.calmetix.app.Screens;
import com.calmetix.service.UploadService;
import com.calmetix.ui.widget.TagEditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Composing a post from the global home's "+", and its upload. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
    private static CreatePostActivity compose() {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.bottom_bar_add).performClick();
        return Screens.next(home);
    }

    /** Typing "@Gr" suggests Grace Hopper to mention. */
    @Test public void composeWithMention() {
        CreatePostActivity create = compose();
        TagEditText input = create.findViewById(R.id.post_input);
        input.getText().append("Hello @Gr");
        Screens.waitFor(() -> { RecyclerView list = input.popupList.mListItems;
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0; });
        input.popupList.mListItems.measure(0, 0);
        input.popupList.mListItems.layout(0, 0, 1000, 1000);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < input.popupList.mListItems.getChildCount(); i++) {
            android.view.View row = input.popupList.mListItems.getChildAt(i);
            if (row instanceof android.widget.TextView) shown.add(((android.widget.TextView) row).getText().toString());
            else collect(row, shown);
        }
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Grace")));
    }

    private static void collect(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** Send starts the upload service: the photo goes to S3, the post to the server, and the feed shows it. */
    @Test public void uploadPost() throws Exception {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.bottom_bar_add).performClick();
        CreatePostActivity create = Screens.next(home);
        TagEditText input = create.findViewById(R.id.post_input);
        input.getText().append("Finished my first quilt!");
        com.calmetix.app.DevicePhotos.hold("quilt.jpg");
        create.findViewById(R.id.camera_button).performClick();
        Activity gallery = Screens.next(create);
        RecyclerView photos = gallery.findViewById(R.id.gallery_photos);
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 1920);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        gallery.findViewById(R.id.gallery_done).performClick();
        org.robolectric.shadows.ShadowActivity shadowGallery = org.robolectric.Shadows.shadowOf(gallery);
        org.robolectric.Shadows.shadowOf(create).receiveResult(new android.content.Intent(create, com.calmetix.ui.gallery.GalleryActivity.class),
                shadowGallery.getResultCode(), shadowGallery.getResultIntent());
        Screens.waitFor(() -> create.mSendButton.isEnabled());
        create.mSendButton.performClick();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(create).getNextStartedService();
        UploadService service = org.robolectric.Robolectric.buildService(UploadService.class, started).create().startCommand(0, 1).get();
        Screens.waitFor(() -> org.robolectric.Shadows.shadowOf(create.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> UploadService.UPLOAD_COMPLETED_ACTION.equals(i.getAction())));
        Screens.waitFor(() -> Screens.texts(home).contains("Finished my first quilt!"));
        assertTrue(com.calmetix.app.HostApp.server.rows("media-attachments").stream().anyMatch(m ->
                m.getAsJsonObject("attachment").get("url").getAsString().endsWith(".jpg")));
    }
}
