/*
 * Handles a context switch on the given view model by logging a development analytics event and
 * then asking the contextual service to switch.
 */
package fi.melrivia.areena.appui.activity

import fi.melrivia.areena.service.ContextualService

class ContextSwitchHandler(model: AppUiViewModel?) : kotlin.jvm.internal.i_2(
    1,
    model,
    AppUiViewModel::class.java,
    "switchContextFromMediaContextSwitch",
    "switchContextFromMediaContextSwitch(Lfi/melrivia/areena/service/ContextualService\$ContextType;)V"
), Function1<ContextualService.ContextType, Unit> {

    override fun invoke(contextType: ContextualService.ContextType) {
        val receiver = this.receiver as AppUiViewModel
        val tv = ContextualService.ContextType.TV
        val analytics = receiver.analyticsHelper
        // Only TV sends the first event and every other context type sends the second; either way
        // the switch follows the event.
        if (contextType == tv) {
            analytics.sendDevelopmentEvent("podcasts.frontpage-tv-button")
        } else {
            analytics.sendDevelopmentEvent("tv.frontpage-podcasts-button")
        }
        receiver.contextualService.switchCurrentContext(contextType)
    }
}
