/*
 * Maps view model class names to providers that construct them. The constructor makes one
 * SwitchingProvider per view model, each with a fixed id. createViewModelMap() keys those
 * providers by class name string. SwitchingProvider.get() switches on the id and calls the
 * matching constructor, taking dependencies from the shared AreenaComponent and, for
 * AppUiViewModel, the SavedStateHandle held here. The ids, the provider fields, the map keys and
 * the switch cases must stay in step: adding a view model touches all four.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import fi.melrivia.areena.appui.activity.AppUiViewModel;
import fi.melrivia.areena.appui.epg.AppUiEpgViewModel;
import fi.melrivia.areena.appui.fragment.AppUiDetailsViewModel;
import fi.melrivia.areena.appui.fragment.ProfileViewModel;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.settings.SettingsViewModel;
import fi.melrivia.areena.ui.login.LoginViewModel;
import fi.melrivia.areena.ui.search.SearchViewModel;
import fi.melrivia.areena.ui.splash.SplashViewModel;
import fi.melrivia.areena.ui.tutorial.LoginTutorialViewModel;
import fi.melrivia.areena.util.ConnectivityChecker;
import fi.melrivia.areena.viewmodels.AppUiFragmentViewModel;
import fi.melrivia.areena.viewmodels.CookieConsentViewModel;
import fi.melrivia.areena.viewmodels.DeviceTokenLoginViewModel;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ViewModelFactoryModule extends ViewModelFactoryBase {

    /**
     * The constructor passes this same object to every SwitchingProvider as well, so both
     * references lead to the same graph.
     */
    public final AreenaComponent areenaComponent;

    /**
     * Only AppUiViewModel (id 3) receives it. Every AppUiViewModel built through this module
     * instance gets this same handle object.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Each field holds a provider whose id is set in the constructor. The field name, the id and
     * the key it is stored under in createViewModelMap() must all name the same view model.
     */
    public SwitchingProvider detailsViewModelProvider;
    public SwitchingProvider epgViewModelProvider;
    public SwitchingProvider appUiFragmentViewModelProvider;
    public SwitchingProvider appUiViewModelProvider;
    public SwitchingProvider cookieConsentViewModelProvider;
    public SwitchingProvider deviceTokenLoginViewModelProvider;
    public SwitchingProvider loginTutorialViewModelProvider;
    public SwitchingProvider loginViewModelProvider;
    public SwitchingProvider miniPlayerViewModelProvider;
    public SwitchingProvider profileViewModelProvider;
    public SwitchingProvider searchViewModelProvider;
    public SwitchingProvider settingsViewModelProvider;
    public SwitchingProvider splashViewModelProvider;

    public ViewModelFactoryModule(
            AreenaComponent areenaComponent,
            ActivityRetainedComponent activityRetainedComponent,
            SavedStateHandle savedStateHandle) {

        this.areenaComponent = areenaComponent;
        this.savedStateHandle = savedStateHandle;

        // Ids 0 to 12 must match the case labels in SwitchingProvider.get(). An id without a case
        // makes get() throw AssertionError.
        detailsViewModelProvider = new SwitchingProvider<>(areenaComponent, this, 0);
        epgViewModelProvider = new SwitchingProvider<>(areenaComponent, this, 1);
        appUiFragmentViewModelProvider = new SwitchingProvider<>(areenaComponent, this, 2);
        appUiViewModelProvider = new SwitchingProvider<>(areenaComponent, this, 3);
        cookieConsentViewModelProvider = new SwitchingProvider<>(areenaComponent, this, 4);
        deviceTokenLoginViewModelProvider = new SwitchingProvider<>(areenaComponent, this, 5);
        loginTutorialViewModelProvider = new SwitchingProvider<>(areenaComponent, this, 6);
        loginViewModelProvider = new SwitchingProvider<>(areenaComponent, this, 7);
        miniPlayerViewModelProvider = new SwitchingProvider<>(areenaComponent, this, 8);
        profileViewModelProvider = new SwitchingProvider<>(areenaComponent, this, 9);
        searchViewModelProvider = new SwitchingProvider<>(areenaComponent, this, 10);
        settingsViewModelProvider = new SwitchingProvider<>(areenaComponent, this, 11);
        splashViewModelProvider = new SwitchingProvider<>(areenaComponent, this, 12);
    }

    /**
     * Keys are written out as literal strings. Renaming a view model class or moving it to another
     * package does not update them.
     */
    @Override
    public final Map<String, Provider<ViewModel>> createViewModelMap() {
        // 13 is the entry count given to the builder; adding a view model means raising it.
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(13);
        builder.put("fi.melrivia.areena.appui.fragment.AppUiDetailsViewModel", detailsViewModelProvider);
        builder.put("fi.melrivia.areena.appui.epg.AppUiEpgViewModel", epgViewModelProvider);
        builder.put("fi.melrivia.areena.viewmodels.AppUiFragmentViewModel", appUiFragmentViewModelProvider);
        builder.put("fi.melrivia.areena.appui.activity.AppUiViewModel", appUiViewModelProvider);
        builder.put("fi.melrivia.areena.viewmodels.CookieConsentViewModel", cookieConsentViewModelProvider);
        builder.put("fi.melrivia.areena.viewmodels.DeviceTokenLoginViewModel", deviceTokenLoginViewModelProvider);
        builder.put("fi.melrivia.areena.ui.tutorial.LoginTutorialViewModel", loginTutorialViewModelProvider);
        builder.put("fi.melrivia.areena.ui.login.LoginViewModel", loginViewModelProvider);
        builder.put("fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel", miniPlayerViewModelProvider);
        builder.put("fi.melrivia.areena.appui.fragment.ProfileViewModel", profileViewModelProvider);
        builder.put("fi.melrivia.areena.ui.search.SearchViewModel", searchViewModelProvider);
        builder.put("fi.melrivia.areena.settings.SettingsViewModel", settingsViewModelProvider);
        builder.put("fi.melrivia.areena.ui.splash.SplashViewModel", splashViewModelProvider);
        // Guava's buildOrThrow() throws IllegalArgumentException on a repeated key, so each class
        // name may appear only once.
        return builder.buildOrThrow();
    }

    /**
     * Builds a new view model on every get() call and keeps no instance, so two calls return two
     * distinct objects. The id chosen at construction fixes which class it builds.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AreenaComponent areenaComponent;

        public final ViewModelFactoryModule viewModelFactoryModule;

        /**
         * Picks the case in get(). Valid values run from 0 to 12.
         */
        public final int id;

        public SwitchingProvider(AreenaComponent areenaComponent,
                ViewModelFactoryModule viewModelFactoryModule, int id) {
            this.areenaComponent = areenaComponent;
            this.viewModelFactoryModule = viewModelFactoryModule;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")

        public final T get() {
            // Dependencies are fetched from the component's providers at the moment of each call.
            // Those providers' scoping therefore decides whether view models share an instance.
            switch (id) {
                case 0:
                    // Built with no arguments: nothing from the component or the handle is passed
                    // in.
                    return (T) new AppUiDetailsViewModel();

                case 1:
                    // It injects itself from the application graph.
                    return (T) new AppUiEpgViewModel();

                case 2:
                    return (T) new AppUiFragmentViewModel(
                        areenaComponent.currentUserProvider.get(),
                        areenaComponent.loginServiceProvider.get(),
                        areenaComponent.settingsServiceProvider.get(),
                        areenaComponent.appUiRepositoryProvider.get(),
                        areenaComponent.busProvider.get(),
                        areenaComponent.analyticsHelperProvider.get()
                    );

                case 3:
                    // The only case that reads the module's SavedStateHandle.
                    return (T) new AppUiViewModel(
                        this.viewModelFactoryModule.savedStateHandle,
                        areenaComponent.cookieConsentManagerProvider.get(),
                        areenaComponent.settingsServiceProvider.get(),
                        areenaComponent.analyticsHelperProvider.get(),
                        areenaComponent.currentUserProvider.get()
                    );

                case 4:
                    // The value from contextProvider is cast to Context before it is passed on. If
                    // the provider yields anything else, the cast throws ClassCastException.
                    return (T) new CookieConsentViewModel(
                        areenaComponent.cookieConsentManagerProvider.get(),
                        areenaComponent.languageProvider.get(),
                        (Context) areenaComponent.contextProvider.get()
                    );

                case 5:
                    return (T) new DeviceTokenLoginViewModel(
                        areenaComponent.loginServiceProvider.get()
                    );

                case 6:
                    return (T) new LoginTutorialViewModel(
                        areenaComponent.loginServiceProvider.get(),
                        areenaComponent.analyticsTrackerProvider.get()
                    );

                case 7:
                    return (T) new LoginViewModel(
                        areenaComponent.currentUserProvider.get(),
                        areenaComponent.loginServiceProvider.get(),
                        areenaComponent.languageProvider.get(),
                        areenaComponent.configurationManagerProvider.get()
                    );

                // The mini player and search view models inject themselves from the application
                // graph. A new ConfigurationLoader is made for each splash view model (case 12).
                case 8:
                    return (T) new MiniPlayerViewModel();

                case 9:
                    return (T) new ProfileViewModel(
                        areenaComponent.currentUserProvider.get(),
                        areenaComponent.settingsServiceProvider.get()
                    );

                case 10:
                    return (T) new SearchViewModel();

                case 11:
                    return (T) new SettingsViewModel(
                        areenaComponent.currentUserProvider.get(),
                        areenaComponent.loginApiServiceProvider.get()
                    );

                // The ConfigurationLoader is built by the application graph.
                case 12:
                    // ConnectivityChecker comes from its static INSTANCE rather than from the
                    // component, so every splash view model gets the same checker.
                    return (T) new SplashViewModel(
                        areenaComponent.loginServiceProvider.get(),
                        areenaComponent.analyticsHelperProvider.get(),
                        areenaComponent.cookieConsentManagerProvider.get(),
                        areenaComponent.configurationManagerProvider.get(),
                        this.viewModelFactoryModule.areenaComponent.provideConfigurationLoader(),
                        ConnectivityChecker.INSTANCE,
                        areenaComponent.apiClientConfigProvider.get()
                    );

                default:
                    // Reached only for an id outside 0 to 12. The error carries the offending id.
                    throw new AssertionError(id);
            }
        }
    }
}
