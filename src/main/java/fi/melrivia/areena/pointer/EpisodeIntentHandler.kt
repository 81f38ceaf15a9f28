/*
 * Turns a pointer's fetched program view into an Intent and starts it. The constructor only builds
 * intentFlow from episodeInfoProvider. The fetch and the mapping run when getCoroutineScope()
 * subscribes, which also sets the loading flag and either starts the activity or logs the error.
 * The presentation string is matched without regard to case, and the first matching branch decides
 * whether the player or the details screen opens.
 */
package fi.melrivia.areena.pointer

import android.content.Context
import android.content.Intent
import androidx.activity.v_2
import rx.Observable
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.provider.ProgramCardProvider
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import javax.inject.Inject
import rx.internal.operators.h0_2

class EpisodeIntentHandler(
    pointer: AppUiPointer,
    isSimulcast: Boolean?,
    private val context: Context,
    private val navigationActions: AppNavigator
) : ScopeProvider {
    @Inject
    lateinit var episodeInfoProvider: ProgramCardProvider
    private val intentFlow: Observable<Intent>

    init {
        // This has to run before intentFlow is built, because that code reads the lateinit
        // episodeInfoProvider, and reading it while unset throws
        // UninitializedPropertyAccessException.
        v_2.H().o(this)

        intentFlow = episodeInfoProvider
                .fetchProgramViewByPointer(pointer)
                .z(rx.schedulers.Schedulers.io())
                .p(rx.android.schedulers.AndroidSchedulers.mainThread())
                .o {
                    timber.log.Timber.d("handleViewPointer() onNext() presentation %s", it.presentation)
                    // Branch order matters. A "live-view" goes to the player even when players is
                    // null, while a "series-view" or "program-view" that lacks its id falls
                    // through to the players check. For example, "series-view" with a null
                    // seriesId but players set opens the player.
                    val intent = when {
                        it.presentation.equals("live-view", ignoreCase = true) -> {
                            Intent(context, AreenaPlayerActivity::class.java).apply {
                                putExtra("extra_pointer_program_view", it)
                                putExtra("extra_is_simulcast", isSimulcast)
                            }
                        }
                        it.presentation.equals("series-view", ignoreCase = true) && it.seriesId != null -> {
                            Intent(context, AppUiActivity::class.java).apply {
                                putExtra("extra.details.id", it.seriesId)

                                // Restricts the intent to this app's own package.
                                `package` = context.packageName
                            }
                        }
                        it.presentation.equals("program-view", ignoreCase = true) && it.header?.labels?.itemId != null -> {
                            Intent(context, AppUiActivity::class.java).apply {
                                putExtra("extra.details.id", it.header?.labels?.itemId)

                                `package` = context.packageName
                            }
                        }
                        it.players != null -> {
                            Intent(context, AreenaPlayerActivity::class.java).apply {
                                putExtra("extra_pointer_program_view", it)
                            }
                        }
                        else -> {
                            // Reached when no branch above matches, for example a "program-view"
                            // with no header label itemId and null players.
                            throw Exception(
                                "Unhandled programView presentation type ${it.presentation}"
                            )
                        }
                    }
                    intent
                }
    }

    /**
     * Each call subscribes to intentFlow again. The loading flag is cleared in both callbacks
     * before the activity starts or the error is logged.
     */
    override fun getCoroutineScope() =
            intentFlow.lift(h0_2<Intent> { navigationActions.setLoading(true) })
                .subscribe({ navigationActions.setLoading(false); navigationActions.startActivity(it) }, { navigationActions.setLoading(false); navigationActions.logError("Failed to handle View pointer", it) })
}
