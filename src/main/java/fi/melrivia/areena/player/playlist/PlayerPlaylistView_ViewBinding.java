/*
 * Butter Knife view binding for PlayerPlaylistView: the constructor looks up the playlist recycler
 * and click overlay in a source view, which defaults to the target itself, and stores them in the
 * target's fields; unbind clears them again.
 */
package fi.melrivia.areena.player.playlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.PaginatingRecyclerView;

@SuppressWarnings("unchecked")
public class PlayerPlaylistView_ViewBinding implements Unbinder {
  private PlayerPlaylistView target;

  public PlayerPlaylistView_ViewBinding(PlayerPlaylistView target) {
    this(target, target);
  }

  public PlayerPlaylistView_ViewBinding(PlayerPlaylistView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.playlist_recycler, "field 'recyclerView'", PaginatingRecyclerView.class);
    target.clickOverlay = Utils.findRequiredView(source, R.id.playlist_click_overlay, "field 'clickOverlay'");
  }

  @Override
  public void unbind() {
    PlayerPlaylistView target = this.target;
    // a second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.clickOverlay = null;
  }
}
