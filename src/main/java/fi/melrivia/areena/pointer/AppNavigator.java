/*
 * Contract for UI actions: showing cards, opening intents, URLs, deep links and pages, starting
 * activities, playback, a loading flag and error logging.
 */
package fi.melrivia.areena.pointer;

import android.content.Intent;

import fi.melrivia.areena.appui.model.AppUiPointer;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.MediaPlayerCombo;

public interface AppNavigator {

    void showCard(ViewModelCard card);

    void openIntent(Intent intent);

    void openUrl(String url);

    void openDeepLink(String deepLink);

    void logError(String message, Throwable error);

    void startActivity(Intent intent);

    void playCombo(MediaPlayerCombo combo, AppUiPointer pointer);

    void openPage(String pageId);

    /**
     * Three booleans sit side by side, so callers must keep their order exactly.
     */
    void playMedia(String mediaId, boolean autoPlay, boolean fullscreen, boolean resume, int position);

    void setLoading(boolean loading);
}
