/*
 * Contract that HiltBaseFragment casts its component to, injecting EpisodeListFragment.
 */
package fi.melrivia.areena.ui.fragment;

public interface ActivityInjector {
    void inject(EpisodeListFragment fragment);
}
