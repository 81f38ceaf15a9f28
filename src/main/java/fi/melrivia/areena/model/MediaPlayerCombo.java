/*
 * Pairs a program's media info with its players and picks the player to use. getPreferredPlayer
 * passes Players a live flag taken from the media info, and the playlist, recommendations and item
 * id lookups all go through that choice. These accessors return null when the players, the chosen
 * player or its item are absent. Instances come only from the from factories; the ProgramView one
 * uses the header card as the media info.
 */
package fi.melrivia.areena.model;

import fi.melrivia.areena.appui.model.AppUiPointer;
import fi.melrivia.areena.appui.model.Player;
import fi.melrivia.areena.appui.model.Players;
import fi.melrivia.areena.appui.model.ProgramView;
import fi.melrivia.areena.appui.model.ViewModelCard;

import java.io.Serializable;

public class MediaPlayerCombo implements Serializable {
    private final ICommonMediaInfo mediaInfo;
    private final Players players;

    private MediaPlayerCombo(final ICommonMediaInfo mediaInfo, final Players players) {
        this.mediaInfo = mediaInfo;
        this.players = players;
    }

    public static MediaPlayerCombo from(final ICommonMediaInfo mediaInfo, final Players players) {
        return new MediaPlayerCombo(mediaInfo, players);
    }

    /**
     * The header card is used as the media info, so its isLive value decides the preferred player.
     */
    public static MediaPlayerCombo from(final ProgramView programView) {
        ViewModelCard header = programView.getHeader();
        return from(header, programView.getPlayers());
    }

    public Player getLivePlayer() {
        return hasLivePlayer() ? this.players.getLive() : null;
    }

    public ICommonMediaInfo getMediaInfo() {
        return this.mediaInfo;
    }

    public Player getOnDemandPlayer() {
        return hasOnDemandPlayer() ? this.players.getOnDemand() : null;
    }

    /**
     * Returns null when no player is preferred or that player has no item.
     */
    public String getPlayerItemId() {
        Player preferredPlayer = getPreferredPlayer();
        if (preferredPlayer == null || preferredPlayer.getItem() == null) {
            return null;
        }
        return preferredPlayer.getItem().getId();
    }

    public Players getPlayers() {
        return this.players;
    }

    public AppUiPointer getPlaylist() {
        if (getPreferredPlayer() != null) {
            return getPreferredPlayer().getPlaylistSource();
        }
        return null;
    }

    public AppUiPointer getRecommendations() {
        if (getPreferredPlayer() != null) {
            return getPreferredPlayer().getRecommendationsSource();
        }
        return null;
    }

    public boolean hasLivePlayer() {
        return this.players != null && this.players.hasLive();
    }

    public boolean hasOnDemandPlayer() {
        return this.players != null && this.players.hasOnDemand();
    }

    /**
     * True only when a live player exists and Objects.equals matches it with the preferred one; a
     * live media info with no live player gives false.
     */
    public boolean isUsingLivePlayer() {
        return getLivePlayer() != null && java.util.Objects.equals(getPreferredPlayer(), getLivePlayer());
    }

    public String toString() {
        return "MediaPlayerCombo{mediaInfo=" + this.mediaInfo + ", players=" + this.players + '}';
    }

    /**
     * A missing media info is treated as not live, so false is passed to Players; missing players
     * give null.
     */
    public Player getPreferredPlayer() {
        boolean live = this.mediaInfo != null && this.mediaInfo.isLive();
        return this.players != null ? this.players.getPreferredPlayer(live) : null;
    }
}
