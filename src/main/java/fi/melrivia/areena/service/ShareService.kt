/*
 * Builds Android share chooser intents for a media item or a package card. Each link joins the
 * language-specific share base URL, an optional section segment from string resources and the item
 * id, with one slash between parts. Subject, text and an analytics name are chosen by series
 * versus single program and by video versus audio. createIntent wraps an ACTION_SEND intent in a
 * chooser and adds a copy-to-clipboard entry. From API 22 it also passes a PendingIntent to
 * ShareReceiver that carries the analytics name.
 */
package fi.melrivia.areena.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.feature.CopyToClipboardActivity
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.receiver.ShareReceiver
import fi.melrivia.areena.sharedCommon.R
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ShareService @Inject constructor(
    private val apiUrlConfig: ApiUrlConfig?,
    @Named("sharedContext") private val context: Context,
    @Named("language") private val language: Provider<String>
) {

    companion object {
        const val SHARE_ANALYTICS_NAME = "share_analytics_name"
    }

    fun createShareIntent(mediaInfo: ICommonMediaInfo?): Intent? {
        val shareBaseUrl = apiUrlConfig?.getShareBaseUrl(language.get())
        // Returns null when there is no config, no share URL for the language, or no media id.
        if (shareBaseUrl == null || mediaInfo?.id == null) {
            return null
        }
        val res = context.resources

        // A null isVideo is treated as video.
        val isVideo = mediaInfo.isVideo ?: true

        var baseUrl = shareBaseUrl.ensureEndsInSlash()

        // Video items get the simulcast segment only for "service" pointers, and audio items get
        // the radio-live segment only when live and not a webcast; otherwise no segment is added.
        if (isVideo) {
            if (mediaInfo.pointerType == "service") {
                baseUrl += res.getString(R.string.share_simulcast)
            }
        } else {
            if (mediaInfo.isLive && !mediaInfo.isWebcast) {
                baseUrl += res.getString(R.string.share_radiolive)
            }
        }
        // Adds the slash after an appended segment; with no segment this changes nothing, since
        // the base already ends in one. For example, base "b" becomes "b/", then "b/" plus the
        // segment plus "/", then the id.
        baseUrl = baseUrl.ensureEndsInSlash()

        val fullUrl = baseUrl + mediaInfo.id

        val sub: String
        val text: String
        val analyticsName: String

        if (mediaInfo.seriesTitle != null) {
            // from series
            val series = mediaInfo.seriesTitle
            // When the series and program titles match, the secondary title is used so the subject
            // doesn't repeat the series name.
            val title = if (mediaInfo.seriesTitle == mediaInfo.title) mediaInfo.secondaryTitle else mediaInfo.title
            if (isVideo) {
                sub = res.getString(R.string.share_program_series_video_title, title, series)
                text = res.getString(R.string.share_program_series_video_text, fullUrl, series)
            } else {
                sub = res.getString(R.string.share_program_series_audio_title, title, series)
                text = res.getString(R.string.share_program_series_audio_text, fullUrl, series)
            }
        } else {
            // single program
            if (isVideo) {
                sub = res.getString(R.string.share_program_single_video_title, mediaInfo.title)
                text = res.getString(R.string.share_program_single_video_text, fullUrl)
            } else {
                sub = res.getString(R.string.share_program_single_audio_title, mediaInfo.title)
                text = res.getString(R.string.share_program_single_audio_text, fullUrl)
            }
        }

        // The analytics name is a TV or radio format string filled with the media id.
        analyticsName = res.getString(if (isVideo) R.string.cs_share_episode_tv else R.string.cs_share_episode_radio, mediaInfo.id)

        return createIntent(sub, text, analyticsName)
    }

    fun createShareIntentForPackage(packageCard: ViewModelCard): Intent? {
        val shareBaseUrl = apiUrlConfig?.getShareBaseUrl(language.get())
        // Cards that aren't packages, and a missing base URL, yield null.
        if (shareBaseUrl == null || !packageCard.isPackage) {
            return null
        }
        val res = context.resources

        val title = packageCard.title
        val baseUrl = shareBaseUrl.ensureEndsInSlash() + res.getString(R.string.share_package)
        val analyticsName = res.getString(R.string.cs_share_package, packageCard.id)

        // The package card's title becomes the subject, and the text is only the link.
        return createIntent(title, baseUrl.ensureEndsInSlash() + packageCard.id, analyticsName)
    }

    private fun String.ensureEndsInSlash(): String {
        // "a" becomes "a/", and "a/" is returned unchanged.
        return if (lastOrNull() == '/') this else "$this/"
    }

    private fun createIntent(subject: String?, text: String, analyticsName: String): Intent {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        shareIntent.type = "text/plain"

        // Explicit broadcast to ShareReceiver that carries the analytics name for the share.
        val intent = Intent(context, ShareReceiver::class.java)
        intent.putExtra(SHARE_ANALYTICS_NAME, analyticsName)

        // FLAG_IMMUTABLE is only available from API 23
        val pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)

        // The IntentSender overload of createChooser exists from API 22, so earlier versions get
        // no chosen-target broadcast.
        val intentSend = if (Build.VERSION.SDK_INT >= 22) {
            Intent.createChooser(shareIntent, null, pi.intentSender)
        } else {
            Intent.createChooser(shareIntent, null)
        }
        // The app's own copy-link activity is offered beside the other apps.
        intentSend.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(context, CopyToClipboardActivity::class.java).putExtra("text_to_copy", text)))
        // The chooser is returned unstarted, and the caller launches it.
        return intentSend
    }
}
