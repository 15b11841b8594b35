package validation;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Form validation for the sign-up, sign-in and profile screens, on top of Saripaar: the rules are
 * the validation annotations on the screen's fields (@Email, @Password, @NotEmpty ...).
 * <p>
 * The registered inputs are checked again after every edit, without showing errors, and the
 * validity listener is told whether the whole form is valid (so a screen can enable its submit
 * button). validate runs the full check on submit: failing inputs show their messages and the
 * first one takes the focus; a valid form runs the given action.
 * <p>
 * Usable between construction and release (or clear), which removes the watchers from the inputs
 * while the screen still holds them.
 */
public final class FormValidator implements Validator.ValidationListener {
    public final Context context;
    public final Validator validator;
    public final List<EditText> inputs = new ArrayList<>();
    public final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkSilently();
        }
    };
    /**
     * Told after each edit whether the form is valid; may be null.
     */
    public Consumer<Boolean> validityListener;
    /**
     * Run once by the next successful validate.
     */
    public Action onValid;
    /**
     * True while an edit-time check runs, so failures show no error messages.
     */
    public boolean silent;
    public boolean lastResult;

    /**
     * @param controller the activity whose annotated fields hold the rules
     */
    public FormValidator(Object controller) {
        this.context = controller instanceof Context ? (Context) controller : null;
        this.validator = new Validator(controller);
        this.validator.setValidationListener(this);
    }

    /**
     * Registers the inputs whose edits re-check the form.
     */
    public final void addFields(EditText... fields) {
        for (EditText field : fields) {
            if (field != null && !inputs.contains(field)) {
                inputs.add(field);
                field.addTextChangedListener(watcher);
            }
        }
    }

    public final void register(EditText... fields) {
        addFields(fields);
    }

    public final void addInputs(EditText... fields) {
        addFields(fields);
    }

    /**
     * Sets the listener told after each edit whether the form is valid.
     */
    public final void setValidationListener(Consumer<Boolean> listener) {
        this.validityListener = listener;
    }

    public final void setCallback(Consumer<Boolean> listener) {
        setValidationListener(listener);
    }

    /**
     * Validates the whole form, showing the messages of the failing inputs; action runs only
     * when every rule passes.
     */
    public final void validate(Action action) {
        this.onValid = action;
        this.silent = false;
        validator.validate();
    }

    /**
     * Checks the form without showing errors and reports the result to the validity listener.
     */
    public final void checkSilently() {
        silent = true;
        try {
            validator.validate();
        } finally {
            silent = false;
        }
        if (validityListener != null) {
            try {
                validityListener.accept(lastResult);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public final void onValidationSucceeded() {
        lastResult = true;
        if (silent) {
            return;
        }
        for (EditText input : inputs) {
            input.setError(null);
        }
        Action action = onValid;
        onValid = null;
        if (action != null) {
            try {
                action.run();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public final void onValidationFailed(List<ValidationError> errors) {
        lastResult = false;
        if (silent) {
            return;
        }
        onValid = null;
        View first = null;
        for (ValidationError error : errors) {
            View view = error.getView();
            Context viewContext = context != null ? context : view.getContext();
            String message = error.getCollatedErrorMessage(viewContext);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                if (first == null) {
                    first = view;
                }
            }
        }
        if (first != null) {
            first.requestFocus();
        }
    }

    /**
     * Removes the edit watchers and the listener; the validator is unusable afterwards.
     */
    public final void release() {
        for (EditText input : inputs) {
            input.removeTextChangedListener(watcher);
        }
        inputs.clear();
        validityListener = null;
        onValid = null;
    }

    public final void clear() {
        release();
    }

}
