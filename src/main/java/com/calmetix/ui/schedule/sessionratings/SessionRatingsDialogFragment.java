package com.calmetix.ui.schedule.sessionratings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.analytics.AnalyticsEvents;
import app.data.EventRepositoryModule;
import app.di.factory.AppComponent;
import app.features.ScheduleRepository;
import app.mapping.RatingMapper;
import app.model.RateSessionResult;

import com.calmetix.R;
import com.calmetix.app.App;
import com.calmetix.net.data.RatingData;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Admin-only list of every rating a session got (ScheduleDetailActivity.showFeedback): the
 * session id comes in SESSION_ID_EXTRA, the ratings are fetched from
 * EventService.eventRatings and shown one row each, score first, then the rater and the comment.
 * The title gives the number of ratings.
 */
public class SessionRatingsDialogFragment extends DialogFragment {
    public static final String POST_COMMENTS_DIALOG_TAG =
            SessionRatingsDialogFragment.class.getName() + ".postCommentsDialogTag";
    public static final String SESSION_ID_EXTRA = SessionRatingsDialogFragment.class.getName() + ".sessionIdExtra";

    public ListView ratingsList;
    public ProgressBar progress;
    public ArrayAdapter<String> adapter;
    public Disposable disposable = Disposables.empty();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(requireContext());
        ratingsList = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ratingsList.setAdapter(adapter);
        progress = new ProgressBar(requireContext());
        content.addView(ratingsList);
        content.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return new AlertDialog.Builder(requireContext())
                .setTitle(getResources().getQuantityString(R.plurals.number_ratings, 0, 0))
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppComponent component = App.instance.component;
        ScheduleRepository repository = component.getDateFormatter();
        EventRepositoryModule module = repository.api;
        RatingMapper mapper = module.userParser;
        int sessionId = requireArguments().getInt(SESSION_ID_EXTRA, -1);
        Single<JsonObject> request = module.service
                .eventRatings(repository.conferenceSettings.getConferenceId(), sessionId)
                .compose(module.singleTransformer);
        disposable.dispose();
        disposable = request.map(json -> parseRatings(mapper, json))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRatings, throwable -> {
                    Timber.d(throwable);
                    // Nothing to show: the reason is toasted and the dialog goes away.
                    Toast.makeText(requireContext(), component.getRetrofitHelper().generalErrorMessage(throwable),
                            Toast.LENGTH_LONG).show();
                    dismissAllowingStateLoss();
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        App.instance.component.getCommentRepository().trackScreen(AnalyticsEvents.SESSION_RATINGS_DIALOG);
    }

    @Override
    public void onStop() {
        super.onStop();
        disposable.dispose();
    }

    /**
     * An empty document gives an empty list; each rating resource goes through the rating mapper.
     */
    @SuppressWarnings("unchecked")
    public static List<RateSessionResult> parseRatings(RatingMapper mapper, JsonObject json) {
        List<RateSessionResult> ratings = new ArrayList<>();
        if (mapper.isEmptyResponse(json)) {
            return ratings;
        }
        for (Object data : (List<Object>) new app.parsing.JsonDeserializer(mapper.gson).parse(json, RatingData.class)) {
            ratings.add(mapper.toRating((RatingData) data));
        }
        return ratings;
    }

    public void showRatings(List<RateSessionResult> ratings) {
        if (getDialog() == null) {
            return;
        }
        progress.setVisibility(View.GONE);
        getDialog().setTitle(getResources().getQuantityString(R.plurals.number_ratings, ratings.size(), ratings.size()));
        adapter.clear();
        for (RateSessionResult rating : ratings) {
            StringBuilder row = new StringBuilder(String.format(Locale.getDefault(), "★ %.1f", rating.getRating()));
            if (rating.getUser() != null) {
                row.append("  ").append(rating.getUser().getName());
            }
            if (rating.getComment() != null && !rating.getComment().isEmpty()) {
                row.append('\n').append(rating.getComment());
            }
            adapter.add(row.toString());
        }
    }
}
