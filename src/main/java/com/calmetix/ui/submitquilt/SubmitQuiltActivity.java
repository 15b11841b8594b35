/*
 * Collects a quilt submission (title, description, maker, year, tags and one photo), checks the
 * required fields and uploads everything as one multipart request through the presenter's
 * CollectionsRepository. Form state is split in two: the text stays in the input layouts and is
 * read only on back or submit, while the chosen photo is kept in presenter.selectedPhoto, set from
 * the gallery result and cleared by the clear icon. Handlers change the UI through presenter.view
 * rather than calling methods here directly. Most dialogs report back to the presenter as their
 * listener.
 */
package com.calmetix.ui.submitquilt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.metrics.db.AuthPresenterCallback;
import app.metrics.db.ItemConsumer;
import app.collection.ui.ActionClickListener;
import app.data.CollectionsRepository;
import app.di.factory.AppComponent;
import app.injection2.ListOrResultFunction;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.searchpreview.SearchPreviewResultMapper;
import app.submitquilt.PresenterAction;
import app.submitquilt.PresenterConsumer;
import app.submitquilt.SubmitQuiltPresenter;
import app.submitquilt.SubmitQuiltView;
import app.submitquilt.SubmitResultCallback;
import app.support2.AppUtils;
import app.text.ListDefaults;
import app.util.StringUtils;
import app.vendor.VendorDetailsAction;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.gallery.GalleryActivity;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.widget.BetterViewAnimator;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import calmetix.presenters.awards.ConverterFunction;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import typeadapter.ClassNameUtils;

public class SubmitQuiltActivity extends BaseActivity<SubmitQuiltPresenter, Object> implements SubmitQuiltView
{
    /**
     * Each tag is used both as the fragment-manager tag and as the dialog's ARG_TAG argument.
     */
    public static final String submitSuccessDialogTag = ClassNameUtils.buildName(SubmitQuiltActivity.class, new StringBuilder(), ".submitSuccessDialogTag");
    public static final String confirmLeaveDialogTag = ClassNameUtils.buildName(SubmitQuiltActivity.class, new StringBuilder(), ".confirmLeaveDialogTag");
    /**
     * Filled by ButterKnife view binding and null until binding has run; the click and back
     * handlers read them without null checks.
     */
    @BindView(R.id.title) public TextInputLayout mTitle;
    @BindView(R.id.description) public TextInputLayout mDescription;
    @BindView(R.id.quilter_maker) public TextInputLayout mQuilterMaker;
    @BindView(R.id.year) public TextInputLayout mYearInput;
    @BindView(R.id.tags) public TextInputLayout mTagsInput;
    @BindView(R.id.photo) public ImageView mPhoto;
    @BindView(R.id.add_photo_icon) public ImageView mAddPhotoIcon;
    @BindView(R.id.add_photo_copy) public TextView mAddPhotoCopy;
    @BindView(R.id.photo_error) public TextView mPhotoError;
    @BindView(R.id.clear_icon) public ImageView mClearIcon;
    @BindView(R.id.clear_icon_background) public ImageView mClearIconBackground;
    @BindView(R.id.submit_quilt_view_animator) public BetterViewAnimator mViewAnimator;
    @BindView(R.id.content) public ScrollView mScrollView;
    @BindString(R.string.quilt_submission) public String mToolbarTitle;

    @Override
    @SuppressLint({
        "RxLeakedSubscription",
        "CheckResult"
    })
    public final void onInitialize(Bundle savedInstanceState)
    {
        // Each field stream is tied to the activity lifecycle, observed on the main thread,
        // mapped to a string, then sent to the presenter.
        toolbarDelegate.setTitle(mToolbarTitle);
        toolbarDelegate.setNavigationListener(new ActionClickListener(this, 5));
        // The title stream is mapped with TO_TRIMMED_STRING. Description and year use other
        // mappers, and maker and tags have no stream at all, so those two reach the request only
        // through onSubmitClick. The second subscribe argument receives stream errors.
        AppUtils.createViewHandle(mTitle.getEditText())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(ConverterFunction.TO_TRIMMED_STRING)
                .subscribe(new AuthPresenterCallback(presenter, 22), ListDefaults.defaultLayout);
        AppUtils.createViewHandle(mDescription.getEditText())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(SearchPreviewResultMapper.toStringMapper)
                .subscribe(new VendorDetailsAction(presenter, 1), ListDefaults.defaultLayout);
        AppUtils.createViewHandle(mYearInput.getEditText())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(ListOrResultFunction.TO_STRING)
                .subscribe(new PresenterConsumer(presenter, 2), ListDefaults.defaultLayout);
    }

    @Override
    public final Component createComponent(AppComponent appComponent)
    {
        SubmitQuiltComponent.Builder builder = new SubmitQuiltComponent.Builder();
        // Fails fast on a null app component before the builder holds it.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        // Each component gets a fresh StringUtils instance as its activity module.
        builder.activityModule = new StringUtils();
        return new SubmitQuiltComponent(builder);
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_submit_quilt;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 is the request code used when opening the gallery
        if (requestCode == 100 && data != null
                && data.hasExtra(GalleryActivity.SELECTED_PHOTO_EXTRA)) {
            // Only the first photo of the list is used; a null or empty list leaves the current
            // selection untouched.
            ArrayList photos = (ArrayList) data.getSerializableExtra(GalleryActivity.SELECTED_PHOTO_EXTRA);
            if (photos != null && !photos.isEmpty()) {
                // Setting the photo hides the photo error, shows the image and clear icon and
                // hides the add prompt, the reverse of onClearIcon. The result code is not
                // checked, so any result carrying the extra counts as a selection.
                presenter.selectedPhoto = (File) photos.get(0);
                presenter.view.setPhotoError(false);
                presenter.view.showPhoto(presenter.selectedPhoto);
                presenter.view.setClearIconVisible(true);
                presenter.view.setAddPhotoVisible(false);
            }
        }
    }

    @OnClick({
        R.id.add_photo_container,
        R.id.add_photo_icon
    })
    public void onAddPhotoClick() {
        ActivityNavigator navigator = presenter.navigator;
        MvpView2 view = presenter.view;
        // The gallery opens with request code 100, which must match the check in onActivityResult.
        view.startActivityForResult(new Intent(navigator.context, GalleryActivity.class), 100);
    }

    @Override
    public final void onBackPressed()
    {
        // super is not called, so leaving happens only through dismiss() or the confirmation
        // dialog.
        String title = mTitle.getEditText().getText().toString();
        String description = mDescription.getEditText().getText().toString();
        String maker = mQuilterMaker.getEditText().getText().toString();
        String year = mYearInput.getEditText().getText().toString();
        String tags = mTagsInput.getEditText().getText().toString();
        // isEmpty is not trimmed, so whitespace counts as content. For example, a title of " "
        // with everything else blank shows the leave dialog instead of closing.
        if (title.isEmpty() && description.isEmpty() && maker.isEmpty() && year.isEmpty() && tags.isEmpty()
                && presenter.selectedPhoto == null) {
            presenter.view.dismiss();
        } else {
            presenter.view.showConfirmLeaveDialog();
        }
    }

    @OnClick(R.id.clear_icon)
    public void onClearIcon()
    {
        presenter.selectedPhoto = null;
        presenter.view.setClearIconVisible(false);
        presenter.view.showPhoto(null);
        presenter.view.setAddPhotoVisible(true);
    }

    @OnClick(R.id.submit)
    public void onSubmitClick()
    {
        String title = mTitle.getEditText().getText().toString();
        String description = mDescription.getEditText().getText().toString();
        String maker = mQuilterMaker.getEditText().getText().toString();
        String year = mYearInput.getEditText().getText().toString();
        String tags = mTagsInput.getEditText().getText().toString();
        // Every check runs without an early return, so all errors appear at once. For example, an
        // empty title and no photo set both the title error and the photo error, and no request is
        // sent. Maker and tags may be empty.
        boolean hasError = false;
        if (title.isEmpty()) {
            presenter.view.setTitleError(presenter.resources.getString(R.string.title_cannot_be_empty));
            hasError = true;
        }
        if (description.isEmpty()) {
            presenter.view.setDescriptionError(presenter.resources.getString(R.string.description_cannot_be_empty));
            hasError = true;
        }
        if (presenter.selectedPhoto == null) {
            presenter.view.setPhotoError(true);
            hasError = true;
        }
        if (year.isEmpty()) {
            presenter.view.setYearError(presenter.resources.getString(R.string.year_cannot_be_empty));
            hasError = true;
        }
        if (!hasError) {
            // The loading state is shown before the request is built and subscribed.
            presenter.view.showState(MvpView2.ViewState.LOADING);
            CollectionsRepository repository = presenter.collectionsRepository;
            File photo = presenter.selectedPhoto;
            MultipartBody.Part attachment = MultipartBody.Part.createFormData("collection_item[attachment]", photo.getName(), RequestBody.create(MediaType.parse("image/*"), photo));
            // The five texts are passed untrimmed in the order title, description, year, maker,
            // tags, and this order must match the service method's parameters. The repository's
            // serviceCallTransformer is applied before the scheduler switch.
            io.reactivex.Completable request = repository.service.addCollectionItem(repository.toRequestBody(title), repository.toRequestBody(description),
                    repository.toRequestBody(year), repository.toRequestBody(maker), repository.toRequestBody(tags), attachment)
                    .compose(repository.serviceCallTransformer);
            // Results are moved to the main thread and pass through PresenterAction
            // before reaching the success or error callbacks.
            io.reactivex.Completable observed = new io.reactivex.internal.operators.completable.CompletableObserveOn(request, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(new PresenterAction(presenter, 4));
            ItemConsumer errorCallback = new ItemConsumer(presenter, 22);
            SubmitResultCallback resultCallback = new SubmitResultCallback(presenter, 0);
            // Success goes to resultCallback and failure to errorCallback; doOnError's
            // PresenterAction runs first on an error.
            io.reactivex.internal.observers.CallbackCompletableObserver observer = new io.reactivex.internal.observers.CallbackCompletableObserver(resultCallback, errorCallback);
            observed.subscribe(observer);
            // The observer is also a Disposable, so storing it gives the presenter a handle on the
            // upload in progress.
            presenter.submitSubscription = observer;
        }
    }

    @Override
    public final void setAddPhotoVisible(boolean visible)
    {
        // The prompt text and icon always change together.
        mAddPhotoCopy.setVisibility(visible ? View.VISIBLE : View.GONE);
        mAddPhotoIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setClearIconVisible(boolean visible)
    {
        mClearIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        mClearIconBackground.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setTitleError(String error)
    {
        mTitle.setError(error);
    }

    @Override
    public final void setDescriptionError(String error)
    {
        mDescription.setError(error);
    }

    @Override
    public final void setYearError(String error)
    {
        mYearInput.setError(error);
    }

    @Override
    public final void setPhotoError(boolean visible)
    {
        mPhotoError.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The scroll runs whether the error is being shown or hidden.
        mScrollView.scrollTo(mPhoto.getScrollX(),mPhoto.getScrollY());
    }

    @Override
    public final void showState(MvpView2.ViewState state)
    {
        // Chosen by ordinal: 0 shows the content and 1 the loading frame, and any other value
        // leaves the animator unchanged. Reordering ViewState would change this mapping.
        int ordinal = state.ordinal();
        if (ordinal == 0) {
            mViewAnimator.setDisplayedChildId(R.id.content);
        } else if (ordinal == 1) {
            mViewAnimator.setDisplayedChildId(R.id.loading_frame);
        }
    }

    @Override
    public final void showPhoto(File photo)
    {
        // Skipped once the activity is destroyed, since Glide refuses to start a request for a
        // destroyed activity. A null photo clears the image instead of loading one.
        if(!isDestroyed()) {
            if (photo == null) {
                Glide.with(this).clear(mPhoto);
            } else {
                Glide.with(this).load(photo).into(mPhoto);
            }
        }
    }

    @Override
    public final void showConfirmLeaveDialog()
    {
        Bundle bundle = new Bundle();
        String tag = confirmLeaveDialogTag;
        // OK confirms leaving and cancel stays; the presenter, as listener, receives the choice.
        bundle.putInt(SimpleMessageDialog.ARG_TITLE_ID, R.string.are_you_sure);
        bundle.putInt(SimpleMessageDialog.ARG_MESSAGE_ID, R.string.leave_now_you_will_lose_changes);
        bundle.putInt(SimpleMessageDialog.ARG_NEGATIVE_BUTTON_ID, android.R.string.cancel);
        bundle.putInt(SimpleMessageDialog.ARG_POSITIVE_BUTTON_ID, android.R.string.ok);
        bundle.putBoolean(SimpleMessageDialog.ARG_SHOW_FULLSCREEN, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        bundle.putString(SimpleMessageDialog.ARG_TAG, tag);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, tag);
        dialog.listener = presenter;
    }

    @Override
    public final void dismiss()
    {
        finish();
    }

    @Override
    public final void showSubmitSuccessDialog()
    {
        Bundle bundle = new Bundle();
        String tag = submitSuccessDialogTag;
        // Has only a positive button, so OK is the single answer reported to the presenter.
        bundle.putInt(SimpleMessageDialog.ARG_TITLE_ID, R.string.quilt_successfully_submitted_title);
        bundle.putInt(SimpleMessageDialog.ARG_MESSAGE_ID, R.string.quilt_successfully_submitted);
        bundle.putInt(SimpleMessageDialog.ARG_POSITIVE_BUTTON_ID, android.R.string.ok);
        bundle.putBoolean(SimpleMessageDialog.ARG_SHOW_FULLSCREEN, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        bundle.putString(SimpleMessageDialog.ARG_TAG, tag);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, tag);
        dialog.listener = presenter;
    }

    @Override
    public final void showMessageDialog(SpannableStringBuilder message) {
        Bundle bundle = new Bundle();
        String tag = SimpleMessageDialog.TAG;
        // toString drops any spans, so the dialog shows plain text. The shared
        // SimpleMessageDialog.TAG is used and, unlike the other dialogs here, no listener is
        // assigned.
        String text = message.toString();
        bundle.putString(SimpleMessageDialog.ARG_MESSAGE, text);
        bundle.putInt(SimpleMessageDialog.ARG_POSITIVE_BUTTON_ID, android.R.string.ok);
        bundle.putBoolean(SimpleMessageDialog.ARG_SHOW_FULLSCREEN, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        bundle.putString(SimpleMessageDialog.ARG_TAG, tag);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, tag);
    }
}
