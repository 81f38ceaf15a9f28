package fi.melrivia.areena.appui.fragment.miniplayer;

/**
 * Cast target for the fragment component in MiniPlayerFragmentHiltCompat.inject().
 */
public interface MiniPlayerFragmentInjector {
   void injectMiniPlayerFragment(MiniPlayerFragment fragment);
}
