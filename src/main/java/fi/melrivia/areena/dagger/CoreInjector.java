/*
 * Declares inject overloads for the audience filter, HTTP client provider and app utilities;
 * ApplicationComponent extends it to add more targets.
 */
package fi.melrivia.areena.dagger;

import fi.melrivia.areena.appui.model.AppUiAudienceFilter;
import fi.melrivia.areena.util.HttpClientProvider;
import fi.melrivia.areena.util.AppUtils;

public interface CoreInjector {
    void inject(AppUiAudienceFilter audienceFilter);
    void inject(HttpClientProvider httpClientProvider);
    void inject(AppUtils appUtils);
}
