package fi.melrivia.areena.player.playlist;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PlaylistBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    private final PlayerPlaylistView playlistView;

    public PlaylistBottomSheetCallback(PlayerPlaylistView playlistView) {
        this.playlistView = playlistView;
    }

    // Hidden while the sheet is expanded (state 3)
    @Override
    public final void onStateChanged(View view, int state) {
        // 8 and 0 are View.GONE and View.VISIBLE, so every other state shows the overlay.
        this.playlistView.binding.playlistClickDragOverlay.setVisibility(state == BottomSheetBehavior.STATE_EXPANDED ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        PlayerPlaylistView playlistView = this.playlistView;
        int height = playlistView.getHeight();
        BottomSheetBehavior behavior = playlistView.getBehavior();
        // With height 1000, getPeekHeight() 200 and offset 0.5, the distance is 0.5 × 800 = 400. A null
        // behavior subtracts 0.
        float slideDistance = slideOffset * (height - (behavior != null ? behavior.getPeekHeight() : 0));
        // The squeeze is the collapsed quarter of the list plus the slide distance, truncated to int.
        playlistView.squeeze(
                (int) (playlistView.binding.playlistRecycler.getHeight() * playlistView.getPeekRatio() + slideDistance));
    }
}
