/*
 * Builds a system share chooser for a media item. It composes a language-specific public URL, then
 * picks the title and body strings by series versus single item and by video versus audio. It also
 * attaches a broadcast PendingIntent, so ShareReceiver gets a tracking name for the chosen target.
 * A missing base URL, media info or id returns null instead of an intent.
 */
package fi.melrivia.areena.feature

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.yle.webtv.R
import fi.melrivia.areena.config.LanguageManager
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.receiver.ShareReceiver
import fi.melrivia.areena.util.ConfigStore
import timber.log.Timber
class ShareIntentFactory(
    private val configurationManager: ConfigStore,
    private val context: Context,
    private val languageProvider: LanguageManager
) {
    /**
     * Adds a slash only when one is missing, so joined segments get exactly one separator: "a/"
     * stays "a/" and "a" becomes "a/".
     */
    private fun String.appendTrailingSlash(): String {
        return if (endsWith('/')) this else "$this/"
    }

    /**
     * Lint's API check is silenced because the newer calls below sit behind SDK_INT guards.
     */
    @SuppressLint("NewApi")
    fun createShareIntent(mediaInfo: ICommonMediaInfo?): Intent? {
        val shareUrl = configurationManager.config.apiUrlConfig?.let { apiUrlConfig ->
            apiUrlConfig.getShareBaseUrl(languageProvider.languageCode)
        }
        val mediaInfoId = mediaInfo?.id
        // All three values must be present. The id is read into a local so the compiler can treat
        // it as non-null in the else branch.
        return if (shareUrl == null || mediaInfo == null || mediaInfoId == null) {
            Timber.d("Unable to create shareIntent. (shareUrl=$shareUrl mediaInfoNotNull=${mediaInfo != null} mediaInfoId=$mediaInfoId)")
            null
        } else {
            with(context) {
                val resources = resources
                // An unknown media type is handled as video.
                val isVideo = mediaInfo.isVideo ?: true
                // The path is base/[segment/]id. A video whose pointerType is "service" gets the
                // simulcast segment, and live audio that is not a webcast gets the radio-live
                // segment; anything else goes straight to the id. For example, base "b" and id "7"
                // for on-demand video give "b/7". The second appendTrailingSlash covers a segment
                // string that lacks a trailing slash.
                val externalShareUrl = shareUrl.appendTrailingSlash().let {
                    if (isVideo) {
                        if (mediaInfo.pointerType == "service") {
                            it + resources.getString(R.string.share_simulcast)
                        } else {
                            it
                        }
                    } else {
                        if (mediaInfo.isLive && !mediaInfo.isWebcast) {
                            it + resources.getString(R.string.share_radiolive)
                        } else {
                            it
                        }
                    }
                }.appendTrailingSlash().plus(mediaInfoId)

                // Each of the three branches below assigns all three values exactly once, which
                // the compiler enforces for these vals.
                val shareTitle: String
                val shareText: String
                val trackingString: String
                if (mediaInfo.seriesTitle != null) {
                    val title = mediaInfo.seriesTitle
                    // When the series and item titles match, the secondary title is used as the
                    // episode name, so the share title does not repeat the series name.
                    val episodeTitle = if (
                        mediaInfo.seriesTitle == mediaInfo.title
                    ) {
                        mediaInfo.secondaryTitle
                    } else {
                        mediaInfo.title
                    }

                    if (isVideo) {
                        shareTitle = resources.getString(
                            R.string.share_program_series_video_title,
                            episodeTitle,
                            title
                        )
                        shareText = resources.getString(
                            R.string.share_program_series_video_text,
                            externalShareUrl,
                            title
                        )
                        trackingString =
                            resources.getString(R.string.cs_share_episode_tv, mediaInfoId)
                    } else {
                        shareTitle = resources.getString(
                            R.string.share_program_series_audio_title,
                            episodeTitle,
                            title
                        )
                        shareText = resources.getString(
                            R.string.share_program_series_audio_text,
                            externalShareUrl,
                            title
                        )
                        trackingString =
                            resources.getString(R.string.cs_share_episode_radio, mediaInfoId)
                    }
                } else if (isVideo) {
                    // A missing title falls back to the generic watch string.
                    val title = mediaInfo.title ?: resources.getString(
                        R.string.share_program_watch
                    )
                    shareTitle =
                        resources.getString(R.string.share_program_single_video_title, title)
                    shareText = resources.getString(
                        R.string.share_program_single_video_text,
                        externalShareUrl
                    )
                    trackingString = resources.getString(R.string.cs_share_episode_tv, mediaInfoId)
                } else {
                    val title = mediaInfo.title ?: resources.getString(
                        R.string.share_program_listen
                    )
                    shareTitle =
                        resources.getString(R.string.share_program_single_audio_title, title)
                    shareText = resources.getString(
                        R.string.share_program_single_audio_text,
                        externalShareUrl
                    )
                    trackingString =
                        resources.getString(R.string.cs_share_episode_radio, mediaInfoId)
                }

                val shareIntent = Intent()
                // This is a plain-text send: the body carrying the URL goes in EXTRA_TEXT and the
                // title in EXTRA_SUBJECT.
                shareIntent.setAction(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                shareIntent.setType("text/plain")

                // Broadcast receiving the chosen share target for analytics
                val receiverIntent = Intent(context, ShareReceiver::class.java)
                receiverIntent.putExtra("share_analytics_name", trackingString)
                // FLAG_IMMUTABLE exists only from API 23, hence the guard. FLAG_UPDATE_CURRENT
                // lets the new tracking extra replace the one in an existing PendingIntent with
                // request code 0.
                var flags = PendingIntent.FLAG_UPDATE_CURRENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    flags = flags or PendingIntent.FLAG_IMMUTABLE
                }
                val sender = PendingIntent.getBroadcast(context, 0, receiverIntent, flags)

                // The createChooser overload with an IntentSender callback exists only from API
                // 22. Older devices get a chooser that does not report the chosen target.
                val chooserIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    Intent.createChooser(shareIntent, null, sender.intentSender)
                } else {
                    Intent.createChooser(shareIntent, null)
                }
                chooserIntent
            }
        }
    }
}
