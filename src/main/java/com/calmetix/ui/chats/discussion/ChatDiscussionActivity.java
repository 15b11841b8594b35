/*
 * Displays one chat discussion: a bottom-anchored message list, a message box with a send button,
 * a recipient picker, a header with the other user's details, and content, loading, error and
 * empty frames. The presenter drives the screen through the DiscussionView methods implemented
 * here, such as setState, showMessages, addMessage, updateMessage, setRefreshing and the header
 * setters. The activity reports input back: message-box text goes to the presenter, recipient text
 * goes to an ActivityConsumer, and list scrolling goes to a DiscussionPagingCallback. Sending is
 * assembled in onSendMessageButtonClick from the presenter's conversation and repository, and its
 * subscription is stored on the presenter. What to open is read from the launching Intent in
 * onUnbindViews.
 */
package com.calmetix.ui.chats.discussion;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import consumers.ActivityConsumer;
import app.data.ChatRepository;
import app.di.factory.AppComponent;
import app.discussion.handlers.ChatLoadConsumer;
import app.discussion.handlers.DiscussionErrorAction;
import app.discussion.handlers.DiscussionItemClickListener;
import app.discussion.handlers.DiscussionPagingCallback;
import app.discussion.handlers.DiscussionTouchListener;
import app.discussion.handlers.DiscussionView;
import app.discussion.handlers.MessageItemFactory;
import app.discussion.handlers.MessageSendTask;
import app.discussion.handlers.PresenterStateConsumer;
import app.discussion.handlers.ResultConsumer;
import app.discussion.handlers.ScrollOrDropdownTask;
import app.dispatch.EventDispatcher;
import app.features.AnalyticsTracker;
import filters.DataModule;
import app.text.KeyboardUtils;
import app.text.ListDefaults;
import app.ui.listeners.ValueMapper;
import mappers.MessageMapFunction;
import app.mapping.FieldExtractor;
import app.model.Conversation2;
import app.model.FirebaseMessageBase;
import app.model.Konnection;
import app.model.Message2;
import app.model.UserNames;
import modules.CommentModule;
import app.mvp.Component;
import app.mvp.MvpView;
import app.social.ClickDispatcher;
import com.jakewharton.rxbinding2.widget.RxTextView;
import app.discussion.handlers.ScrollOrDropdownTask;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.common.collect.FluentIterable;
import com.google.gson.JsonObject;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.net.service.ChatService;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.util.FirstItemBottomSpacing;
import com.calmetix.ui.widget.BetterViewAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ChatDiscussionActivity
        extends BaseActivity<DiscussionPresenter, Object>
        implements DiscussionView {

    /**
     * Intent extra keys are prefixed with the class name, so they cannot collide with extras meant
     * for other screens; onUnbindViews checks them in the order conversation, user, conversation
     * ID.
     */
    public static final String USER_EXTRA =
            ChatDiscussionActivity.class.getName() + "userExtra";

    public static final String CONVERSATION_EXTRA = ChatDiscussionActivity.class.getName() + "conversationExtra";

    public static final String CONVERSATION_ID_EXTRA = ChatDiscussionActivity.class.getName() + "conversationIdExtra";


    /**
     * The one adapter for the message list; index 0 holds the newest message because the list uses
     * a reversed layout (see setupViews), and addMessage inserts there.
     */
    public final FastItemAdapter<MessageItem> messageAdapter = new FastItemAdapter<>();

    @BindView(com.calmetix.R.id.messages) public RecyclerView mMessages;
    @BindView(com.calmetix.R.id.recipient_suggestions) public AutoCompleteTextView mRecipientSuggestions;
    @BindView(com.calmetix.R.id.toolbar_title) public TextView mToolbarTitle;
    @BindView(com.calmetix.R.id.message_input) public EditText mMessageInput;
    @BindView(com.calmetix.R.id.send_message_button) public ImageView mSendMessageButton;
    @BindView(com.calmetix.R.id.message_sending_progress) public ProgressBar mSendingMessageProgress;
    @BindView(com.calmetix.R.id.message_input_container) public RelativeLayout mMessageInputContainer;
    @BindView(com.calmetix.R.id.view_animator) public BetterViewAnimator mViewAnimator;
    @BindView(com.calmetix.R.id.error_message) public TextView mErrorMessage;
    @BindView(com.calmetix.R.id.no_messages_state) public LinearLayout mNoMessagesView;
    @BindView(com.calmetix.R.id.no_message_avatar) public CircleImageView mNoMessageAvatar;
    @BindView(com.calmetix.R.id.no_avatar) public TextView mNoAvatar;
    @BindView(com.calmetix.R.id.full_name) public TextView mFullName;
    @BindView(com.calmetix.R.id.organization) public TextView mOrganization;
    @BindView(com.calmetix.R.id.location) public TextView mLocation;
    @BindView(com.calmetix.R.id.empty_state_text) public TextView mEmptyStateText;
    @BindView(com.calmetix.R.id.empty_state_button) public Button mEmptyStateButton;
    @BindView(com.calmetix.R.id.empty_state_image) public ImageView mEmptyStateImage;

    @BindColor(com.calmetix.R.color.primary)
    public int mColorPrimary;

    @BindDimen(com.calmetix.R.dimen.spacing_normal)
    public int mSpacingNormal;

    /**
     * Kept in a field so onDestroy can remove the same instance that setupViews added.
     */
    public DiscussionPagingCallback scrollListener;

    @Override
    public final void setupViews(Bundle savedInstanceState) {
        mEmptyStateText.setText(com.calmetix.R.string.no_connections_yet);
        mEmptyStateButton.setText(com.calmetix.R.string.start_connecting);

        mEmptyStateImage.setImageDrawable(new IconDrawable(this, FontAwesomeIcons.fa_users)
                .colorRes(com.calmetix.R.color.dark_gray)
                .sizeRes(com.calmetix.R.dimen.empty_state_text));

        toolbarDelegate.setNavigationAction(new ClickDispatcher(this, 2));

        // Recipient-field typing: the stream ends with the lifecycle, is observed on the main
        // thread, passes only values accepted by DataModule.textFilter, runs EventDispatcher when
        // disposed, and hands each value to ActivityConsumer; ListDefaults.defaultLayout is the
        // error consumer.
        RxTextView.textChanges(mRecipientSuggestions)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(DataModule.textFilter)
                .doOnDispose(new EventDispatcher(this, 11))
                .subscribe(new ActivityConsumer(this, 14), ListDefaults.defaultLayout);

        // Vertical (1) with reverseLayout true: adapter position 0 is laid out at the bottom and
        // later positions stack upwards, which is why new messages go in at index 0.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, true);
        mMessages.setLayoutManager(layoutManager);
        // Declares that adapter changes never resize the RecyclerView itself, so inserts do not
        // force the list to re-measure its own size.
        mMessages.setHasFixedSize(true);
        mMessages.addItemDecoration(new FirstItemBottomSpacing(mSpacingNormal));
        mMessages.setAdapter(messageAdapter);

        // Built with the same layout manager the list uses; attached here and removed again in
        // onDestroy.
        scrollListener = new DiscussionPagingCallback(this, layoutManager);
        mMessages.addOnScrollListener(scrollListener);

        // Every edit of the message box is turned into a String and passed to a
        // PresenterStateConsumer holding the presenter; like the recipient stream, it stops with
        // the lifecycle.
        RxTextView.textChanges(mMessageInput)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ValueMapper.TO_STRING)
                .subscribe(new PresenterStateConsumer(presenter, 0), ListDefaults.defaultLayout);

        mMessages.setOnTouchListener(new DiscussionTouchListener(this));
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy so the list stops calling the paging callback while the
        // activity is torn down.
        mMessages.removeOnScrollListener(scrollListener);
        super.onDestroy();
    }

    /**
     * Sends the typed text as a new message in presenter.conversation, which must already be set
     * or getId throws. The send button is swapped for a progress bar first. Afterwards
     * ResultConsumer runs on success, ChatLoadConsumer runs whether the request succeeds or fails,
     * and DiscussionErrorAction receives any error.
     */
    @OnClick(com.calmetix.R.id.send_message_button) public void onSendMessageButtonClick() {
        DiscussionPresenter presenter = this.presenter;
        String text = mMessageInput.getText().toString();
        presenter.analytics.track(AnalyticsTracker.Event.Chats.SEND_MESSAGE);
        presenter.view.setRefreshing(true);
        int conversationId = presenter.conversation.getId();
        // Only surrounding whitespace is dropped: "  hi there " is sent as "hi there", and a blank
        // input is sent as an empty body.
        String body = text.trim();
        ChatRepository repository = presenter.chatInteractor.repository;
        ChatService chatService = repository.chatService;

        // Request body: {"message": {"body": <trimmed text>}}
        JsonObject request = new JsonObject();
        JsonObject message = new JsonObject();
        message.addProperty("body", body);
        request.add("message", message);

        // The service Single goes through the repository's shared transformer, then
        // MessageMapFunction converts the response with the repository mapper, and results are
        // delivered on the main thread so the callbacks can update views.
        Single created = chatService.createMessage(conversationId, request).compose(repository.singleTransformer);
        Single mapped = new io.reactivex.internal.operators.single.SingleMap<>(created, new MessageMapFunction(repository.mapper, 2))
                .observeOn(AndroidSchedulers.mainThread());
        // doAfterSuccess and doAfterTerminate run after the result has reached the empty success
        // consumer, so ResultConsumer sees only successes while ChatLoadConsumer runs on both
        // outcomes.
        presenter.sendDisposable = (AtomicReference) new io.reactivex.internal.operators.single.SingleDoAfterSuccess<>(mapped, new ResultConsumer(presenter, 0))
                .doAfterTerminate(new ChatLoadConsumer(presenter, 0)).subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), new DiscussionErrorAction(presenter));
    }

    @OnClick(com.calmetix.R.id.empty_state_button) public void onStartKonnectingButtonClick() {
        presenter.navigator.startConnecting(presenter.view);
    }

    @Override
    public final void setTitle(String title) {
        toolbarDelegate.setTitle(title);
    }

    @Override
    public final int getLayoutId() {
        return com.calmetix.R.layout.activity_chat_discussion;
    }

    @Override
    public final void onUnbindViews() {
        // Set User or Conversation on presenter based on Intent bundle
        DiscussionPresenter presenter = this.presenter;
        Intent intent = getIntent();
        // The extras are checked in a fixed order, so an Intent carrying several of them uses the
        // first match. A Conversation2 sets both the recipient (the participant other than the
        // session user) and the conversation. A user sets only the recipient. An ID sets only
        // conversationId, and it becomes -1 if the extra holds no int.
        if (intent.hasExtra(CONVERSATION_EXTRA)) {
            Conversation2 conversation = intent.getParcelableExtra(CONVERSATION_EXTRA);
            presenter.recipient = conversation.getOtherUser(presenter.sessionStore.getUserId());
            presenter.conversation = conversation;
        } else if (intent.hasExtra(USER_EXTRA)) {
            presenter.recipient = intent.getParcelableExtra(USER_EXTRA);
        } else if (intent.hasExtra(CONVERSATION_ID_EXTRA)) {
            presenter.conversationId = intent.getIntExtra(CONVERSATION_ID_EXTRA, -1);
        } else {
            // As a last resort the extras are read as a notification payload. They must contain a
            // "type" key, are parsed by the presenter's notification parser and cast to
            // FirebaseMessageBase, whose objectId becomes the conversation ID; without "type" the
            // screen cannot start.
            if (!intent.hasExtra("type")) {
                throw new IllegalArgumentException("Missing arguments for Chat Discussion view!");
            }
            presenter.conversationId =
                    ((FirebaseMessageBase) presenter.notificationParser.buildNotification(intent.getExtras())).objectId;
        }
    }

    @Override
    public final Component createComponent(AppComponent appComponent) {
        // The component is assembled from the app-wide component plus a new CommentModule on each
        // call.
        ChatDiscussionComponent.Builder builder = new ChatDiscussionComponent.Builder();
        builder.appComponent = appComponent;
        builder.commentModule = new CommentModule();
        return new ChatDiscussionComponent(builder);
    }

    @Override
    public final void setState(MvpView.ViewState viewState) {
        // Depends on the declaration order of MvpView.ViewState: ordinals 0 to 3 show the content,
        // loading, error and empty frames, reordering the enum changes the mapping, and any
        // further constant throws.
        switch (viewState.ordinal()) {
            case 0:
                mViewAnimator.setDisplayedChildId(com.calmetix.R.id.content_frame);
                break;
            case 1:
                mViewAnimator.setDisplayedChildId(com.calmetix.R.id.loading_frame);
                break;
            case 2:
                mViewAnimator.setDisplayedChildId(com.calmetix.R.id.error_frame);
                break;
            case 3:
                mViewAnimator.setDisplayedChildId(com.calmetix.R.id.empty_frame);
                break;
            default:
                throw new IllegalArgumentException("Unexpected view state " + viewState);
        }
    }

    @Override
    public void retry() {
        // no-op
    }

    @Override
    public void showProgress() {
        // Leaves recipient-picking mode: the inverse of clearItems, hiding the picker and showing
        // the title and the message input.
        mRecipientSuggestions.setVisibility(View.GONE);
        mToolbarTitle.setVisibility(View.VISIBLE);
        mMessageInputContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        KeyboardUtils.toggleSoftInput(this);
    }

    @Override
    public void setEmptyState(boolean empty) {
        // Exactly one of the no-messages placeholder and the list is visible at a time.
        mNoMessagesView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mMessages.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public MessageItem createMessageItem(Message2 message, int currentUserId, String currentUserName) {
        return new MessageItem(this, message, currentUserId, currentUserName, presenter);
    }

    @Override
    public void addMessages(List<Object> messages, int currentUserId, String currentUserName) {
        // Appends after the existing items, each raw object becoming a MessageItem through
        // MessageItemFactory; with the reversed layout, appended items appear above the current
        // ones.
        messageAdapter.add(FluentIterable.from(messages)
                .transform(new MessageItemFactory(this, currentUserId, currentUserName))
                .toList());
    }

    @Override
    public void showMessages(List<Object> messages, int currentUserId, String currentUserName) {
        // Replaces the whole list, unlike addMessages, which appends.
        messageAdapter.setNewList(FluentIterable.from(messages)
                .transform(new MessageItemFactory(this, currentUserId, currentUserName))
                .toList());
    }

    @Override
    public void showToast2(String userName) {
        // Show the no avatars text view and the avatar color
        mNoAvatar.setText(userName);
        mNoAvatar.setVisibility(View.VISIBLE);
        mNoMessageAvatar.setImageDrawable(new ColorDrawable(mColorPrimary));
    }

    @Override
    public void addMessage(Message2 newMessage, int currentUserId, String currentUserName) {
        // Index 0 is the bottom of the reversed list, so the new message shows as the latest; the
        // scroll task is posted so it runs after this insertion has been handed to the
        // RecyclerView.
        messageAdapter.add(0, createMessageItem(newMessage, currentUserId, currentUserName));
        mMessages.post(new ScrollOrDropdownTask(this, 0));
    }

    @Override
    public void updateMessage(Message2 message, int currentUserId, String currentUserName) {
        // Both tasks go through runOnUiThread, which runs them at once on the main thread or
        // queues them in order otherwise, so the update always lands before the scroll.
        runOnUiThread(new MessageSendTask(this, message, currentUserId, currentUserName));
        runOnUiThread(new ScrollOrDropdownTask(this, 0));
    }

    @Override
    public void notifyDataChanged() {
        // Clears the input once a message has gone out; this also emits an empty string on the
        // text stream set up in setupViews.
        mMessageInput.setText("");
    }

    /**
     * Keeps the text placeholder and the avatar image mutually exclusive.
     */
    public void setNoAvatarVisible(boolean visible) {
        mNoAvatar.setVisibility(visible ? View.VISIBLE : View.GONE);
        mNoMessageAvatar.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setHeaderAvatar(UserNames userNames) {
        // A null value shows the text placeholder. The isDestroyed check guards Glide, which
        // refuses to start a load for a destroyed activity. The string from getDisplayName() is
        // used as the load source.
        if (userNames == null) {
            setNoAvatarVisible(true);
        } else if (!isDestroyed()) {
            com.bumptech.glide.Glide.with(this)
                    .load(userNames.getDisplayName())
                    .into(new com.bumptech.glide.request.target.CustomViewTarget<CircleImageView, Drawable>(mNoMessageAvatar) {
                        @Override
                        public final void onResourceReady(Drawable obj, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            Drawable drawable = (Drawable) obj;
                            mNoMessageAvatar.setImageDrawable(drawable);
                            setNoAvatarVisible(false);
                        }

                        @Override
                        public final void onLoadFailed(Drawable drawable) {
                            // A failed load falls back to the text placeholder.
                            setNoAvatarVisible(true);
                        }

                        @Override
                        public final void onResourceCleared(Drawable drawable) {
                            // Called when Glide releases the request; shows the placeholder
                            // drawable Glide passes, which may be null.
                            mNoMessageAvatar.setImageDrawable(drawable);
                        }
                    });
        }
    }

    @Override
    public void setItems(List<Konnection> items) {
        // Each Konnection is reduced with FieldExtractor.itemIdExtractor before it reaches the
        // adapter. A new adapter and click listener replace any previous ones, and the dropdown
        // opens at once without waiting for more typing.
        RecipientSuggestionAdapter adapter = new RecipientSuggestionAdapter(this, FluentIterable.from(items)
                .transform(FieldExtractor.itemIdExtractor)
                .toList());

        mRecipientSuggestions.setAdapter(adapter);
        mRecipientSuggestions.setOnItemClickListener(new DiscussionItemClickListener(this));
        mRecipientSuggestions.showDropDown();
    }

    @Override
    public void clearItems() {
        // Enters recipient-picking mode: the picker replaces the title, the input bar is hidden,
        // and the picker takes focus so typing starts there.
        mRecipientSuggestions.setVisibility(View.VISIBLE);
        mToolbarTitle.setVisibility(View.GONE);
        mMessageInputContainer.setVisibility(View.GONE);
        mRecipientSuggestions.requestFocus();
    }

    @Override
    public void setUnread(int unreadCount) {
        mRecipientSuggestions.setTextColor(unreadCount);
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        mSendMessageButton.setEnabled(enabled);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // While a send is in flight, the button is replaced by the spinner and the input cannot
        // take focus; when it ends, focus returns to the input so the user can type again.
        mSendMessageButton.setVisibility(refreshing ? View.GONE : View.VISIBLE);
        mSendingMessageProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        mMessageInput.setFocusable(!refreshing);
        mMessageInput.setFocusableInTouchMode(!refreshing);
        if (!refreshing) mMessageInput.requestFocus();
    }

    @Override
    public void setFormattedText(SpannableStringBuilder spannedText) {
        mErrorMessage.setText(spannedText);
    }

    @Override
    public void setHeaderTitle(String fullName) {
        mFullName.setText(fullName);
    }

    @Override
    public void setHeaderOrganization(String organization) {
        mOrganization.setText(organization);
    }

    @Override
    public void setFooterText(String location) {
        mLocation.setText(location);
    }
}
