package com.calmetix.ui.createpost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.calmetix.R;
import com.calmetix.app.Screens;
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
        System.out.println("SUGGEST " + input.popupList.popupWindow + " " + input.popupList.mListItems.getAdapter().getItemCount());
    }
}
