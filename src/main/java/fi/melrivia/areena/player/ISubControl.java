/*
 * Declares subtitle listing, size change and switching for a player. changeToSubAtIndex defaults
 * to doing nothing, so implementers need not support switching.
 */
package fi.melrivia.areena.player;

import fi.melrivia.areena.model.ActiveSubtitle;
import fi.melrivia.areena.model.Subtitle;

import java.io.Serializable;
import java.util.List;

public interface ISubControl extends Serializable {
    List<Subtitle> getSubtitleList();
    List<ActiveSubtitle> getActiveSubtitleList();

    default void changeToSubAtIndex(int idx) {}
    int getActiveSubIndex();
    void changeSubtitleSize(int newSize);
}
