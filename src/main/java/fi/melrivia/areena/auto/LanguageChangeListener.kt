/*
 * On a language preference change, clears the service's cached root items and refetches the config
 * on the IO scheduler. The config goes to ConfigReloadedLambda on the main thread, and errors are
 * only logged.
 */
package fi.melrivia.areena.auto

import android.content.SharedPreferences

class LanguageChangeListener(
  private val service: AreenaMediaBrowserService,
) : SharedPreferences.OnSharedPreferenceChangeListener {
  @Suppress("UNCHECKED_CAST")
  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    // The key match ignores case; a null or any other key does nothing.
    if (("pref_key_language".equals(key, ignoreCase = true))) {
        service.rootItems.clear()
        service.appUiService
          .getAppUiConfig()
          .subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(SwitchedActionWidget(0, ConfigReloadedLambda(service) as Function1<Any?, Any?>)
            , { error -> timber.log.Timber.e(error) })
    }
  }
}
