package com.calmetix.ui.gallery;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmetix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos stored on the device, listed newest first from the system's media store. Callers
 * start it for a result and read the chosen files, an ArrayList of File, from
 * SELECTED_PHOTO_EXTRA; the result code is RESULT_PICKED. Without MULTI_SELECT_EXTRA one tap picks
 * a photo and returns; with it, photos are toggled and the Done button returns them, up to
 * MAX_SELECTED together with the media the caller already holds (SELECTED_COUNT_EXTRA), of which
 * the files in SELECTED_FILES_EXTRA start out selected. Back returns nothing.
 */
public class GalleryActivity extends AppCompatActivity {
    public static final String SELECTED_PHOTO_EXTRA = "com.calmetix.ui.gallery.GalleryActivity.selectedPhotoExtra";
    public static final String MULTI_SELECT_EXTRA = "com.calmetix.ui.gallery.GalleryActivity.multiSelectExtra";
    public static final String SHOW_CAMERA_EXTRA = "com.calmetix.ui.gallery.GalleryActivity.showCameraExtra";
    public static final String SELECTED_FILES_EXTRA = "com.calmetix.ui.gallery.GalleryActivity.selectedFilesExtra";
    public static final String SELECTED_COUNT_EXTRA = "com.calmetix.ui.gallery.GalleryActivity.selectedCountExtra";
    /**
     * The result code a pick returns with (CreatePostActivity checks for it).
     */
    public static final int RESULT_PICKED = 201;
    /**
     * At most this many media can be attached at once.
     */
    public static final int MAX_SELECTED = 5;
    public static final int PERMISSION_REQUEST_CODE = 300;

    public final List<File> photos = new ArrayList<>();
    public final ArrayList<File> selected = new ArrayList<>();
    public boolean multiSelect;
    /**
     * How many more media may be selected here: MAX_SELECTED less what the caller already holds
     * outside the preselected files.
     */
    public int maxSelectable = MAX_SELECTED;

    public RecyclerView mPhotoList;
    public TextView mEmptyText;
    public Button mDoneButton;
    public PhotoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        setTitle(R.string.gallery_title);
        mPhotoList = findViewById(R.id.gallery_photos);
        mEmptyText = findViewById(R.id.gallery_empty);
        mDoneButton = findViewById(R.id.gallery_done);

        Intent intent = getIntent();
        multiSelect = intent.getBooleanExtra(MULTI_SELECT_EXTRA, false);
        ArrayList<File> preselected = (ArrayList<File>) intent.getSerializableExtra(SELECTED_FILES_EXTRA);
        if (preselected != null) {
            selected.addAll(preselected);
        }
        int attachedElsewhere = Math.max(0, intent.getIntExtra(SELECTED_COUNT_EXTRA, 0) - selected.size());
        maxSelectable = Math.max(0, MAX_SELECTED - attachedElsewhere);

        adapter = new PhotoAdapter();
        mPhotoList.setLayoutManager(new GridLayoutManager(this, 3));
        mPhotoList.setAdapter(adapter);
        mDoneButton.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        mDoneButton.setOnClickListener(v -> finishWithSelection());
        updateDoneButton();

        // Without the permission the media store lists only this app's own photos; the list is
        // loaded again once the permission is granted.
        loadPhotos();
        String permission = readPermission();
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * The permission that lets the media store list every photo: READ_MEDIA_IMAGES from Android 13
     * on, READ_EXTERNAL_STORAGE before.
     */
    public static String readPermission() {
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        }
    }

    /**
     * Reads the image files from the media store, newest first; rows whose file is gone are
     * skipped.
     */
    public final void loadPhotos() {
        photos.clear();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataColumn);
                    if (path != null) {
                        File file = new File(path);
                        if (file.exists()) {
                            photos.add(file);
                        }
                    }
                }
            }
        } catch (SecurityException e) {
            timber.log.Timber.w(e, "No access to the media store");
        }
        adapter.notifyDataSetChanged();
        mEmptyText.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void onPhotoClicked(File file, int position) {
        if (!multiSelect) {
            selected.clear();
            selected.add(file);
            finishWithSelection();
            return;
        }
        if (selected.contains(file)) {
            selected.remove(file);
        } else if (selected.size() >= maxSelectable) {
            Toast.makeText(this, R.string.hit_max_selected_medias, Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(file);
        }
        adapter.notifyItemChanged(position);
        updateDoneButton();
    }

    public final void updateDoneButton() {
        mDoneButton.setEnabled(!selected.isEmpty());
    }

    public final void finishWithSelection() {
        setResult(RESULT_PICKED, new Intent().putExtra(SELECTED_PHOTO_EXTRA, new ArrayList<>(selected)));
        finish();
    }

    public final class PhotoAdapter extends RecyclerView.Adapter<PhotoHolder> {
        @NonNull
        @Override
        public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_photo, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
            File file = photos.get(position);
            Glide.with(GalleryActivity.this).load(file).centerCrop().into(holder.image);
            holder.check.setVisibility(selected.contains(file) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    onPhotoClicked(photos.get(at), at);
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }

    public static final class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View check;

        public PhotoHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gallery_photo);
            check = itemView.findViewById(R.id.gallery_photo_check);
        }
    }
}
