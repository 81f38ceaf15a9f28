package fi.melrivia.areena.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import fi.melrivia.areena.settings.SettingsActivity;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity;

import timber.log.Timber;

import zendesk.configurations.Configuration;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Support;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.ViewArticleActivity;

public class NavigationUtil {

    /**
     * Set to false on intents for the app's own scheme.
     */
    public static final String EXTRA_EXTERNAL_LINK = "extra_external_link";

    /**
     * Opens provided url in a custom tab or in AreenaWebViewActivity.
     *
     * @param context      Context to be used
     * @param title        Title to be passed into Intent to show in new Activity
     * @param url          Url to load
     * @param useCustomTab Whether to open the url in a custom tab
     */
    public static void startWebviewActivity(Context context, String title, String url, boolean useCustomTab) {
        // In the custom tab path, a missing browser shows an error dialog instead of throwing.
        if (useCustomTab) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            int toolbarColor = ContextCompat.getColor(context, R.color.actionbarcolor);
            builder.setToolbarColor(toolbarColor);
            builder.setShowTitle(true);
            builder.enableUrlBarHiding();
            CustomTabsIntent customTabsIntent = builder.build();
            try {
                // Uri.parse does not validate the string. launchUrl throws
                // ActivityNotFoundException when no installed app can handle the URL.
                customTabsIntent.launchUrl(context, Uri.parse(url));
            } catch (ActivityNotFoundException e) {
                Utils.INSTANCE.showErrorDialog(context, context.getString(R.string.no_app_installed_that_can_open_link), false, null, null);
            }
        } else {
            // An explicit component means only AreenaWebViewActivity receives this intent. The
            // extra keys must match what that activity reads. This startActivity call is not
            // wrapped in a try.
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context, AreenaWebViewActivity.class));
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("loading_spinner_auto_hide", true);
            context.startActivity(intent);
        }
    }

    /**
     * Starts AreenaWebViewActivity which opens provided url.
     *
     * @param context Context to be used
     * @param title   Title to be passed into Intent to show in new Activity
     * @param url     Url to load
     */
    public static void startAreenaWebviewActivity(Context context, String title, String url) {
        // Same intent as the non-custom-tab path of startWebviewActivity, but without the
        // loading_spinner_auto_hide extra.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, AreenaWebViewActivity.class));
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Starts SettingsActivity.
     *
     * @param context Context to be used
     */
    public static void startSettingsActivity(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, SettingsActivity.class));
        context.startActivity(intent);
    }

    /**
     * Handles non web scheme Uri which don't have http:// OR https:// scheme.
     * Handles also Areena schemes and handles those in this same application.
     *
     * @param context Context to be used
     * @param url     String to be parsed to Uri
     */
    public static void handleNonWebSchemeUri(Context context, String url) {
        Timber.d("handleNonWebSchemeUri() url: %s", url);
        // A null or empty url does nothing and shows no error.
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                // Links using the app's own scheme are restricted to this package, so no other
                // installed app that registers the same scheme receives them.
                if (context.getString(R.string.yleareena_scheme).equals(uri.getScheme())) {
                    intent.setPackage(context.getPackageName());
                    intent.putExtra(EXTRA_EXTERNAL_LINK, false);
                }

                // Other schemes go to whichever app the system resolves. Only
                // ActivityNotFoundException is caught.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Utils.INSTANCE.showErrorDialog(context, context.getString(R.string.no_app_installed_that_can_open_link), false, null, null);
            }
        }
    }

    /**
     * Shows Zendesk help screen with an anonymous identity and the preferred locale.
     *
     * @param context            Context to be used
     * @param zendeskEndPointUrl Zendesk endpoint url
     */
    public static void showZendeskHelpActivity(Context context, String zendeskEndPointUrl) {

        // Initialisation runs on every call, in this order: Zendesk, then the anonymous identity,
        // then Support built from the Zendesk instance.
        Zendesk.INSTANCE.init(context, zendeskEndPointUrl, Utils.INSTANCE.getAppInfo().getZendeskAppId(), Utils.INSTANCE.getAppInfo().getZendeskClientId());
        AnonymousIdentity identity = new AnonymousIdentity();
        Zendesk.INSTANCE.setIdentity(identity);
        Support.INSTANCE.init(Zendesk.INSTANCE);

        // The locale override is set before the help center is shown, so it applies to that
        // screen.
        java.util.Locale locale = LocaleCorrector.INSTANCE.getPreferredLocale(context);
        Support.INSTANCE.setHelpCenterLocaleOverride(locale);

        // The contact button is hidden on both the help center list and the article screen.
        Configuration helpCenterConfig = HelpCenterActivity.builder()
                .withContactUsButtonVisible(false)
                .withCategoriesCollapsed(true)
                .config();

        Configuration articleConfig = ViewArticleActivity.builder()
                .withContactUsButtonVisible(false)
                .config();

        // Show the activity with our options
        HelpCenterActivity.builder()
                .show(context, helpCenterConfig, articleConfig);
    }
}
