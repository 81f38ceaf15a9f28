/*
 * Holds the card, program view and players that pass through the loading chain, with value
 * equality over all three. Card is the only mutable field, and CardAssigner writes it after
 * creation.
 */
package fi.melrivia.areena.ui.activity.player

import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard

class PlayerDataContainer(var card: ViewModelCard?, val programView: ProgramView?, val players: Players?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerDataContainer) return false

        if (card != other.card) return false
        if (programView != other.programView) return false
        if (players != other.players) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field adds its hash, or 0 for null, after multiplying by 31. Changing card
        // therefore changes the hash of a container already stored as a set element or map key.
        var result = card?.hashCode() ?: 0
        result = 31 * result + (programView?.hashCode() ?: 0)
        result = 31 * result + (players?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DataContainer(card=$card, programView=$programView, players=$players)"
    }
}
