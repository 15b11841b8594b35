/*
 * Runs a foreground service that publishes posts and polls for the user. Each start intent that
 * carries a body shows a progress notification and then takes one of three paths. A poll is posted
 * directly. A post without files is created or updated directly. A post with files first uploads
 * each file, plus a thumbnail for .mp4 videos, to S3 through TransferUtility, and the post is sent
 * with the stored keys once pendingTransfers falls back to zero. The request state lives in fields
 * that each new start overwrites: body, conferenceId, isCreatingPost, postId, attachmentKeys,
 * thumbnailKey and lastIntent. Success ends in finishUpload, which updates the notification and
 * broadcasts UPLOAD_COMPLETED_ACTION, while failures show an error notification built from the
 * intent.
 */
package com.calmetix.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.IBinder;

import app.metrics.db.AuthPresenterCallback;

import io.reactivex.disposables.Disposables;

import io.reactivex.Single;



import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.gson.JsonObject;
import com.calmetix.R;
import com.calmetix.app.App;
import com.calmetix.app.AppComponent;
import com.calmetix.net.service.PollService;

import app.data.CollectionItemResponseMapper;
import app.data.FeedFlagMapper;
import app.data.NewsFeedRepository;
import app.data.PollMapper;



import io.reactivex.disposables.Disposable;

import errors.ErrorConsumer;
import app.callbacks2.VendorErrorHandler;

import app.features.AnalyticsTracker;
import app.features.FeedRepository;
import app.features.NotificationHelper;
import app.features.PollRepository;
import app.features.UserSession;

import app.injection.AnalyticsFactory;
import app.injection.ApiServiceFactory;
import app.injection.ConferenceApiFactory;
import app.injection.ExecutorFactory;
import app.injection.PreferencesFactory;
import app.injection.ServiceComponentBuilder;
import app.injection.TransferUtilityFactory;
import app.injection.UploadServiceConsumer;
import app.injection.UploadServiceMembersInjector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.mapping.CallbackDispatcher;
import app.dispatch.EventDispatcher;

import app.model.Post;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleMap;

@SuppressLint("RxLifecycle")
public class UploadService extends Service implements TransferListener {
    /**
     * The intent extra keys are prefixed with the class name, so they cannot clash with extras
     * from other components.
     */
    public static final String UPLOAD_FILE_EXTRA =
            UploadService.class.getName() + ".uploadFile";
    public static final String BODY_EXTRA =
            UploadService.class.getName() + ".body";
    public static final String IS_CREATING_POST_EXTRA =
            UploadService.class.getName() + ".isCreatingPost";
    public static final String POST_ID_EXTRA =
            UploadService.class.getName() + ".postId";
    public static final String CONFERENCE_ID_EXTRA =
            UploadService.class.getName() + ".conferenceId";
    public static final String POLL_OPTIONS_EXTRA =
            UploadService.class.getName() + ".pollOptions";
    public static final String SHUTDOWN_EXTRA =
            UploadService.class.getName() + ".shutdown";
    public static final String UPLOAD_COMPLETED_ACTION =
            UploadService.class.getName() + ".uploadCompleted";
    /**
     * The completion action under the name the poll upload consumer broadcasts.
     */
    public static final String ACTION_UPLOAD_COMPLETED = UPLOAD_COMPLETED_ACTION;
    /**
     * The upload status broadcast the single post screen listens for: the completion broadcast is
     * the only status this service sends.
     */
    public static final String ACTION_UPLOAD_STATUS = UPLOAD_COMPLETED_ACTION;
    /**
     * Set by the single post screen when it starts this service for a post opened by feed id, to
     * resume the uploads still pending for it. The service handles such a start like any other
     * intent without a body.
     */
    public static final String EXTRA_RESUME_UPLOADS =
            UploadService.class.getName() + ".resumeUploads";
    /**
     * S3 keys of the current request's files, in file-list order, sent with the post through
     * toPostBodyWithMedia.
     */
    public final ArrayList attachmentKeys = new ArrayList();
    public FeedRepository uploader;
    public PollRepository pollCreator;
    public NotificationHelper notifications;
    public UserSession uSession;
    public AnalyticsTracker analytics;
    /**
     * Post text, or the poll question, taken from the latest intent that carried a body.
     */
    public String body = null;
    /**
     * Key of a video thumbnail uploaded for this request. With several videos, each successful
     * thumbnail overwrites the previous key, so only the last one is sent.
     */
    public String thumbnailKey = null;
    public boolean initialized;
    public TransferUtility mTransferUtility;
    public boolean isCreatingPost;
    /**
     * -1 when the intent has no post id. It is used only by the update paths.
     */
    public int postId;
    public int conferenceId;
    /**
     * Holds the disposable of the latest API request. Each new request replaces it, and onDestroy
     * disposes whatever it holds at that time.
     */
    public AtomicReference subscription = (AtomicReference) Disposables.empty();

    @Override
    public final IBinder onBind(Intent intent) {
        // This service is started only, never bound, so binding returns no channel.
        return null;
    }

    @Override
    public final void onDestroy() {
        ((Disposable) subscription).dispose();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Kept so that onError, which has no intent of its own, can build the error notification.
        // It is null when the system restarts the service without an intent.
        lastIntent = intent;

        // Shut down service if requested
        if (intent != null && intent.hasExtra(SHUTDOWN_EXTRA)) {
            // stopSelf asks the system to stop the service. This method still carries on for the
            // same intent.
            stopSelf();
        }

        if (intent != null && intent.hasExtra(BODY_EXTRA)) {
            // Get post content
            body = intent.getStringExtra(BODY_EXTRA);
            // -1 when the intent has no conference id.
            conferenceId = intent.getIntExtra(CONFERENCE_ID_EXTRA, -1);

            //show notification
            NotificationHelper notifications = this.notifications;
            androidx.core.app.NotificationCompat.Builder mBuilder = notifications.createBuilder(this);
            String title = notifications.context.getString(R.string.uploading_file);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(notifications.context.getString(R.string.starting_upload));
            mBuilder.setContentIntent(notifications.createContentIntent());
            mBuilder.setSmallIcon(R.drawable.ic_notification);
            mBuilder.setProgress(100, 0, true);
            // Notification id 1 is reused by the progress, completed and error notifications, so
            // each one replaces the one shown before.
            startForeground(1, mBuilder.build());

            // Determine whether the user is creating a poll
            if (intent.hasExtra(POLL_OPTIONS_EXTRA)) {
                String[] pollOptions = intent.getStringArrayExtra(POLL_OPTIONS_EXTRA);
                PollRepository pollCreator = this.pollCreator;
                final int conferenceId = this.conferenceId;
                String pollQuestion = body;
                app.data.PollRepository dataSource = pollCreator.api;
                PollService pollService = dataSource.pollService;

                /*send the poll to the api*/
                JsonObject request = new JsonObject();
                JsonObject poll = new JsonObject();
                poll.addProperty("question", pollQuestion);
                com.google.gson.JsonArray options = new com.google.gson.JsonArray();
                for (String option : pollOptions) {
                    JsonObject optionJson = new JsonObject();
                    optionJson.addProperty("option_text", option);
                    options.add(optionJson);
                }
                poll.add("poll_options_attributes", options);
                request.add("poll", poll);
                Single pollResult = pollService.createPoll(conferenceId, request).compose(dataSource.singleTransformer);
                subscription = (AtomicReference) new SingleMap<>(pollResult, new PollMapper(dataSource.pollMapper, 1))
                        .subscribe(new UploadServiceConsumer(this, 0), new ErrorConsumer(this, intent, 1));
            } else {
                // Retrieve boolean to determine between posting a post and updating a post
                isCreatingPost = intent.getBooleanExtra(IS_CREATING_POST_EXTRA, true);
                postId = intent.getIntExtra(POST_ID_EXTRA, -1);

                //upload if extra contains files
                ArrayList<File> fileList = (ArrayList<File>) intent.getSerializableExtra(UPLOAD_FILE_EXTRA);

                // Without files there is nothing to upload to S3, so the post is created or
                // updated at once and the method returns here.
                if (fileList == null || fileList.isEmpty()) {
                    FeedRepository uploader = this.uploader;
                    NewsFeedRepository repository = uploader.repository;
                    if (isCreatingPost) {
                        String formattedBody = uploader.formatBody(body);
                        Single response = repository.postService.createPost(conferenceId,
                                repository.postMapper.toPostBody(formattedBody)).compose(repository.scheduler);
                        SingleMap mapped = new SingleMap<>(response, new FeedFlagMapper(repository.errorHandler, 1));
                        subscription = (AtomicReference) new SingleDoOnSuccess<>(mapped, new VendorErrorHandler(uploader, 5))
                                .subscribe(new EventDispatcher(this, 6), new ErrorConsumer(this, intent, 2));
                    } else {
                        String formattedBody = uploader.formatBody(body);
                        // Updates differ from creation only in using postId and different result
                        // handlers.
                        Single response = repository.postService.updatePost(conferenceId, postId,
                                repository.postMapper.toPostBody(formattedBody)).compose(repository.scheduler);
                        subscription = (AtomicReference) new SingleMap<>(response, new CollectionItemResponseMapper(repository.errorHandler, 4))
                                .subscribe(new AuthPresenterCallback(this, 5), new ErrorConsumer(this, intent, 1));
                    }
                    return START_STICKY;
                }

                // Keys, the thumbnail key and the transfer count from a previous request are
                // cleared.
                attachmentKeys.clear();
                thumbnailKey = null;
                pendingTransfers = 0;
                for (int i = 0; i < fileList.size(); i++) {
                    File file = fileList.get(i);
                    // The key is built as user id, start time in milliseconds and file index. For
                    // user 42 at 1000 ms, the second file gets "42-1000-1". The index keeps keys
                    // distinct for files processed in the same millisecond.
                    String key = uSession.getUserId() + "-" + System.currentTimeMillis() + "-" + (i);
                    File thumb = null;
                    // Video attachment check
                    if (file.getName().endsWith(".mp4")) {
                        String thumbName = key + "-thumb";
                        Bitmap b = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), 2);
                        thumb = new File(getCacheDir(), thumbName);
                        // success starts false when no thumbnail bitmap could be made. A failure
                        // to create the file also clears it and deletes the file.
                        boolean success = b != null;
                        try {
                            thumb.createNewFile();
                        } catch (IOException e) {
                            timber.log.Timber.d("");
                            thumb.delete();
                            success = false;
                        }

                        if (success) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The thumbnail is written as JPEG at quality 80.
                            b.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                            byte[] bitmapData = stream.toByteArray();
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(thumb);
                                fos.write(bitmapData);
                                fos.flush();
                            } catch (IOException e) {
                                success = false;
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException ioe) {
                                    success = false;
                                    ioe.printStackTrace();
                                }
                            }
                        }
                        // When any step fails, no thumbnail is uploaded for this video and
                        // thumbnailKey keeps its previous value.
                        if (!success) {
                            thumb = null;
                        }
                        if (thumb != null) {
                            // The uploaded key gets a .jpg suffix that the cached file lacks. The
                            // file "42-1000-0-thumb" is stored as "42-1000-0-thumb.jpg".
                            thumbnailKey = thumb.getName() + ".jpg";
                        }
                    }
                    // Videos are stored under /tmp/posts and every other file under
                    // /tmp/media_attachments, in the same bucket.
                    String aws_path = file.getName().endsWith(".mp4") ? "/tmp/posts" : "/tmp/media_attachments";
                    String extension = "";
                    // The extension is the text after the last dot. "clip.mp4" gives "mp4", and a
                    // name without a dot gives an empty extension, so the key ends in "." as in
                    // "42-1000-1.".
                    int posDot = new File(file.getName()).getName().lastIndexOf('.');
                    if (posDot != -1) {
                        extension = file.getName().substring(posDot + 1);
                    }
                    key = key + "." + extension;
                    attachmentKeys.add(key);
                    // The thumbnail upload gets no listener and is not counted, so the post is
                    // sent without waiting for it.
                    if (thumb != null) {
                        mTransferUtility.upload("example-media-bucket" + aws_path, thumbnailKey, thumb);
                    }
                    // Counted before the upload starts, so every file is counted when its transfer
                    // reports COMPLETED.
                    ++pendingTransfers;
                    mTransferUtility.upload("example-media-bucket" + aws_path, key, file).setTransferListener(this);
                }
            }
            return START_STICKY;
        }
        return START_NOT_STICKY;
    }

    /**
     * Main-file transfers still awaiting COMPLETED. The post request goes out when the count
     * reaches zero.
     */
    public int pendingTransfers = 0;

    @Override
    public final void onStateChanged(int id, TransferState newState) {
        // Only COMPLETED is counted, and all other states are ignored. With three files, the count
        // goes 3, 2, 1, 0, and the request is sent on the third completion.
        if (newState == TransferState.COMPLETED) {
            --pendingTransfers;
            if (pendingTransfers == 0) {
                FeedRepository uploader = this.uploader;
                NewsFeedRepository repository = uploader.repository;
                if (isCreatingPost) {
                    String formattedBody = uploader.formatBody(body);
                    Single response = repository.postService.createPost(conferenceId,
                            repository.postMapper.toPostBodyWithMedia(formattedBody, attachmentKeys, thumbnailKey))
                            .compose(repository.scheduler);
                    // The response is mapped to a post by parsePost and then passed to the success
                    // consumer.
                    SingleMap mapped = new SingleMap<>(response, json -> repository.errorHandler.parsePost((JsonObject) json));
                    subscription = (AtomicReference) new SingleDoOnSuccess<>(mapped, new AuthPresenterCallback(uploader, 4))
                            .subscribe(new app.dispatch.EventDispatcher(this, 6), new UploadServiceConsumer(this, 1));
                } else {
                    String formattedBody = uploader.formatBody(body);
                    Single response = repository.postService.updatePost(conferenceId, postId,
                            repository.postMapper.toPostBodyWithMedia(formattedBody, attachmentKeys, thumbnailKey))
                            .compose(repository.scheduler);
                    // Upload failures on both paths go to UploadServiceConsumer with mode 1.
                    subscription = (AtomicReference) new SingleMap<>(response, new CollectionItemResponseMapper(repository.errorHandler, 4))
                            .subscribe(new CallbackDispatcher(this, 9), new UploadServiceConsumer(this, 1));
                }
            }
        }
    }

    /**
     * Finishes a successful create or update. Analytics are tracked only for new posts. The bar
     * jumps to 100, and the completed notification points to the parent id when there is one, so a
     * post with parent 7 and id 12 links to 7. stopForeground(false) leaves that notification on
     * screen, and the broadcast tells listeners the upload is done.
     */
    public static void finishUpload(UploadService uploadService, Post p) {
        if (uploadService.isCreatingPost) uploadService.analytics.track(AnalyticsTracker.Event.Post.CREATED);
        uploadService.startForeground(1, uploadService.notifications.buildProgressNotification(uploadService, 100));
        uploadService.startForeground(1, uploadService.notifications.buildCompletedNotification(uploadService,
                p.getParentId() == null ? p.getId() : p.getParentId().intValue(), uploadService.conferenceId));
        uploadService.stopForeground(false);

        uploadService.sendBroadcast(new Intent().setAction(UPLOAD_COMPLETED_ACTION));
    }

    /**
     * A post updated with attachments has been saved: the same completion as a created post.
     */
    public static void onPostUploaded(UploadService uploadService, Post p) {
        finishUpload(uploadService, p);
    }

    @Override
    public final void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // Transfer progress is scaled to at most 95, so the bar reaches 100 only in finishUpload.
        // For example, 50 of 200 bytes gives 50*95/200 = 23 after integer division. The
        // multiplication runs in long, and a zero total gives 0. Each file reports its own
        // fraction, so with several files the bar follows whichever transfer reported last.
        int percentage = (int) (bytesTotal > 0 ? bytesCurrent * 95 / bytesTotal : 0);
        startForeground(1, notifications.buildProgressNotification(this, percentage));
    }

    @Override
    public final void onError(int id, Exception ex) {
        // A failed transfer never decrements pendingTransfers, so the post request is not sent for
        // this batch. stopForeground(false) keeps the error notification visible.
        startForeground(1, notifications.buildErrorNotification(this, lastIntent));
        stopForeground(false);
    }

    @Override
    public final void onCreate() {
        // Builds the injection component from the application's AppComponent and runs the members
        // injector once per instance. The injector supplies the repositories, TransferUtility and
        // helpers that onStartCommand uses.
        if (!initialized) {
            final AppComponent appComponent = App.instance.component;
            final ServiceComponentBuilder componentBuilder = new ServiceComponentBuilder();
            componentBuilder.component = appComponent;
            final ConferenceApiFactory component = new ConferenceApiFactory(componentBuilder);
            final TransferUtilityFactory component1 = new TransferUtilityFactory(componentBuilder);
            final ApiServiceFactory component2 = new ApiServiceFactory(componentBuilder);
            final PreferencesFactory component3 = new PreferencesFactory(componentBuilder);
            final AnalyticsFactory component4 = new AnalyticsFactory(componentBuilder);
            final ExecutorFactory component5 = new ExecutorFactory(componentBuilder);
            final UploadServiceMembersInjector membersInjector = new UploadServiceMembersInjector(component, component1, component2, component3, component4, component5);
            membersInjector.injectMembers(this);
            initialized = true;
        }
    }

    /**
     * Shows the error notification for the intent whose request failed and logs the throwable.
     * Unlike onError, it does not leave the foreground state.
     */
    public final void handleError(Throwable e, final Intent intent) {
        startForeground(1, notifications.buildErrorNotification(this, intent));
        timber.log.Timber.d(e);
    }

    /**
     * Set at the start of every onStartCommand, including shutdown-only intents.
     */
    public Intent lastIntent;
}
