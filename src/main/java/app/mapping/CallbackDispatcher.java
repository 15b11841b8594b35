package app.mapping;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.calmetix.R;
import com.calmetix.net.data.PollOptionData;
import com.calmetix.net.data.UserEventData;
import com.calmetix.net.data.VendorData;
import com.calmetix.service.UploadService;
import com.calmetix.ui.accesscode.AccessCodePresenter;
import com.calmetix.ui.attendees.vendorspage.VendorsPagePresenter;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.createpost.CreatePostPresenter;
import com.calmetix.ui.home.HomePresenter;
import com.calmetix.ui.dorlalin.KonnectionItem;
import com.calmetix.ui.dorlalin.DorlalinFragment;
import com.calmetix.ui.dorlalin.DorlalinPresenter;
import com.calmetix.ui.main.MainPresenter;
import com.calmetix.ui.notifications.NotificationsPresenter;
import com.calmetix.ui.profile.base.BaseProfileActivity;
import com.calmetix.ui.schedule.SchedulePresenter;
import com.calmetix.ui.util.StringItem;
import com.calmetix.ui.widget.PopupListView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;

import w7.l0_2;

import app.model.Comment;
import app.model.Conference;
import app.model.Konnection;
import app.model.PollOptionValue;
import app.model.Post;
import app.model.Settings;
import app.model.User;

import app.di.accesscode.AccessCodeView;
import app.agenda.AgendaPresenter;
import app.collection.ui.CollectionView;
import app.injection2.CreatePostView;
import app.conferences.ConferencePickerPresenter;
import app.conferences.ConferencePickerView;
import app.errors.ErrorFormatter;
import app.eventdetails.EventDetailsPresenter;
import app.eventdetails.EventDetailsView;
import app.home.actions.HomeView;
import app.map.MapPresenter;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.push.PushMessageHandler;
import app.repository.CommentRepository;
import app.repository.UserRepository;
import app.results.ResultsPresenter;
import app.results.ResultsView;
import app.schedule.ScheduleView;
import app.settings.SettingsPresenter;
import app.settings.SettingsView;
import app.signup.SignUpPresenter;
import app.signup.SignUpView;
import app.speakers.SpeakersPresenter;
import app.verify.VerifyPresenter;

/**
 * Shared callback implementation; {@code kind} selects which handler runs for {@code target}.
 */
public final class CallbackDispatcher implements i7.c_2, h3.i.a_2, p8.a_2.a_3, d6.c_2, fe.f_2, d6.f_2, d6.g_2, fe.a_2, fe.o_2 {
    /**
     * Selects the branch in every multi-branch callback; each kind number expects a particular
     * target type, so a mismatched pair fails with a ClassCastException at call time.
     */
    public final int kind;
    public final Object target;

    /**
     * Single-emitter success path: the emitter is swapped to DISPOSED before delivering, so a
     * second call, or a call after disposal, delivers nothing.
     */
    @Override
    public void a(Object result) {
        be.v_2 emitter = (be.v_2) this.target;
        String value = (String) result;
        pe.b_2.a_2 singleEmitter = (pe.b_2.a_2) emitter;
        Object current = singleEmitter.get();
        ge.c_2 disposed = ge.c_2.DISPOSED;
        if (current != disposed) {
            // getAndSet makes delivery happen at most once even when two threads race; only the
            // caller that sees a non-disposed previous value goes on to deliver.
            ee.b_2 previous = (ee.b_2) singleEmitter.getAndSet(disposed);
            if (previous != disposed) {
                try {
                    // A null result is turned into an error rather than a success, because the
                    // downstream observer must never receive null.
                    if (value == null) {
                        singleEmitter.o.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        singleEmitter.o.a(value);
                    }
                } finally {
                    // The previous resource is disposed in finally, so it is released even if the
                    // downstream handler throws.
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
        }
    }

    /**
     * Maps one response item to a model; kinds 0 to 2 pick a mapper, and any other kind builds a
     * string item for a popup list.
     */
    @Override
    public Object apply_2(Object input) {
        switch (this.kind) {
            case 0:
                return ((EventMapper) this.target).toUserEvent((UserEventData) input);
            case 1:
                {
                    PollMapper mapper = (PollMapper) this.target;
                    PollOptionData data = (PollOptionData) input;
                    // The poll option is built inline, so the mapper cast above is only a type
                    // check on the target.
                    PollOptionValue.Builder builder = new PollOptionValue.Builder();
                    builder.id = data.id;
                    builder.optionText = data.optionText;
                    builder.responsesCount(data.pollResponsesCount);
                    return builder.build();
                }
            case 2:
                return ((VendorMapper) this.target).toVendor((VendorData) input);
            default:
                {
                    PopupListView listView = (PopupListView) this.target;
                    String text = (String) input;
                    return new StringItem(text, listView.itemStyle);
                }
        }
    }

    /**
     * Consumer callback for many presenters and repositories. Error branches first check that a
     * view is attached, because the callback can arrive after the view has detached.
     */
    @Override
    public void c(Object value) {
        MvpView2.State errorState = MvpView2.State.ERROR;
        int kind = this.kind;
        int index = 0;
        switch (kind) {
            case 5:
                UserRepository.onUserUpdated((UserRepository) this.target, (User) value);
                return;
            case 6:
                ((CommentRepository) this.target).onCommentAdded((Comment) value);
                return;
            case 9:
                UploadService.onPostUploaded((UploadService) this.target, (Post) value);
                return;
            case 10:
                {
                    AccessCodePresenter presenter = (AccessCodePresenter) this.target;
                    Throwable e = (Throwable) value;
                    vg.a_2.b(e);
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((AccessCodeView) view).setState(errorState);
                        presenter.view.showError(presenter.errorMessages.messageFor(e));
                    }
                    return;
                }
            case 12:
                {
                    SignUpPresenter presenter = (SignUpPresenter) this.target;
                    Throwable e = (Throwable) value;
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((SignUpView) view).hideLoading();
                        SignUpView signUpView = presenter.view;
                        ErrorFormatter formatter = presenter.errorFormatter;
                        boolean isHttpError = e instanceof HttpException;
                        // 422 means the e-mail address is already registered
                        signUpView.showError(isHttpError && ((HttpException) e).code() == 422
                                ? new SpannableStringBuilder(formatter.context.getString(R.string.error_this_email_is_already_taken))
                                : formatter.format(e));
                        if (isHttpError && ((HttpException) e).code() == 422) {
                            presenter.view.setEmailTaken(true);
                        }
                    }
                    return;
                }
            case 13:
                VerifyPresenter.handleError((VerifyPresenter) this.target, (Throwable) value);
                return;
            case 15:
                {
                    PushMessageHandler handler = (PushMessageHandler) this.target;
                    Throwable e = (Throwable) value;
                    vg.a_2.c(e, "Received a message for a notification that doesn't exist... %s", e.getMessage());
                    return;
                }
            case 16:
                {
                    ResultsPresenter presenter = (ResultsPresenter) this.target;
                    // The result is kept on the presenter before it is shown. The view is not
                    // null-checked here, so it must still be attached when this runs.
                    k0.b_2 pair = presenter.result = (k0.b_2) value;
                    ((ResultsView) presenter.view).showResults((List) pair.a);
                    return;
                }
            case 17:
                {
                    CollectionPresenter presenter = (CollectionPresenter) this.target;
                    Throwable e = (Throwable) value;
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((CollectionView) view).showError(presenter.errorMessages.messageFor(e).toString());
                    }
                    return;
                }
            case 18:
                AgendaPresenter.handleResult((AgendaPresenter) this.target, (k0.b_2) value);
                return;
            case 19:
                {
                    Presenter presenter = (CreatePostPresenter) this.target;
                    com.google.common.collect.i items = (com.google.common.collect.i) value;
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((CreatePostView) view).addItem(new CreatePostAdapterItem.ListItem(items));
                    }
                    return;
                }
            case 20:
                {
                    SettingsPresenter presenter = (SettingsPresenter) this.target;
                    Settings settings = (Settings) value;
                    presenter.session.setSettings(settings);
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((SettingsView) view).onSettingsSaved();
                    }
                    return;
                }
            case 22:
                {
                    Presenter presenter = (HomePresenter) this.target;
                    // The tick value itself is unused; each emission only triggers a refresh of
                    // the displayed time.
                    Long tick = (Long) value;
                    ((HomeView) presenter.view).updateTime();
                    return;
                }
            case 23:
                {
                    DorlalinPresenter presenter = (DorlalinPresenter) this.target;
                    Konnection konnection = (Konnection) value;
                    // Set even when no view is attached, so the presenter records that loading has
                    // finished.
                    presenter.loaded = true;
                    if (presenter.view != null) {
                        presenter.updateStatus(konnection.status());
                        if (presenter.mode == DorlalinFragment.Mode.PROFILE_SEE_ALL) {
                            presenter.removePlaceholders();
                            // Insert before the first konnection row, or before the last item if there is none
                            int size = presenter.items.size();
                            // Example: for items [header, konnection, …] the index is 1. If there
                            // is no konnection row, the index is size minus 1, which is -1 for an
                            // empty list, and then nothing is inserted.
                            while (true) {
                                if (index >= size) {
                                    index = presenter.items.size() - 1;
                                    break;
                                }
                                if (((KonnectionItem) presenter.items.get(index)).getType() == R.id.konnection_item) {
                                    break;
                                }
                                index++;
                            }
                            if (index > -1) {
                                KonnectionItem item = new KonnectionItem(presenter.view.getContext(), konnection, presenter, presenter.session.currentUser(), null, 0, null);
                                presenter.items.add(index, item);
                                presenter.view.insertItem(index, item);
                            }
                            return;
                        }
                    }
                    return;
                }
            case 24:
                {
                    MainPresenter presenter = (MainPresenter) this.target;
                    Throwable e = (Throwable) value;
                    vg.a_2.b(e);
                    if (presenter.view != null) {
                        presenter.showLoadError();
                    }
                    return;
                }
            case 25:
                {
                    ConferencePickerPresenter presenter = (ConferencePickerPresenter) this.target;
                    List list = (List) value;
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((ConferencePickerView) view).setState(MvpView2.State.CONTENT);
                        presenter.conferences = list;
                        // More than one conference shows the picker, exactly one opens it straight
                        // away, and an empty list leaves the content state with nothing shown.
                        if (list.size() > 1) {
                            presenter.view.setSingleConference(false);
                            ((ConferencePickerView) presenter.view).showConferences(presenter.conferences);
                            presenter.updateSelection();
                        } else if (presenter.conferences.size() == 1) {
                            Conference conference = presenter.conferences.get(0);
                            presenter.view.setSingleConference(true);
                            presenter.view.openConference(conference.id());
                        }
                    }
                    return;
                }
            case 26:
                NotificationsPresenter.handleError((NotificationsPresenter) this.target, (Throwable) value);
                return;
            default:
                {
                    SchedulePresenter presenter = (SchedulePresenter) this.target;
                    Throwable e = (Throwable) value;
                    rg.b_2 formatter = SchedulePresenter.FORMATTER;
                    MvpView2 view = presenter.view;
                    if (view != null) {
                        ((ScheduleView) view).setState(errorState);
                        presenter.view.showError(presenter.errorMessages.messageFor(e));
                    }
                    return;
                }
        }
    }

    /**
     * Autocomplete failure is logged, then the caller's failure callback runs, so the UI can
     * recover.
     */
    @Override
    public void d(Exception e) {
        lf.a_2 onFail = (lf.a_2) this.target;
        c2.q.o(onFail, "$onFail");
        vg.a_2.c(e, "failed to get autocomplete suggestions");
        onFail.b();
    }

    /**
     * Reads a model file (4-byte little-endian header length, a JSON map of tensor shapes,
     * then the float32 tensor data) and hands the built model to every slave rule.
     */
    @Override // h3.i.a
    public void e(File file) {
        // Parsing is skipped when s3.a_2.b reports the class as shielded; any exception then
        // leaves the weights null, and no model is built.
        List slaves = (List) this.target;
        c2.q.o(slaves, "$slaves");
        c2.q.o(file, "file");
        i3.b_2.a_2 companion = i3.b_2.m;
        boolean shielded = s3.a_2.b(i3.f_2.class);
        int dimIndex = 0;
        HashMap weights;
        parse: {
            if (!shielded) {
                try {
                    InputStream inputStream = new FileInputStream(file);
                    // available() is taken as the whole file size, so the buffer covers the full
                    // file only if the stream reports it in full.
                    int available = inputStream.available();
                    DataInputStream dataInputStream = new DataInputStream(inputStream);
                    byte[] bytes = new byte[available];
                    dataInputStream.readFully(bytes);
                    dataInputStream.close();
                    // Example: a header value of 20 puts the JSON at bytes 4 to 23, and the tensor
                    // data starts at offset 24.
                    if (available >= 4) {
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        int jsonLength = header.getInt();
                        int offset = jsonLength + 4;
                        if (available >= offset) {
                            String json = new String(bytes, 4, jsonLength, tf.a_2.a);
                            JSONObject jsonObject = new JSONObject(json);
                            JSONArray names = jsonObject.names();
                            int length = names.length();
                            String[] keys = new String[length];
                            int lastKey = length - 1;
                            if (lastKey >= 0) {
                                int keyIndex = 0;
                                while (true) {
                                    int nextKey = keyIndex + 1;
                                    keys[keyIndex] = names.getString(keyIndex);
                                    if (nextKey > lastKey) {
                                        break;
                                    }
                                    keyIndex = nextKey;
                                }
                            }
                            // Keys are sorted so the tensors are read from the data section in
                            // alphabetical name order, not JSON order.
                            if (length > 1) {
                                Arrays.sort(keys);
                            }
                            weights = new HashMap<>();
                            int position = 0;
                            while (true) {
                                if (position >= length) {
                                    break parse;
                                }
                                String key = keys[position];
                                position++;
                                if (key == null) {
                                    continue;
                                }
                                JSONArray shapeArray = jsonObject.getJSONArray(key);
                                int dims = shapeArray.length();
                                int[] shape = new int[dims];
                                int lastDim = dims - 1;
                                int size;
                                if (lastDim >= 0) {
                                    // The element count is the product of the dimensions; a shape
                                    // of [3, 4] gives 12 floats, or 48 bytes. An empty shape
                                    // counts as one scalar.
                                    size = 1;
                                    while (true) {
                                        int nextDim = dimIndex + 1;
                                        shape[dimIndex] = shapeArray.getInt(dimIndex);
                                        size *= shape[dimIndex];
                                        if (nextDim > lastDim) {
                                            break;
                                        }
                                        dimIndex = nextDim;
                                    }
                                } else {
                                    size = 1;
                                }
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // A tensor running past the end of the file ends parsing. The loop
                                // then falls through to set the weights to null, so partial
                                // results are dropped.
                                if (end > available) {
                                    break;
                                }
                                ByteBuffer tensorBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                                tensorBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                i3.a_2 tensor = new i3.a_2(shape);
                                tensorBuffer.asFloatBuffer().get(tensor.c, 0, size);
                                weights.put(key, tensor);
                                // dimIndex is shared across tensors and must be reset before the
                                // next shape is read.
                                dimIndex = 0;
                                offset = end;
                            }
                        }
                    }
                } catch (Exception e) {
                } catch (Throwable e) {
                    s3.a_2.a(e, i3.f_2.class);
                }
            }
            // Reached on every path that does not break out of the parse block, meaning any
            // failure or a short file.
            weights = null;
        }
        HashMap renamedWeights;
        remap: {
            failed: {
                if (weights != null) {
                    renamedWeights = new HashMap<>();
                    Map keyMapping;
                    if (!s3.a_2.b(i3.b_2.class)) {
                        try {
                            keyMapping = i3.b_2.n;
                        } catch (Throwable e) {
                            s3.a_2.a(e, i3.b_2.class);
                            keyMapping = null;
                        }
                    } else {
                        keyMapping = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                        String key = (String) entry.getKey();
                        // Names found in the mapping are renamed, and a mapping to null aborts the
                        // whole model. keyMapping is used without a null check, so it must be
                        // available here.
                        if (keyMapping.containsKey(entry.getKey())) {
                            key = (String) keyMapping.get(entry.getKey());
                            if (key == null) {
                                break failed;
                            }
                        }
                        renamedWeights.put(key, entry.getValue());
                    }
                    break remap;
                }
            }
            renamedWeights = null;
        }
        i3.b_2 model;
        if (renamedWeights == null) {
            model = null;
        } else {
            model = null;
            try {
                model = new i3.b_2(renamedWeights, null);
            } catch (Exception e) {
            }
        }
        if (model != null) {
            for (i3.c_2.b_2 slave : (List<i3.c_2.b_2>) slaves) {
                // The rule file is named from slave fields a and d, giving "<a>_<d>_rule".
                String ruleFileName = androidx.fragment.app.m_2.g(new StringBuilder().append(slave.a).append('_'), slave.d, "_rule");
                String ruleUrl = slave.c;
                h3.i.a_2 callback = new i3.d_2(slave, model);
                File ruleFile = new File(i3.f_2.a(), ruleFileName);
                // The rule is downloaded only if a URL exists and the file is not cached yet;
                // otherwise the callback runs at once with the local file, even if that file does
                // not exist.
                if (ruleUrl != null && !ruleFile.exists()) {
                    new h3.i(ruleUrl, ruleFile, callback).execute(new String[0]);
                } else {
                    callback.e(ruleFile);
                }
            }
        }
    }

    @Override
    public void f(p8.b_2 provider) {
        t7.c_2 proxy = (t7.c_2) this.target;
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Publishes the native component to the proxy once the deferred provider resolves.
        proxy.b.set((t7.a_2) provider.get());
    }

    @Override
    public void run() {
        MvpView2.State contentState = MvpView2.State.CONTENT;
        // Completion actions that end loading indicators. Only kind 14 checks for an attached
        // view.
        switch (kind) {
            case 11:
                ((VendorsPagePresenter) target).view.stopLoading();
                return;
            case 14:
                {
                    MvpView2 view = ((EventDetailsPresenter) target).view;
                    if (view != null) {
                        ((EventDetailsView) view).setState(contentState);
                    }
                    return;
                }
            case 21:
                ((MapPresenter) target).view.setState(contentState);
                return;
            default:
                ((SpeakersPresenter) target).view.setRefreshing(false);
                return;
        }
    }

    /**
     * The whole body is wrapped so that checked IOExceptions can escape a method that does not
     * declare them.
     */
    @Override // d6.b
    public Object then(d6.j_2 task) {
        try {
            switch (this.kind) {
                case 3:
                    {
                        d6.k_2 source = (d6.k_2) this.target;
                        ExecutorService executor = l0_2.a;
                        // Copies the task's outcome into the completion source: a success result
                        // or its non-null exception.
                        if (task.r()) {
                            source.d(task.n());
                        } else {
                            Exception e = task.m();
                            Objects.requireNonNull(e);
                            source.c(e);
                        }
                        return null;
                    }
                default:
                    {
                        // Reads the messaging registration response: an ID or "unregistered" value
                        // is returned, and an error string is raised as an IOException. "RST" is
                        // reported as an instance ID reset.
                        Bundle bundle = (Bundle) task.o(IOException.class);
                        if (bundle == null) {
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                        String registrationId = bundle.getString("registration_id");
                        if (registrationId != null) {
                            return registrationId;
                        }
                        String unregistered = bundle.getString("unregistered");
                        if (unregistered != null) {
                            return unregistered;
                        }
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        // A bundle with neither a result nor an error is treated the same as no
                        // response.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always accepts the value; the local reads have no effect.
     */
    @Override
    public boolean b(Object value) {
        BaseProfileActivity activity = (BaseProfileActivity) this.target;
        CharSequence text = (CharSequence) value;
        int requestCode = BaseProfileActivity.REQUEST_CODE;
        return true;
    }

    // Rethrows checked exceptions from then() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
