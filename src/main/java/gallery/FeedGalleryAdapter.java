package gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.model.Category;
import app.model.Conversation;
import app.model.NewsFeedItem;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a post's image gallery in a feed row or on the single post screen: the post's
 * featured image alone when it has one, otherwise each of its photos; a collection item shows its
 * one image. A tap or long press on a page is reported with the page position; in a feed row, a
 * tap on a video post's page (its thumbnail) is reported as a tap on the video.
 */
public final class FeedGalleryAdapter extends PagerAdapter {
    public final Context context;
    /**
     * The post whose images are shown; null for a collection item.
     */
    public final NewsFeedItem feedItem;
    public final List<String> imageUrls = new ArrayList<>();
    public final Listener feedListener;
    public final GalleryListener galleryListener;

    public FeedGalleryAdapter(Context context, NewsFeedItem feedItem, Listener listener) {
        this.context = context;
        this.feedItem = feedItem;
        this.feedListener = listener;
        this.galleryListener = null;
        addPostImages(feedItem);
    }

    public FeedGalleryAdapter(Context context, NewsFeedItem feedItem, GalleryListener listener) {
        this.context = context;
        this.feedItem = feedItem;
        this.feedListener = null;
        this.galleryListener = listener;
        addPostImages(feedItem);
    }

    public FeedGalleryAdapter(Context context, Conversation collectionItem, GalleryListener listener) {
        this.context = context;
        this.feedItem = null;
        this.feedListener = null;
        this.galleryListener = listener;
        Category image = collectionItem.getKind();
        if (image != null && !Strings.isNullOrEmpty(image.getUrl())) {
            imageUrls.add(image.getUrl());
        }
    }

    /**
     * A featured image is shown alone; otherwise every photo with an address gets a page.
     */
    public final void addPostImages(NewsFeedItem item) {
        if (!item.hasPost()) {
            return;
        }
        Category featured = item.getPost().getFeaturedImage();
        if (featured != null && !Strings.isNullOrEmpty(featured.getUrl())) {
            imageUrls.add(featured.getUrl());
            return;
        }
        List<Category> images = item.getPost().getImages();
        if (images != null) {
            for (Category image : images) {
                if (image != null && !Strings.isNullOrEmpty(image.getUrl())) {
                    imageUrls.add(image.getUrl());
                }
            }
        }
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setAdjustViewBounds(true);
        com.bumptech.glide.Glide.with(context).load(imageUrls.get(position)).into(page);
        page.setOnClickListener(v -> {
            if (feedListener != null && hasVideo(feedItem)) {
                feedListener.onVideoClicked(feedItem);
            } else if (feedListener != null) {
                feedListener.onGalleryImageClicked(feedItem, position);
            } else if (galleryListener != null) {
                galleryListener.onGalleryImageClicked(position);
            }
        });
        page.setOnLongClickListener(v -> {
            if (feedListener != null) {
                feedListener.onGalleryImageLongClicked(feedItem, position);
            } else if (galleryListener != null) {
                galleryListener.onGalleryLongPress(position);
            }
            return true;
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        com.bumptech.glide.Glide.with(context).clear((View) object);
        container.removeView((View) object);
    }

    /**
     * A video post shows its thumbnail (the post's image); a tap on it plays the video.
     */
    public static boolean hasVideo(NewsFeedItem item) {
        return item.hasPost() && item.getPost().getVideo() != null && !Strings.isNullOrEmpty(item.getPost().getVideo().getUrl());
    }

    /**
     * A feed row's listener: the post and the page position.
     */
    public interface Listener {
        void onGalleryImageClicked(NewsFeedItem feedItem, int position);

        /**
         * A tap on a video post's thumbnail; a listener that plays no video opens the post.
         */
        default void onVideoClicked(NewsFeedItem feedItem) {
            onGalleryImageClicked(feedItem, 0);
        }

        void onGalleryImageLongClicked(NewsFeedItem feedItem, int position);
    }

    /**
     * The single post screen's listener: its post is known, so only the page position is passed.
     */
    public interface GalleryListener {
        void onGalleryImageClicked(int position);

        void onGalleryLongPress(int position);
    }
}
