/*
 * Binds one Song to a row of three text views: the title, the formatted time and the performer.
 * setSong stores the song, sets a dirty bit and requests a rebind. executeBindings later copies
 * the song's values into the views and hides the performer view when the performer is null. The
 * dirty bits are shared between the setters and executeBindings, and every read and write of them
 * happens under the instance lock.
 */
package fi.melrivia.areena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LastPlayedListItemBindingImpl extends LastPlayedListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LastPlayedListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 4-slot array: slot 0 is the LinearLayout and
        // slots 1 to 3 are the tagged text views. sViewsWithIds is null, so no view is found by id
        // instead of by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LastPlayedListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, which agrees with onFieldChange always returning false:
        // nothing inside the song is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags that mapBindings used to locate each view are cleared once the views
        // are held in fields.
        this.mboundView0.setTag(null);
        this.textSongPerformer.setTag(null);
        this.textSongTime.setTag(null);
        this.textSongTitle.setTag(null);
        setRootTag(root);
        // Invalidating at construction makes the first executeBindings fill every view, even when
        // no song has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-redraw bit. Plain assignment replaces any pending bits, and
                // executeBindings' mask 0x3 still covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before invalidateAll has run, because the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 109, the id setSong reports, is accepted. Any other id returns false without
        // touching state, and a value that is not a Song makes the cast throw.
        if (109 == variableId) {
            setSong((fi.melrivia.areena.model.Song) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSong(@Nullable fi.melrivia.areena.model.Song Song) {
        this.mSong = Song;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change before requestRebind schedules executeBindings.
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a setSong arriving mid-bind
            // sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String songSongListTitle = null;
        java.lang.String songTimeFormatted = null;
        fi.melrivia.areena.model.Song song = mSong;
        java.lang.String songPerformer = null;
        java.lang.String songPerformer1 = null;
        int songPerformerIsEmpty2Int1 = 0;
        boolean songPerformerIsEmpty2 = false;

        // 0x3 means the song changed (0x1) or a full redraw was requested (0x2). With a null song
        // all three strings stay null and the performer view is hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (song != null) {
                    // read song.songListTitle
                    songSongListTitle = song.getSongListTitle();
                    // read song.timeFormatted
                    songTimeFormatted = song.getTimeFormatted();
                    // read song.performer
                    songPerformer = song.getPerformer();
                }


                // read song.performer != null
                songPerformerIsEmpty2 = (songPerformer) != (null);
            // Records in the local copy of the flags which branch of the performer check was
            // taken: 0x8 for present, 0x4 for null.
            if((dirtyFlags & 0x3L) != 0) {
                if(songPerformerIsEmpty2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read song.performer != null ? View.VISIBLE : View.GONE
                songPerformerIsEmpty2Int1 = ((songPerformerIsEmpty2)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read song.performer
                songPerformer1 = songPerformer;
        }
        // Example: a song whose performer is null gets its title and time written, while the
        // performer view is set to null text and GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textSongPerformer, songPerformer1);
            this.textSongPerformer.setVisibility(songPerformerIsEmpty2Int1);
            TextViewBindingAdapter.setText(this.textSongTime, songTimeFormatted);
            TextViewBindingAdapter.setText(this.textSongTitle, songSongListTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
