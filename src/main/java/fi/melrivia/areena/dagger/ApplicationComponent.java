/*
 * Injection interface listing the application-level targets: the Application, card and strip view
 * holders and adapters, the pager adapter, the cast controller, the list loader, the recycler
 * initializer and the scale detector. It inherits CoreInjector's inject overloads, so one
 * implementation covers both sets.
 */
package fi.melrivia.areena.dagger;

import app.ui.cardlist.InnerListAdapter;
import fi.melrivia.areena.AreenaApplication;
import fi.melrivia.areena.appui.AppUiListLoader;
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder;
import fi.melrivia.areena.appui.adapter.viewholder.StripViewHolder;
import fi.melrivia.areena.appui.fragment.adapter.BadgedAppUiPagerAdapter;
import fi.melrivia.areena.cast.CastController;
import fi.melrivia.areena.ui.RecyclerInitializer;
import fi.melrivia.areena.ui.view.ScaleDetector;

public interface ApplicationComponent extends CoreInjector {

    void inject(AreenaApplication areenaApplication);

    void inject(CardViewHolder cardViewHolder);

    void inject(StripViewHolder stripViewHolder);

    void inject(InnerListAdapter innerListAdapter);

    /**
     * Uses its own name instead of an inject overload, so callers must call it by this name.
     */
    void injectBadgedAppUiPagerAdapter(BadgedAppUiPagerAdapter adapter);

    void inject(StripViewHolder.StripAdapter stripAdapter);

    void inject(CastController castController);

    void inject(AppUiListLoader appUiListLoader);

    void injectRecyclerInitializer(RecyclerInitializer recyclerInitializer);

    void injectScaleDetector(ScaleDetector scaleDetector);
}
