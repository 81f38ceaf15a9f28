package fi.melrivia.areena.apiservices.service

import rx.Observable
import fi.melrivia.areena.model.MediaObject
import java.io.FileNotFoundException

class MediaObjectSelector(
    private val apiClientFactory: ApiClientFactory
) : (List<MediaObject>?) -> Observable<MediaObject> {

    /**
     * from the provided list of items selects item that contains subtitles if such exists
     * in the list; otherwise takes first item that contains no hardsubtitles, and if item
     * satisfying this condition were also not found, uses first list item.
     * If there exists item to be used and it contains playbackContext URL then item is updated
     * with the DRM properties obtained by analyzing KalturaPlaybackContext retrieved by
     * GET-ing the playbackContext URL
     *
     * @return Observable emitting selected [MediaObject] instance, or an error with
     *         [FileNotFoundException] when no item could be selected
     */
    override fun invoke(mediaObjects: List<MediaObject>?) : Observable<MediaObject> {
        // A null or empty list leaves mediaObject null, which ends in the FileNotFoundException
        // error.
        val mediaObject: MediaObject? = if (mediaObjects.isNullOrEmpty()) {
            null
        } else {
            // Priority is: first item with subtitles, then first item without hardsubtitle, then
            // the first item.
            mediaObjects.firstOrNull { !it.subtitles.isNullOrEmpty() }
                ?: mediaObjects.firstOrNull { it.hardsubtitle == null }
                ?: mediaObjects.first()
        }

        val playbackContextUrl = mediaObject?.playbackContextUrl
        // Without a playbackContext URL the item is emitted as selected, with no request and no
        // DRM set.
        if (mediaObject != null && !playbackContextUrl.isNullOrEmpty()) {
            return apiClientFactory
                .kalturaService
                .fetchPlaybackContext(playbackContextUrl)
                .o { kpcd ->
                    val cencSource = kpcd.sources?.firstOrNull()?.drm?.firstOrNull { drmData ->
                        drmData.scheme == "drm.WIDEVINE_CENC"
                    }
                    // fall back to any Widevine scheme
                    val drmSource = cencSource ?: kpcd.sources
                        ?.firstOrNull()
                        ?.drm
                        ?.firstOrNull { drmData ->
                            drmData.scheme?.startsWith("widevine", true) == true
                        }
                    // Only the first source's drm list is searched, and a WIDEVINE_CENC scheme
                    // wins over any scheme starting with "widevine" in any case.
                    if (drmSource != null) {
                        val licenseUrl = drmSource.licenseURL
                        val referer = HashMap<String, String>().apply {
                            // The Referer follows the test API flag, so test and production use
                            // different hosts.
                            this["Referer"] = if (apiClientFactory.apiClientConfigProvider.testApiEnabled) {
                                "https://service-test.example"
                            } else {
                                "https://service.example"
                            }
                        }

                        // The selected item is changed in place, so callers holding it also see
                        // the DRM.
                        mediaObject.drm = MediaObject.DRM(
                            licenseUrl,
                            "widevine",
                            referer
                        )
                    }
                    // Emitted even when no Widevine entry was found, then without DRM.
                    mediaObject
                }
                .z(rx.schedulers.Schedulers.io())
                .p(rx.android.schedulers.AndroidSchedulers.mainThread())
        }

        return if (mediaObject == null) {
            Observable.i(FileNotFoundException("no valid mediaobject found"))
        } else {
            rx.internal.util.l_2(mediaObject)
        }
    }
}
