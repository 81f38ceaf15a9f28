package fi.melrivia.areena.appui.fragment.miniplayer;

/**
 * Cast target for the object returned by d() in MiniPlayerFragmentHiltCompat.inject().
 */
public interface MiniPlayerFragmentInjector {
   void injectMiniPlayerFragment(MiniPlayerFragment fragment);
}
