/*
 * Looks up each of the activity's view fields by ID under the given root view and fills them in.
 * It hooks the booth, email, website, phone and like views to the matching click handlers. Those
 * clickable views are also kept in fields so unbind can detach their listeners later. The
 * constructor calls the base binding first, and unbind calls it last, after clearing this class's
 * fields.
 */
package com.calmetix.ui.vendordetails;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;

public class VendorDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set to null by unbind; a null target marks this binding as already cleared.
     */
    public VendorDetailsActivity target;
    public View boothView;
    public View emailView;
    public View websiteView;
    public View phoneView;
    public View likeVendorView;

    public VendorDetailsActivity_ViewBinding(final VendorDetailsActivity vendorDetailsActivity, final View view) {
        super(vendorDetailsActivity, view);
        this.target = vendorDetailsActivity;
        // Throws if the ID is missing or the view is not a TextView; the description string only
        // names the field in the error message.
        vendorDetailsActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        // The view is fetched as a plain View and cast separately, because the same object also
        // gets the click listener and is kept in boothView.
        final View requiredView = Utils.findRequiredView(view, R.id.booth, "field 'mBooth' and method 'onBoothClick'");
        vendorDetailsActivity.mBooth = Utils.castView(requiredView, R.id.booth, "field 'mBooth'", TextView.class);
        this.boothView = requiredView;
        requiredView.setOnClickListener(new VendorDetailsActivity_ViewBinding$BoothClickListener(vendorDetailsActivity));
        final View requiredEmail = Utils.findRequiredView(view, R.id.email, "field 'mEmail' and method 'onEmailClick'");
        vendorDetailsActivity.mEmail = Utils.castView(requiredEmail, R.id.email, "field 'mEmail'", TextView.class);
        this.emailView = requiredEmail;
        requiredEmail.setOnClickListener(new VendorDetailsActivity_ViewBinding$EmailClickListener(vendorDetailsActivity));
        final View requiredWebsite = Utils.findRequiredView(view, R.id.website, "field 'mWebsite' and method 'onWebsiteClick'");
        vendorDetailsActivity.mWebsite = Utils.castView(requiredWebsite, R.id.website, "field 'mWebsite'", TextView.class);
        this.websiteView = requiredWebsite;
        requiredWebsite.setOnClickListener(new VendorDetailsActivity_ViewBinding$WebsiteClickListener(vendorDetailsActivity));
        final View requiredPhone = Utils.findRequiredView(view, R.id.phone, "field 'mPhone' and method 'onPhoneClick'");
        vendorDetailsActivity.mPhone = Utils.castView(requiredPhone, R.id.phone, "field 'mPhone'", TextView.class);
        this.phoneView = requiredPhone;
        requiredPhone.setOnClickListener(new VendorDetailsActivity_ViewBinding$PhoneClickListener(vendorDetailsActivity));
        vendorDetailsActivity.mEmailDescription = Utils.findRequiredViewAsType(view, R.id.email_description, "field 'mEmailDescription'", TextView.class);
        vendorDetailsActivity.mWebsiteDescription = Utils.findRequiredViewAsType(view, R.id.website_description, "field 'mWebsiteDescription'", TextView.class);
        vendorDetailsActivity.mPhoneDescription = Utils.findRequiredViewAsType(view, R.id.phone_description, "field 'mPhoneDescription'", TextView.class);
        final View requiredLikeVendor = Utils.findRequiredView(view, R.id.like_vendor, "field 'mLikeVendor' and method 'onLikeVendorClick'");
        // mLikeVendor is a plain View, so it is assigned without a cast.
        vendorDetailsActivity.mLikeVendor = requiredLikeVendor;
        this.likeVendorView = requiredLikeVendor;
        requiredLikeVendor.setOnClickListener(new VendorDetailsActivity_ViewBinding$LikeVendorClickListener(vendorDetailsActivity));
        vendorDetailsActivity.mLikeProgress = Utils.findRequiredView(view, R.id.like_progress, "field 'mLikeProgress'");
    }

    @Override
    public final void unbind() {
        final VendorDetailsActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mTitle = null;
        target.mBooth = null;
        target.mEmail = null;
        target.mWebsite = null;
        target.mPhone = null;
        target.mEmailDescription = null;
        target.mWebsiteDescription = null;
        target.mPhoneDescription = null;
        target.mLikeVendor = null;
        target.mLikeProgress = null;

        // Removing each listener drops the view's reference to a listener that holds the activity.
        this.boothView.setOnClickListener(null);
        this.boothView = null;

        this.emailView.setOnClickListener(null);
        this.emailView = null;

        this.websiteView.setOnClickListener(null);
        this.websiteView = null;

        this.phoneView.setOnClickListener(null);
        this.phoneView = null;

        this.likeVendorView.setOnClickListener(null);
        this.likeVendorView = null;

        // The base binding is cleared last, after every field of this class.
        super.unbind();
    }
}
