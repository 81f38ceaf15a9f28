/*
 * A singleton Dagger component built from SharedCommonModule that extends SharedCommonInjector and
 * adds injection into AreenaLoginService.
 */
package fi.melrivia.areena.areenacore.dagger

import dagger.Component
import fi.melrivia.areena.areenacore.service.AreenaLoginService
import fi.melrivia.areena.dagger.SharedCommonInjector
import fi.melrivia.areena.dagger.SharedCommonModule
import javax.inject.Singleton

@Singleton
@Component(modules = [(SharedCommonModule::class)]
)
interface AreenaCoreInjector : SharedCommonInjector {

    fun inject(loginService: AreenaLoginService)

}
