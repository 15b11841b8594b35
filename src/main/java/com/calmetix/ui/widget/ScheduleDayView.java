/*
 * A day tab for a schedule strip that shows the day-of-month digit and the short weekday name.
 * Selection lives only in the digit's background. Selecting sets a drawable and white text,
 * deselecting clears it and restores black or gray by the enabled flag, and isSelected reads the
 * background back. A click reports the day to the listener and selects this tab, and the caller
 * updates the other tabs through the select and deselect calls.
 */
package com.calmetix.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.R;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import org.threeten.bp.LocalDate;

import org.threeten.bp.format.DateTimeFormatter;

public class ScheduleDayView extends LinearLayout {
    /**
     * Pattern EEE is the short weekday name in the default locale, which setDay upper-cases; for
     * example, Mon becomes MON.
     */
    public static final DateTimeFormatter DAY_FORMAT = DateTimeFormatter.ofPattern("EEE");
    public LocalDate day;
    @BindView(R.id.day_text)
    public TextView mDayText;
    @BindView(R.id.digit)
    public TextView mDigit;
    public boolean enabled;

    public interface DayListener {
        void onDayClicked(LocalDate appModule);
    }

    public ScheduleDayView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.item_schedule_event_day, this);
        ButterKnife.bind(this);
    }

    /**
     * setDay must run first, since day is read without a null check.
     */
    public final void deselectIfDifferent(LocalDate newDay) {
        if (!this.day.isEqual(newDay)) {
            setDigitView(false);
        }
    }

    public final void selectIfSame(LocalDate newDay) {
        if (this.day.isEqual(newDay)) {
            setDigitView(true);
        }
    }

    /**
     * The agenda's name for selectIfSame: only the tab of the given day shows as selected.
     */
    public final void markSelected(LocalDate newDay) {
        selectIfSame(newDay);
    }

    /**
     * The agenda's name for deselectIfDifferent: every tab but the given day's is unselected.
     */
    public final void markUnselected(LocalDate newDay) {
        deselectIfDifferent(newDay);
    }

    public static void notifyDayClicked(ScheduleDayView view, DayListener listener) {
        // The listener runs before this tab turns selected, and nothing here deselects the other
        // tabs.
        listener.onDayClicked(view.day);
        view.setDigitView(true);
    }

    public void setDay(LocalDate day) {
        this.day = day;
        this.mDigit.setText(String.valueOf(day.getDayOfMonth()));
        this.mDayText.setText(day.format(DAY_FORMAT).toUpperCase(Locale.getDefault()));
    }

    public void setDayEnabled(boolean enabled) {
        this.enabled = enabled;
        setEnabled(enabled);
        this.mDigit.setTextColor(ContextCompat.getColor(getContext(), enabled ? android.R.color.black : R.color.gray_alpha));
    }

    public LocalDate getDay() {
        return this.day;
    }

    @Override
    public final boolean isSelected() {
        // A tab counts as selected exactly when the digit has any background, so nothing else may
        // set one.
        return this.mDigit.getBackground() != null;
    }

    public void setOnClickListener(DayListener callback) {
        // This overload wraps the day listener in an ordinary click listener.
        setOnClickListener((View v) -> notifyDayClicked(this, callback));
    }

    private void setDigitView(boolean selected) {
        if (selected) {
            this.mDigit.setBackgroundResource(R.drawable.schedule_day_background_selected);
            this.mDigit.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            return;
        }
        this.mDigit.setBackground(null);
        this.mDigit.setTextColor(ContextCompat.getColor(getContext(), this.enabled ? android.R.color.black : R.color.gray_alpha));
    }
}
