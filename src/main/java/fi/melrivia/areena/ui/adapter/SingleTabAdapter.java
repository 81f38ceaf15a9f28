/*
 * Puts one fixed fragment and title into a pager adapter with a single page. getCount always
 * reports one, and getItem and getPageTitle ignore the position and return the values given to the
 * constructor.
 */
package fi.melrivia.areena.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager adapter with a single tab that shows the given fragment under the given title.
 */
public class SingleTabAdapter extends FragmentStatePagerAdapter {
    private final String title;
    private final Fragment fragment;

    public SingleTabAdapter(final FragmentManager fnm, final String title, final Fragment fragment) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the fragment of the page on screen is
        // moved to the resumed state.
        super(fnm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(final int position) {
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return title;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
