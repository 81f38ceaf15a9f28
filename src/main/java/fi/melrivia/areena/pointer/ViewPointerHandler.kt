/*
 * Turns a view pointer into an Intent by fetching its ProgramView and choosing between the player
 * and the details screen. The constructor injects dependencies and assembles the chain, but
 * nothing is fetched until handle subscribes. handle then shows a spinner, starts the resulting
 * activity on the main thread and reports any failure through navigationActions.
 */
package fi.melrivia.areena.pointer

import android.content.Context
import android.content.Intent
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class ViewPointerHandler(pointer: AppUiPointer, isSimulcast: Boolean?, val context: Context, val navigationActions: NavigationActions) : PointerHandler {

    @Inject
    lateinit var episodeInfoProvider: EpisodeInfoProvider

    private var observable: Observable<Intent>

    init {
        // Must run before the next statement, because episodeInfoProvider is lateinit and reading
        // it uninitialised throws.
        AppComponentProvider.appComponent.inject(this)
        // The lookup runs on the io scheduler and the mapping on the main thread. An exception
        // thrown while mapping reaches the error callback in handle.
        observable = episodeInfoProvider.getProgramViewFromPointer(pointer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<Intent> { programView -> handleProgramViewByType(programView, isSimulcast, context) }
    }

    override fun handle(): Subscription {
        // The spinner is turned on at subscription and turned off on both the success and error
        // paths.
        return observable.doOnSubscribe { navigationActions.showSpinner(true) }.subscribe({ intent ->
            navigationActions.showSpinner(false)
            navigationActions.startActivity(intent)
        }, { error ->
            navigationActions.onError(error, "Failed to handle View pointer")
            navigationActions.showSpinner(false)
        })
    }

    /**
     * Branch order decides the target. live-view always opens the player. Series and program views
     * go to details only when they have an id, and any other view with players opens the player
     * without the simulcast extra. For example, a program-view lacking itemId but having players
     * opens the player.
     */
    private fun handleProgramViewByType(programView: ProgramView, isSimulcast: Boolean?, context: Context): Intent {
        Timber.d("handleViewPointer() onNext() presentation %s", programView.presentation)
        val intent: Intent
        if (programView.presentation.equals("live-view", ignoreCase = true)) {
            intent = Intent(context, AreenaPlayerActivity::class.java)
            intent.putExtra("extra_pointer_program_view", programView)
            intent.putExtra("extra_is_simulcast", isSimulcast)
        } else if (programView.presentation.equals("series-view", ignoreCase = true) && programView.seriesId != null) { // 1) Redirect to series details view
            intent = Intent(context, AppUiActivity::class.java)
            intent.putExtra(EXTRA_DETAILS_ID, programView.seriesId)
            intent.setPackage(context.packageName)
        } else if (programView.presentation.equals("program-view", ignoreCase = true) && programView.header?.labels?.itemId != null) { // 2) Redirect to program details view
            intent = Intent(context, AppUiActivity::class.java)
            intent.putExtra(EXTRA_DETAILS_ID, programView.header?.labels?.itemId)
            intent.setPackage(context.packageName)
        } else if (programView.players != null) {
            intent = Intent(context, AreenaPlayerActivity::class.java)
            intent.putExtra("extra_pointer_program_view", programView)
        } else {
            // Thrown inside map, so it surfaces as onError and the spinner is hidden.
            throw Exception("Unhandled programView presentation type ${programView.presentation}")
        }
        return intent
    }

    companion object {
        /**
         * Intent extra key that carries the series or program id to AppUiActivity.
         */
        const val EXTRA_DETAILS_ID = "extra.details.id"
    }
}
