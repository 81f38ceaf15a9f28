package fi.melrivia.areena.dagger;

import app.ui.cardlist.InnerListAdapter;
import fi.melrivia.areena.AreenaApplication;
import app.ui.controls.MediaControllerView;
import fi.melrivia.areena.appui.AppUiListLoader;
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder;
import fi.melrivia.areena.appui.adapter.viewholder.HistoryProgressViewHolder;
import fi.melrivia.areena.appui.adapter.viewholder.StripViewHolder;
import fi.melrivia.areena.appui.fragment.adapter.BadgedAppUiPagerAdapter;
import fi.melrivia.areena.cast.CastController;
import fi.melrivia.areena.cast.CastPlaybackQueue;
import fi.melrivia.areena.player.playlist.BasePlaylistManager;
import fi.melrivia.areena.player.playlist.PlaylistManager;
import fi.melrivia.areena.ui.RecyclerInitializer;
import fi.melrivia.areena.ui.view.ScaleDetector;

/**
 * Injection entry points, one per target type. Overloads resolve by the argument's static type, so
 * passing a supertype picks another method or fails to compile.
 */
public interface ApplicationComponent extends CoreInjector {

    void inject(AreenaApplication areenaApplication);

    void inject(CardViewHolder cardViewHolder);

    void inject(StripViewHolder stripViewHolder);

    void inject(InnerListAdapter innerListAdapter);

    void inject(BasePlaylistManager.PlaylistAdapter playlistAdapter);

    /**
     * Named inject2, so callers must use this name; an inject call with this argument would not
     * reach it.
     */
    void inject2(PlaylistManager playlistManager);

    void inject(HistoryProgressViewHolder historyProgressView);

    void inject(MediaControllerView mediaControllerView);

    void inject2(BadgedAppUiPagerAdapter adapter);

    void inject(StripViewHolder.StripAdapter stripAdapter);

    void inject(CastController castController);

    void inject(CastPlaybackQueue queue);

    void inject(AppUiListLoader appUiListLoader);

    /**
     * Distinct names here sidestep overload selection entirely.
     */
    void injectRecyclerInitializer(RecyclerInitializer recyclerInitializer);

    void injectScaleDetector(ScaleDetector scaleDetector);
}
