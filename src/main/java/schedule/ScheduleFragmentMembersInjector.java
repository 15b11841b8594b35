/*
 * Member injector for ScheduleFragment that hands the SchedulePresenter provider to
 * PresenterInjector.injectPresenter.
 */
package schedule;

import com.calmetix.ui.schedule.ScheduleFragment;
import com.calmetix.ui.schedule.SchedulePresenter;

import javax.inject.Provider;

import presenters.PresenterInjector;

public final class ScheduleFragmentMembersInjector {
    public final Provider<SchedulePresenter> presenterProvider;

    public ScheduleFragmentMembersInjector(Provider<SchedulePresenter> provider) {
        this.presenterProvider = provider;
    }

    public final void injectMembers(Object obj) {
        ScheduleFragment scheduleFragment = (ScheduleFragment) obj;
        // A null target is refused with NullPointerException; an argument that is not a
        // ScheduleFragment has already failed the cast above.
        if (scheduleFragment != null) {
            PresenterInjector.injectPresenter(scheduleFragment, this.presenterProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
