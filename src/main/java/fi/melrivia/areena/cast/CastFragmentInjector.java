/*
 * Declares one method that receives a ChromecastSubtitlesFragment for member injection.
 */
package fi.melrivia.areena.cast;

public interface CastFragmentInjector {
   void injectCastFragment(ChromecastSubtitlesFragment fragment);
}
