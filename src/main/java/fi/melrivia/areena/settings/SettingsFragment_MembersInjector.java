/*
 * Fills the dependency fields of a SettingsFragment from eleven Dagger providers. The providers
 * are stored at construction, either directly or through create, and are not called until
 * injectMembers runs. Each injectMembers call then asks every provider for a value with get and
 * writes it into the fragment through a matching static helper. Five of the values are plain
 * strings told apart only by their @Named qualifiers, so the order of the constructor arguments
 * decides which string lands in which field. The helpers assign the fields directly, so those
 * fields must be visible from this package.
 */
package fi.melrivia.areena.settings;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import fi.melrivia.areena.interfaces.IAppInfo;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.util.ConfigurationManager;
import fi.melrivia.areena.util.RecentSearches;

import javax.inject.Named;
import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {

    /**
     * The five String providers share one type, so only their position in the argument list keeps
     * them apart; swapping two of them still compiles but puts, say, the model into the
     * manufacturer field.
     */
    private final Provider<String> versionStringProvider;
    private final Provider<String> manufacturerProvider;
    private final Provider<String> modelProvider;
    private final Provider<String> releaseVersionProvider;
    private final Provider<String> configNameProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<AbstractLoginService> loginServiceProvider;
    private final Provider<CurrentUser> currentUserProvider;
    private final Provider<IAppInfo> appInfoProvider;
    private final Provider<RecentSearches> recentSearchesProvider;
    private final Provider<ConfigurationManager> configurationManagerProvider;

    /**
     * Only stores the providers; no dependency is built here, so construction cannot fail on a
     * missing or broken binding.
     */
    public SettingsFragment_MembersInjector(
            Provider<String> versionStringProvider,
            Provider<String> manufacturerProvider,
            Provider<String> modelProvider,
            Provider<String> releaseVersionProvider,
            Provider<String> configNameProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<AbstractLoginService> loginServiceProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<IAppInfo> appInfoProvider,
            Provider<RecentSearches> recentSearchesProvider,
            Provider<ConfigurationManager> configurationManagerProvider) {
        this.versionStringProvider = versionStringProvider;
        this.manufacturerProvider = manufacturerProvider;
        this.modelProvider = modelProvider;
        this.releaseVersionProvider = releaseVersionProvider;
        this.configNameProvider = configNameProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.loginServiceProvider = loginServiceProvider;
        this.currentUserProvider = currentUserProvider;
        this.appInfoProvider = appInfoProvider;
        this.recentSearchesProvider = recentSearchesProvider;
        this.configurationManagerProvider = configurationManagerProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor, which it calls unchanged.
     */
    public static MembersInjector<SettingsFragment> create(
            Provider<String> versionStringProvider,
            Provider<String> manufacturerProvider,
            Provider<String> modelProvider,
            Provider<String> releaseVersionProvider,
            Provider<String> configNameProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<AbstractLoginService> loginServiceProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<IAppInfo> appInfoProvider,
            Provider<RecentSearches> recentSearchesProvider,
            Provider<ConfigurationManager> configurationManagerProvider) {
        return new SettingsFragment_MembersInjector(
                versionStringProvider,
                manufacturerProvider,
                modelProvider,
                releaseVersionProvider,
                configNameProvider,
                sharedPreferencesProvider,
                loginServiceProvider,
                currentUserProvider,
                appInfoProvider,
                recentSearchesProvider,
                configurationManagerProvider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        // Values are fetched at injection time, so whether two fragments share an instance depends
        // on each provider's scope. Fields are written in this fixed order, so if one get throws,
        // the fields before it are already set and the ones after it stay untouched.
        injectVersionString(instance, versionStringProvider.get());
        injectManufacturer(instance, manufacturerProvider.get());
        injectModel(instance, modelProvider.get());
        injectReleaseVersion(instance, releaseVersionProvider.get());
        injectConfigName(instance, configNameProvider.get());
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
        injectLoginService(instance, loginServiceProvider.get());
        injectCurrentUser(instance, currentUserProvider.get());
        injectAppInfo(instance, appInfoProvider.get());
        injectRecentSearches(instance, recentSearchesProvider.get());
        injectConfigurationManager(instance, configurationManagerProvider.get());
    }

    @Named("versionString")
    public static void injectVersionString(SettingsFragment instance, String versionString) {
        instance.versionString = versionString;
    }

    @Named("manufacturer")
    public static void injectManufacturer(SettingsFragment instance, String manufacturer) {
        instance.manufacturer = manufacturer;
    }

    @Named("model")
    public static void injectModel(SettingsFragment instance, String model) {
        instance.model = model;
    }

    @Named("releaseVersion")
    public static void injectReleaseVersion(SettingsFragment instance, String releaseVersion) {
        instance.releaseVersion = releaseVersion;
    }

    @Named("configName")
    public static void injectConfigName(SettingsFragment instance, String configName) {
        instance.configName = configName;
    }

    /**
     * The remaining helpers carry no qualifier because each of their types appears only once among
     * the injected values.
     */
    public static void injectSharedPreferences(SettingsFragment instance,
            SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectLoginService(SettingsFragment instance,
            AbstractLoginService loginService) {
        instance.loginService = loginService;
    }

    public static void injectCurrentUser(SettingsFragment instance, CurrentUser currentUser) {
        instance.currentUser = currentUser;
    }

    public static void injectAppInfo(SettingsFragment instance, IAppInfo appInfo) {
        instance.appInfo = appInfo;
    }

    public static void injectRecentSearches(SettingsFragment instance,
            RecentSearches recentSearches) {
        instance.recentSearches = recentSearches;
    }

    public static void injectConfigurationManager(SettingsFragment instance,
            ConfigurationManager configurationManager) {
        instance.configurationManager = configurationManager;
    }
}
