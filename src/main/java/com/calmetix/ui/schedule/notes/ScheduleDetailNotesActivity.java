/*
 * Lets the user view and edit the note attached to a schedule event. onUnbindViews copies the
 * event from an intent extra into the presenter. On submit, the trimmed text is checked against
 * the presenter, and the screen either closes or sends an add or update call through the
 * presenter's repository, handling the result on the main thread. Back presses and the
 * lose-changes dialog go through the presenter, and finishWithNote returns a saved note to the
 * caller.
 */
package com.calmetix.ui.schedule.notes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.data.EventRepositoryModule;
import app.data.KonnectionListMapper;
import app.data.PaginatedResultMapper;
import app.di.factory.AppComponent;
import app.di.notes.ScheduleDetailNotesFeature;
import app.dispatch.EventDispatcher;
import app.features.ScheduleRepository;
import app.mapping.NoteMapper;
import app.mapping.UiCallbackDispatcher;
import app.model.Event2;
import app.model.FeedItem;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.ui.schedulenotes.NotesPresenter;
import app.ui.schedulenotes.NotesView;

import io.reactivex.Single;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.widget.BetterViewAnimator;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.operators.single.SingleMap;

import typeadapter.ClassNameUtils;

/**
 * This mScreen allows the user to see existing note for a session and add or modify the content
 * of the note.
 */
public class ScheduleDetailNotesActivity extends BaseActivity<NotesPresenter, Object>
        implements NotesView {

    /**
     * Used both as the fragment tag and as the dialog's TAG_EXTRA argument.
     */
    public static final String confirmLoseChangesTag = ClassNameUtils.withClassName(ScheduleDetailNotesActivity.class,
            new StringBuilder(), ".confirmLoseChangesTag");
    /**
     * The key that onUnbindViews reads; the screen throws if the launching intent lacks it.
     */
    public static final String eventExtra = ClassNameUtils.withClassName(ScheduleDetailNotesActivity.class, new StringBuilder(), ".eventExtra");
    /**
     * The key under which finishWithNote returns the saved note.
     */
    public static final String noteExtra = ClassNameUtils.withClassName(ScheduleDetailNotesActivity.class, new StringBuilder(), ".noteExtra");

    /**
     * These are assigned by ScheduleDetailNotesActivity_ViewBinding and set back to null on
     * unbind.
     */
    @BindView(R.id.note_better_view_animator) public BetterViewAnimator mViewAnimator;
    @BindView(R.id.notes) public EditText mNotes;
    @BindView(R.id.error_message)
    public TextView mError;


    @OnClick(R.id.check)
    public void onSubmitClick() {
        // Whitespace at both ends is dropped before the change check and before the text is sent.
        String text = mNotes.getText().toString().trim();
        if (presenter.hasNoteChanged(text)) {
            presenter.view.setViewState(MvpView2.ViewState.LOADING);
            Single request;
            // An existing note is updated, otherwise a new one is added.
            if (presenter.event.getNoteId() != -1) {
                ScheduleRepository repository = presenter.scheduleRepository;
                int eventId = presenter.event.getId();
                int noteId = presenter.event.getNoteId();
                EventRepositoryModule module = repository.eventRepositoryModule;
                int conferenceId = repository.settings.getConferenceId();
                JsonObject body = module.noteJsonFactory.create(text);
                // Both branches pass the API call through the module's singleTransformer and map
                // the response with its noteMapper; only the endpoint and the wrapping mapper
                // class differ.
                Single call = module.api.updateEventNote(conferenceId, eventId, noteId, body).compose(module.singleTransformer);
                NoteMapper noteMapper = module.noteMapper;
                request = new SingleMap<>(call, new KonnectionListMapper(noteMapper, 2));
            } else {
                ScheduleRepository repository = presenter.scheduleRepository;
                int eventId = presenter.event.getId();
                EventRepositoryModule module = repository.eventRepositoryModule;
                int conferenceId = repository.settings.getConferenceId();
                JsonObject body = module.noteJsonFactory.create(text);
                Single call = module.api.addEventNote(conferenceId, eventId, body).compose(module.singleTransformer);
                NoteMapper noteMapper = module.noteMapper;
                request = new SingleMap<>(call, new PaginatedResultMapper(noteMapper, 1));
            }
            // The result is handled on the scheduler from AndroidSchedulers.mainThread; the disposable is kept on the
            // presenter so it can be cancelled.
            presenter.disposable = (AtomicReference) request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new EventDispatcher(presenter, 27), new UiCallbackDispatcher(presenter, 4));
        } else {
            // With no change, nothing is sent and the screen closes at once.
            presenter.view.closeScreen();
        }
    }

    @Override
    public void showLoseChangesDialog() {
        // The arguments carry the title, message, OK and cancel labels, dismissal on any button,
        // and the tag.
        Bundle bundle = new Bundle();
        bundle.putInt(SimpleMessageDialog.TITLE_EXTRA, R.string.are_you_sure);
        bundle.putInt(SimpleMessageDialog.MESSAGE_EXTRA, R.string.leave_now_you_will_lose_changes);
        bundle.putInt(SimpleMessageDialog.POSITIVE_BUTTON_EXTRA, android.R.string.ok);
        bundle.putInt(SimpleMessageDialog.NEGATIVE_BUTTON_EXTRA, android.R.string.cancel);
        bundle.putBoolean(SimpleMessageDialog.DISMISS_ON_BUTTON_PRESSED_EXTRA, true);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        bundle.putString(SimpleMessageDialog.TAG_EXTRA, confirmLoseChangesTag);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(bundle);
        dialog.show(supportFragmentManager, confirmLoseChangesTag);
        // The presenter receives the button callbacks; it is set as a field on the instance rather
        // than carried in the bundle.
        dialog.listener = presenter;
    }

    @Override
    public void setViewState(MvpView2.ViewState viewState) {
        // Branches on the ordinal, so the mapping follows the declaration order of
        // MvpView2.ViewState; the LOADING set in onSubmitClick shows the loading frame only if it
        // is ordinal 1.
        switch (viewState.ordinal()) {
            case 0:
                mViewAnimator.setDisplayedChildId(R.id.content_frame);
                // Hide the error message when new view state is something that is not an error.
                mError.setVisibility(View.GONE);
                break;
            case 1:
                mViewAnimator.setDisplayedChildId(R.id.loading_frame);
                // Hide the error message when new view state is something that is not an error.
                mError.setVisibility(View.GONE);
                break;
            // Like 0 this keeps the content frame, but it also makes the error text visible.
            case 2:
                mViewAnimator.setDisplayedChildId(R.id.content_frame);
                // Show the error message when new view state is an error.
                mError.setVisibility(View.VISIBLE);
                break;
            default:
                // Any other ordinal throws, so adding an enum constant needs a case here.
                throw new RuntimeException("Unexpected state to show " + viewState);
        }
    }

    /**
     * text must not be null, since its length positions the cursor.
     */
    @Override public void setNotesText(String text) {
        mNotes.setText(text);
        // This sets the cursor position at the end of the text
        mNotes.setSelection(text.length());
    }

    @Override public void finishWithNote(FeedItem note) {
        Intent intent = new Intent();
        intent.putExtra(noteExtra, note);
        // The caller gets result code 201 and the note under noteExtra.
        setResult(201, intent);
        finish();
    }

    @Override
    public Component createComponent(AppComponent component) {
        ScheduleDetailNotesComponent.Builder builder = new ScheduleDetailNotesComponent.Builder();
        Objects.requireNonNull(component);
        // Both builder fields are set before the component is constructed, because its providers
        // copy component in their constructors.
        builder.component = component;
        builder.appModule = new ScheduleDetailNotesFeature();
        return new ScheduleDetailNotesComponent(builder);
    }

    /**
     * super.onBackPressed is not called, so back never finishes the activity by itself; it either
     * shows the dialog or calls closeScreen.
     */
    @Override public void onBackPressed() {
        // Unlike onSubmitClick, the text is not trimmed before hasNoteChanged.
        if (presenter.hasNoteChanged(mNotes.getText().toString())) {
            presenter.view.showLoseChangesDialog();
        } else {
            presenter.view.closeScreen();
        }
    }

    @Override
    public void onUnbindViews() {
        if(getIntent().hasExtra(eventExtra)) {
            // onSubmitClick reads this event's id and note id, so this extra supplies the event
            // that submits act on.
            presenter.event = (Event2) getIntent().getParcelableExtra(eventExtra);
        } else {
            throw new RuntimeException("Missing event to open notes view!");
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_schedule_detail_notes;
    }
}
