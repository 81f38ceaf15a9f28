/*
 * Declares one method that receives an AreenaMediaBrowserService for member injection.
 */
package fi.melrivia.areena.auto;

public interface MediaBrowserServiceInjector {
   void injectMediaBrowserService(AreenaMediaBrowserService service);
}
