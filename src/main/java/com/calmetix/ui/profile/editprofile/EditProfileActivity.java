/*
 * Edit-profile screen that binds the profile form, manages interest suggestions and chips, and
 * returns the edited user to its caller. createComponent builds the dependency graph that injects
 * the presenter. The presenter then drives the screen through the view methods here. It adds or
 * removes chips and suggestions, returns the result with showProfile, or ends with dismiss. Back
 * presses compare the form with stored values and either ask for confirmation or close.
 */
package com.calmetix.ui.profile.editprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindArray;
import butterknife.BindView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.calmetix.R;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.profile.base.BaseProfileActivity;

import app.home.actions.ActionClickListener;
import app.di.factory.AppComponent;
import app.editprofile.EditProfileEditorActionListener;
import app.editprofile.EditProfileFocusChangeListener;
import app.editprofile.EditProfileItemClickListener;
import app.editprofile.EditProfilePresenter;
import app.editprofile.EditProfileView;
import app.ui.listeners.MenuClickListener;
import app.model.User;
import modules.EditProfileModule;
import app.mvp.Component;

import com.google.common.base.Strings;

import typeadapter.ClassNameUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import timber.log.Timber;

public class EditProfileActivity extends BaseProfileActivity<EditProfilePresenter, Object> implements EditProfileView {

    /**
     * The extra key that showProfile puts the edited User under, built by ClassNameUtils from this
     * class and the given suffix. EXTRA_USER and PROFILE_EXTRA hold this same string.
     */
    public static final String RESULT_DATA_KEY = ClassNameUtils.nameWithSuffix(EditProfileActivity.class,
            new StringBuilder(), ".userResultData");
    /**
     * The result key under the name the profile screen reads it by.
     */
    public static final String EXTRA_USER = RESULT_DATA_KEY;
    /**
     * The same key under the name the toolbar's back button reads it by.
     */
    public static final String PROFILE_EXTRA = RESULT_DATA_KEY;

    /**
     * The email input, scroll view and done footer are required bindings. The interests field and
     * chip group are optional and stay null when the inflated layout lacks them, which is why the
     * methods below check them.
     */
    @BindView(R.id.email_input)
    public EditText mEmailInput;
    @BindView(R.id.interests)
    public AutoCompleteTextView mInterests;
    @BindView(R.id.interestsList)
    public ChipGroup mInterestsList;
    @BindView(R.id.edit_profile_scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.done_footer)
    public View doneFooter;
    @BindArray(R.array.quilting_interests)
    public String[] quiltingInterests;

    /**
     * Created only when the interests field exists. showInterests and addInterest use it without a
     * null check, so they depend on that field being in the layout.
     */
    public ArrayAdapter<String> interestsAdapter;

    @Override
    public final int getLayoutId() {
        // This reads the presenter's feature flags, so the presenter must be injected before the
        // layout id is requested.
        return presenter.featureFlags.isNewProfileEnabled() ? R.layout.activity_edit_profile_new_design
                : R.layout.activity_edit_profile;
    }

    @Override
    public final void saveFabMargins(final Bundle savedInstanceState) {
        super.saveFabMargins(savedInstanceState);
        toolbarDelegate.setTitle(getString(R.string.edit_profile));
        // The back arrow in the toolbar goes through MenuClickListener, not through onBackPressed.
        toolbarDelegate.setNavigationClickListener(new MenuClickListener(this, 5));
        if (mInterests != null) {
            // The suggestions are copied into an ArrayList because Arrays.asList is fixed-size.
            // ArrayAdapter add and remove on that list would throw UnsupportedOperationException.
            interestsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,
                    new ArrayList<>(Arrays.asList(quiltingInterests)));
            mInterests.setAdapter(interestsAdapter);
            mInterests.setOnItemClickListener(new EditProfileItemClickListener(this));
            mInterests.setOnEditorActionListener(new EditProfileEditorActionListener(this));
            mInterests.setOnFocusChangeListener(new EditProfileFocusChangeListener(this));
        }
    }

    @Override
    public final Component createComponent(final AppComponent component) {
        final EditProfileComponent.Builder builder = new EditProfileComponent.Builder();
        // This fails fast on a null app component, before any factory copies it from the builder.
        Objects.requireNonNull(component);
        builder.component = component;
        builder.moduleContext = new EditProfileModule();
        return new EditProfileComponent(builder);
    }

    @Override
    public final void onBackPressed() {
        // The trimmed form values are compared with the stored ones, so " Ann " against a stored
        // "Ann" counts as unchanged. Only the stored first name is null-safe. Organization and
        // user name fall back to "" when their inputs are absent from the layout.
        final EditProfilePresenter targetPresenter = presenter;

        String firstName = mFirstNameInput.getText().toString().trim();
        String lastName = mLastNameInput.getText().toString().trim();
        String city = mCityInput.getText().toString().trim();
        final String organization = mOrganizationInput == null ? "" : mOrganizationInput.getText().toString().trim();
        final String chapter = mUserNameInput == null ? "" : mUserNameInput.getText().toString().trim();

        boolean hasChanges = !Strings.nullToEmpty(targetPresenter.session.getFirstName()).equals(firstName)
                || !targetPresenter.session.getLastName().equals(lastName)
                || !targetPresenter.getCity().equals(city)
                || !targetPresenter.getOrganization().equals(organization);

        // The stored user name is read only when no other field differs, so the preference lookup
        // is skipped once a change is found.
        if (!hasChanges) {
            // A stored user name of the wrong type is treated as empty
            Object storedUserName = "";
            try {
                storedUserName = targetPresenter.session.preferences.preferences.get("user_name", String.class, "");
            } catch (ClassCastException e) {
                Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "user_name");
            }
            hasChanges = !((String) storedUserName).equals(chapter);
        }

        // super.onBackPressed is never called, so leaving goes only through these two paths. In
        // this class, hideKeyboard shows the leave-without-saving dialog and dismiss finishes the
        // activity.
        if (hasChanges) {
            targetPresenter.view.hideKeyboard();
        } else {
            targetPresenter.view.dismiss();
        }
    }

    @Override
    public final void clearInterests() {
        if (mInterests != null) {
            mInterests.setText("");
        }
    }

    @Override
    public final void setInterestText(final String interestText) {
        if (mInterestsList == null) {
            return;
        }
        // Each selected interest becomes a closable chip. Its close icon hands the interest text
        // back through ActionClickListener.
        final Chip interest = new Chip(this);
        interest.setText(interestText);
        interest.setCloseIconVisible(true);
        mInterestsList.addView(interest);
        interest.setOnCloseIconClickListener(new ActionClickListener(this, interestText, 2));
    }

    @Override
    public void removeInterestFromSelected(final View view) {
        if (this.mInterestsList != null) {
            this.mInterestsList.removeView(view);
        }
    }

    // Asks the user to confirm leaving with unsaved changes
    @Override
    public final void hideKeyboard() {
        // The same tag is passed both as a dialog argument and as the fragment tag, so the dialog
        // can report which instance the result came from.
        final String tag = SimpleMessageDialog.DIALOG_TAG_KEY;
        final Bundle bundle = new Bundle();
        bundle.putInt(SimpleMessageDialog.ARG_TITLE, R.string.are_you_sure);
        bundle.putInt(SimpleMessageDialog.ARG_MESSAGE, R.string.leave_now_you_will_lose_changes);
        bundle.putInt(SimpleMessageDialog.ARG_NEGATIVE_BUTTON, android.R.string.cancel);
        bundle.putInt(SimpleMessageDialog.ARG_POSITIVE_BUTTON, android.R.string.ok);
        bundle.putBoolean(SimpleMessageDialog.ARG_CANCELABLE, true);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        bundle.putString(SimpleMessageDialog.ARG_DIALOG_TAG, tag);
        final SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, tag);
        // The presenter becomes the dialog's listener only after show is called.
        dialog.listener = presenter;
    }

    @Override
    public final void showInterests(final String fieldValue) {
        // This drops the chosen value from the suggestions so it is not offered twice, and
        // addInterest puts it back. ArrayAdapter.remove removes only the first match and does
        // nothing when the value is absent.
        interestsAdapter.remove(fieldValue);
    }

    @Override
    public final void addInterest(final String selected) {
        interestsAdapter.add(selected);
    }

    @Override
    public final void showProfile(final User user) {
        // The user goes back to the caller under RESULT_DATA_KEY with result code 100. The caller
        // receives it once finish completes.
        setResult(100, new Intent().putExtra(RESULT_DATA_KEY, user));
        finish();
    }

    @Override
    public final void dismiss() {
        finish();
    }

    @Override
    public final void showMessage2(final String message) {
        // The given text replaces the content of the email field.
        mEmailInput.setText(message);
    }

}
