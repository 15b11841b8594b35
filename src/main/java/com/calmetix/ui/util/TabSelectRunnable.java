/*
 * Runnable that, when it runs, selects the stored tab position on the strip, passing true to
 * setTabIndex, so the selection can be posted to run later.
 */
package com.calmetix.ui.util;

public final class TabSelectRunnable implements Runnable {

    public final NavigationTabStrip tabStrip;
    public final int position;

    public TabSelectRunnable(NavigationTabStrip tabStrip, int position) {
        this.tabStrip = tabStrip;
        this.position = position;
    }

    @Override
    public void run() {
        tabStrip.setTabIndex(position, true);
    }
}
