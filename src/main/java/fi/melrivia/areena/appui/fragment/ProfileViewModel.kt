/*
 * Derives cold flows from CurrentUser.loginResponseFlow: whether someone is logged in, the user's
 * initials, and the profile menu items. Each derived flow is a small Flow class whose collect
 * subscribes to its source with a wrapping FlowCollector that maps each value before emitting it.
 * Nothing runs until something collects, and each collector runs its own chain. Menu items are
 * chained after loggedInFlow, so a new list is built every time the login state emits.
 */
package fi.melrivia.areena.appui.fragment

import androidx.lifecycle.ViewModel
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.model.LoginResponse
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileViewModel(
    currentUser: CurrentUser,
    contextualService: ContextualService,
) : ViewModel() {
    private val service = contextualService

    val userFlow = currentUser.loginResponseFlow
    val loggedInFlow = LoggedInFlow(userFlow)
    val initialsFlow = InitialsFlow(userFlow)
    val menuItemsFlow = MenuItemsFlow(loggedInFlow, this)

    class LoggedInFlow(private val source: Flow<LoginResponse?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            source.collect(LoggedInCollector(collector))

        class LoggedInCollector(private val collector: FlowCollector<Boolean>) :
            FlowCollector<LoginResponse?> {
            // Maps a non-null LoginResponse to true and null to false.
            override suspend fun emit(value: LoginResponse?) = collector.emit(value != null)
        }
    }

    class InitialsFlow(private val source: Flow<LoginResponse?>) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) =
            source.collect(InitialsCollector(collector))

        class InitialsCollector(private val collector: FlowCollector<String?>) :
            FlowCollector<LoginResponse?> {
            override suspend fun emit(value: LoginResponse?) =
                collector.emit(value?.initials)
        }
    }

    class MenuItemsFlow(
        private val source: Flow<Boolean>,
        private val model: ProfileViewModel
    ) : Flow<List<AppUiMenuChild>> {
        override suspend fun collect(collector: FlowCollector<List<AppUiMenuChild>>) =
            source.collect(MenuItemsCollector(collector, model))

        class MenuItemsCollector(
            private val collector: FlowCollector<List<AppUiMenuChild>>,
            private val model: ProfileViewModel
        ) : FlowCollector<Boolean> {
            // The loggedIn value is not read; each emission rebuilds the list from the current
            // context and Utils.appConfig, using the TV config when isTvContext() is true and the
            // radio config otherwise. Only "profile" children of type navigator or activator are
            // kept, and a null config gives an empty list.
            override suspend fun emit(loggedIn: Boolean) {
                val isTv = model.service.isTvContext()
                val config = Utils.appConfig
                val appUiConfig =
                    if (isTv) config.appUiConfigTv else config.appUiConfigRadio
                val items = appUiConfig?.getAllChildrenFiltered("profile")
                    ?.filter { it.type == "navigator" || it.type == "activator" }
                    ?: listOf()

                collector.emit(items)
            }
        }
    }
}
