/*
 * Screen that shows one vendor's title, booth, email, website and phone, and lets the user like or
 * unlike the vendor. The presenter drives it through the view methods here, which show, hide or
 * fill rows. Taps reach the presenter's navigator or its vendor repository. The vendor arrives in
 * the EXTRA_VENDOR intent extra, which onUnbindViews copies into the presenter. Leaving the screen
 * sends the presenter's vendor back as the result.
 */
package com.calmetix.ui.vendordetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Single;

import butterknife.BindView;
import butterknife.OnClick;

import app.mapping.VendorMapper;
import app.model.Vendor;

import app.collection.ui.CollectionActionClickListener;
import app.di.factory.AppComponent;
import app.mvp.Component;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;


import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.metrics.db.AuthPresenterCallback;

import io.reactivex.internal.operators.single.SingleMap;

import app.callbacks.ErrorHandler;

import remote.RemoteMapper;

import app.features.VendorRepository;

import modules.ApiModule;

import details.VendorDetailsAction;
import details.VendorDetailsPresenter;
import details.VendorDetailsView;

public class VendorDetailsActivity extends BaseActivity<VendorDetailsPresenter, Object> implements VendorDetailsView {

    /**
     * Prefixing the class name keeps the key from clashing with other extras. The same key is used
     * both to read the incoming vendor and to return it in the result intent.
     */
    public static final String EXTRA_VENDOR = VendorDetailsActivity.class.getName() + ".vendorExtra";

    @BindView(R.id.title) public TextView mTitle;
    @BindView(R.id.booth) public TextView mBooth;
    @BindView(R.id.email) public TextView mEmail;
    @BindView(R.id.website) public TextView mWebsite;
    @BindView(R.id.phone) public TextView mPhone;
    @BindView(R.id.email_description) public TextView mEmailDescription;
    @BindView(R.id.website_description) public TextView mWebsiteDescription;
    @BindView(R.id.phone_description) public TextView mPhoneDescription;
    @BindView(R.id.like_vendor) public View mLikeVendor;
    @BindView(R.id.like_progress) public View mLikeProgress;

    /**
     * Built in setUpToolbarAndIcon and drawn to the left of the booth text by showBoothLocation,
     * so the setup has to run before the booth location is shown.
     */
    public IconDrawable mapMarkerIcon;

    @Override
    public final void hideEmail() {
        // GONE rather than INVISIBLE, so the email row and its label take no space instead of
        // leaving a blank gap.
        this.mEmail.setVisibility(View.GONE);
        this.mEmailDescription.setVisibility(View.GONE);
    }

    @Override
    public final void hidePhone() {
        this.mPhone.setVisibility(View.GONE);
        this.mPhoneDescription.setVisibility(View.GONE);
    }

    @Override
    public final void hideWebsite() {
        this.mWebsite.setVisibility(View.GONE);
        this.mWebsiteDescription.setVisibility(View.GONE);
    }

    @Override
    public final void returnResult(final Vendor vendor) {
        // The result always carries RESULT_OK with the vendor under EXTRA_VENDOR.
        // supportFinishAfterTransition then finishes the screen after any return transition,
        // instead of closing it at once.
        this.setResult(Activity.RESULT_OK, new Intent().putExtra(VendorDetailsActivity.EXTRA_VENDOR, vendor));
        this.supportFinishAfterTransition();
    }

    @Override
    public final void setUpToolbarAndIcon(final Bundle bundle) {
        this.toolbarDelegate.setTitle(this.getString(R.string.details));
        this.toolbarDelegate.setNavigationListener(new CollectionActionClickListener(this, 11));
        // The marker is tinted and sized from resources, so it matches the row it is placed on.
        this.mapMarkerIcon = new IconDrawable(this, FontAwesomeIcons.fa_map_marker).colorRes(R.color.font_gray).sizeRes(R.dimen.icon_small);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vendor_details;
    }

    @Override
    public final Component createComponent(final AppComponent appComponent) {
        VendorDetailsComponent.Builder builder = new VendorDetailsComponent.Builder();
        // A null app component fails here with NullPointerException, before any provider can
        // capture it.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        // Each component gets its own ApiModule, which the presenter factory receives.
        builder.apiModule = new ApiModule();
        return new VendorDetailsComponent(builder);
    }

    @Override
    public final void setBoothVisible(final boolean visible) {
        // GONE removes the booth row from the layout entirely instead of leaving an empty gap.
        this.mBooth.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setLikeActivated(final boolean activated) {
        this.mLikeVendor.setActivated(activated);
    }

    @Override
    public final void showBoothLocation(final String s) {
        this.mBooth.setText(this.getString(R.string.booth_location, new Object[] { s }));
        // OR-ing bit 0x8 into the current flags adds it while keeping every flag the text already
        // has.
        this.mBooth.setPaintFlags(this.mBooth.getPaintFlags() | 0x8);
        // Only the left slot gets the icon; passing null for top, right and bottom clears those
        // positions.
        this.mBooth.setCompoundDrawables(this.mapMarkerIcon, null, null, null);
    }

    @Override
    public final void showEmail(final String text) {
        this.mEmail.setText(text);
    }

    @Override
    public final void showLikeLoading(final boolean b) {
        // The two views always swap: while loading, the like button is hidden and the progress
        // view shown, and passing false restores the button.
        this.mLikeVendor.setVisibility(b ? View.GONE : View.VISIBLE);
        this.mLikeProgress.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showPhone(final String s) {
        // Only the displayed text is formatted; onPhoneClick still passes the vendor's stored
        // number to the navigator.
        this.mPhone.setText(PhoneNumberUtils.formatNumber(s));
    }

    @Override
    public final void showTitle(final String text) {
        this.mTitle.setText(text);
    }

    @Override
    public final void showWebsite(final String text) {
        this.mWebsite.setText(text);
    }

    @Override
    public final void onBackPressed() {
        // Skips the default back handling; the presenter returns its current vendor through
        // returnResult, which sets RESULT_OK and finishes the screen.
        VendorDetailsPresenter presenter = this.presenter;
        presenter.view.returnResult(presenter.vendor);
    }

    @OnClick({ R.id.booth })
    public void onBoothClick() {
        VendorDetailsPresenter presenter = this.presenter;
        // A vendor without a booth id is opened as -1; for example, a booth id of 42 passes 42 and
        // a null id passes -1.
        presenter.navigator.openBooth(presenter.view, presenter.vendor.getBoothId() == null ? -1 : presenter.vendor.getBoothId().intValue());
    }

    @OnClick({ R.id.email })
    public void onEmailClick() {
        VendorDetailsPresenter presenter = this.presenter;
        // TextUtils.isEmpty is true for both null and "", so a vendor without an email makes this
        // tap do nothing.
        if (!TextUtils.isEmpty(presenter.vendor.getEmail())) {
            presenter.navigator.sendEmail(presenter.view, presenter.vendor.getEmail());
        }
    }

    @OnClick({ R.id.like_vendor })
    public void onLikeVendorClick() {
        VendorDetailsPresenter presenter = this.presenter;
        // The spinner replaces the like button before the request is built, so the user sees
        // progress right away.
        presenter.view.showLikeLoading(true);
        // a liked vendor gets unliked, otherwise liked
        Single request;
        // The choice follows the vendor's current liked flag: a liked vendor sends unlikeVendor,
        // any other sends likeVendor.
        if (presenter.vendor.isLiked()) {
            VendorRepository repository = presenter.vendorRepository;
            int vendorId = presenter.vendor.getId();
            app.data.VendorRepository dataSource = repository.service;
            // The service call is put on the repository's subscribe scheduler, and its response is
            // mapped through the vendor mapper.
            Single call = dataSource.vendorService.unlikeVendor(vendorId).compose(dataSource.subscribeOnTransformer);
            VendorMapper mapper = dataSource.vendorMapper;
            // A repository without a mapper fails here with NullPointerException before any
            // request is made.
            Objects.requireNonNull(mapper);
            RemoteMapper resultMapper = new RemoteMapper(mapper, 9);
            request = new SingleMap<>(call, resultMapper);
        } else {
            VendorRepository repository = presenter.vendorRepository;
            int vendorId = presenter.vendor.getId();
            app.data.VendorRepository dataSource = repository.service;
            Single call = dataSource.vendorService.likeVendor(vendorId).compose(dataSource.subscribeOnTransformer);
            VendorMapper mapper = dataSource.vendorMapper;
            Objects.requireNonNull(mapper);
            RemoteMapper resultMapper = new RemoteMapper(mapper, 3);
            request = new SingleMap<>(call, resultMapper);
        }
        // Results are delivered on the Android main thread, so the handlers that follow can touch
        // views.
        Single observed = request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // SingleDoFinally runs this callback once the request succeeds, fails or is disposed.
        AuthPresenterCallback callback = new AuthPresenterCallback(presenter, 23);
        // The subscription is kept in likeRequest; ErrorHandler takes the result and
        // VendorDetailsAction takes failures.
        presenter.likeRequest = (AtomicReference) new io.reactivex.internal.operators.single.SingleDoFinally<>(observed, callback).subscribe(new ErrorHandler(presenter, 24), new VendorDetailsAction(presenter, 0));
    }

    @OnClick({ R.id.phone })
    public void onPhoneClick() {
        VendorDetailsPresenter presenter = this.presenter;
        // The raw phone number from the vendor is passed on, not the formatted text shown in
        // mPhone.
        presenter.navigator.callPhone(presenter.view, presenter.vendor.getPhone());
    }

    @OnClick({ R.id.website })
    public void onWebsiteClick() {
        VendorDetailsPresenter presenter = this.presenter;
        // The website string from the vendor is passed to the navigator as stored.
        presenter.navigator.openWebsite(presenter.view, presenter.vendor.getWebsite());
    }

    @Override
    public final void onUnbindViews() {
        // Without the vendor extra the screen has nothing to show, so it fails at once with a
        // RuntimeException instead of running with a null vendor.
        if (!this.getIntent().hasExtra(VendorDetailsActivity.EXTRA_VENDOR)) {
            throw new RuntimeException("Missing vendor argument to open vendor detail view");
        }

        ((VendorDetailsPresenter)this.presenter).vendor = (Vendor) this.getIntent().getParcelableExtra(VendorDetailsActivity.EXTRA_VENDOR);
    }

    /** Log and lookup tag of this screen. */
    public static final String TAG = VendorDetailsActivity.class.getSimpleName();

    @Override
    public void onInitialize(final Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // The presenter rendered the vendor when the view attached; the toolbar and the booth
        // icon are set up here, then the booth row is shown again with the icon.
        this.setUpToolbarAndIcon(savedInstanceState);
        ((VendorDetailsPresenter) this.presenter).showVendor(((VendorDetailsPresenter) this.presenter).vendor);
    }
}
