package fi.melrivia.areena.auto

import android.content.SharedPreferences

class LanguageChangeListener(
  private val service: AreenaMediaBrowserService,
) : SharedPreferences.OnSharedPreferenceChangeListener {
  @Suppress("UNCHECKED_CAST")
  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    // The key match ignores case, and other preference changes do nothing.
    if (("pref_key_language".equals(key, ignoreCase = true))) {
        // Cached root items are dropped before the config is fetched again.
        service.rootItems.clear()
        service.appUiService
          .getAppUiConfig()
          .z(rx.schedulers.Schedulers.io())
          .p(rx.android.schedulers.AndroidSchedulers.mainThread())
          .x(SwitchedActionWidget(0, ConfigReloadedLambda(service) as Function1<Any?, Any?>)
            , dd.a_2(service, 1))
    }
  }
}
