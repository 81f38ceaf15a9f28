/*
 * Binds one song row: the song's list title, formatted time and performer go into three text
 * views, and the performer view's visibility follows whether a performer exists. setVariable
 * stores the song and sets bit 1, and invalidateAll sets bit 2. Each call requests a rebind.
 * executeBindings acts when either bit is set and rewrites all four view properties together.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;


import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.model.Song;

public final class SongItemBindingImpl extends SongInfoBinding {
    public long mDirtyFlags;

    public SongItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four views are mapped by tag and none by id, so no id table is passed.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private SongItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 is the title, 1 the artist and 3 the duration view; slot 0 is the root
        // LinearLayout, cleared here but kept in no field.
        super(dataBindingComponent, view, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // invalidateAll replaces the -1 with bit 2, so the first pass fills every view even before
        // a song is set.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.artistView.setTag(null);
        this.durationView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        long j2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Song song = this.mSong;
        // Starting at 0, View.VISIBLE, makes a row with a performer show artistView again after an
        // earlier value hid it.
        int i = 0;
        String str = null;
        // Mask 3 is bit 1 (song set) or bit 2 (full refresh).
        long j4 = j & 3;
        String timeFormatted;
        String songListTitle;
        if (j4 != 0) {
            // A null song leaves every text null, which also hides artistView.
            if (song != null) {
                songListTitle = song.getSongListTitle();
                timeFormatted = song.getTimeFormatted();
                str = song.getPerformer();
            } else {
                songListTitle = null;
                timeFormatted = null;
            }
            int i2;
            if (str != null) {
                i2 = 1;
            } else {
                i2 = 0;
            }
            // Bit 8 (performer present) or 4 (absent) records the branch in the local copy only.
            if (j4 != 0) {
                if (i2 != 0) {
                    j2 = 8;
                } else {
                    j2 = 4;
                }
                j = j | j2;
            }
            // A missing performer hides artistView entirely.
            if (i2 == 0) {
                i = 8;
            }
        } else {
            songListTitle = null;
            timeFormatted = null;
        }
        // Texts and visibility share one mask, so they are always rewritten together from the same
        // song.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.artistView, str);
            this.artistView.setVisibility(i);
            TextViewBindingAdapter.setText(this.durationView, timeFormatted);
            TextViewBindingAdapter.setText(this.titleView, songListTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered here, so a field change never needs a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 97, the song, is accepted; any other id returns false.
        if (97 != i) {
            return false;
        }
        this.mSong = (Song) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(97);
        requestRebind();
        return true;
    }
}
