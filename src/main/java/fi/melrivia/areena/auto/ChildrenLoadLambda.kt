package fi.melrivia.areena.auto

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import fi.melrivia.areena.appui.model.AppUiConfig
import app.appui.Page

class ChildrenLoadLambda(
  private val service: AreenaMediaBrowserService,
  private val parentId: String,
  private val result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
) : Function1<AppUiConfig, rx.Observable<Pair<Page<*>?, Page<*>?>>> {
  /**
   * The config is unused. The parent is looked up by media id among the cached root items.
   */
  override fun invoke(config: AppUiConfig): rx.Observable<Pair<Page<*>?, Page<*>?>> {
      //find the parent card from the previously loaded rootItems
      val parentCardItem = service.rootItems.firstOrNull { it.description.mediaId == parentId }

        //source url of the parent card, empty if the card was not found
      val parentCardItemUrl = parentCardItem
          ?.description?.extras?.getString("source_url") ?: ""

        //parent card found but access to it is not allowed
        if(parentCardItem != null &&
          !service.isAccessAllowed(parentCardItem, result)){
              // When access is denied, this returns here and no cards are fetched.
              return rx.Observable.empty()
        }

      // An unknown parent still triggers a fetch, using an empty source URL.
      return rx.Observable.zip(
              service.areenaApiService.createApiService()
                .fetchCardsFromUrl(parentCardItemUrl, -1),
                AreenaMediaBrowserService.observeLoginState(service),
                PairMaker::invoke)
  }
}
