/*
 * Binds a mini player to a view model and media info. Watched view-model values use four local
 * slots: 0 the playing flag, 1 the time flow, 2 progressMax and 3 progress. Changes to these
 * arrive through B and set bits 0x1 to 0x8. The listener, info and view-model setters set 0x10,
 * 0x40 and 0x80, and invalidateAll sets 0x100. executeBindings reads the current values,
 * re-registers each watched value so later changes trigger a rebind, and writes only the views
 * whose bits are set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.yle.webtv.R;

import adapters.TextBindingAdapter;

import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.util.TimeFormatter;

import resources.DrawableBindings;

public final class MiniPlayerBinding7 extends MiniPlayerBaseBinding {

    /**
     * Slots 8 and 9 hold layout helpers that are mapped but never bound.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.image_barrier_end, 8);
        VIEW_IDS.put(R.id.remove_button_barrier_start, 9);
    }

    public MiniPlayerBinding7(@NonNull final DataBindingComponent component, @NonNull final View root) {
        // Ten slots: 0 is the root, 1 artwork, 2 play button, 3 secondary title, 4 title, 5
        // progress bar, 6 subtitle, 7 close button, and 8 and 9 come from VIEW_IDS.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, VIEW_IDS));
    }

    private MiniPlayerBinding7(@NonNull final DataBindingComponent component, @NonNull final View root,
            @NonNull final Object[] bindings) {
        super(component, root, (TextView) bindings[4], (AspectRatioImageView) bindings[1],
                (TextView) bindings[6], (ImageButton) bindings[2], (ProgressBar) bindings[5],
                (ImageButton) bindings[7], (TextView) bindings[3]);
        this.titleView.setTag(null);
        this.artwork.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.playButton.setTag(null);
        this.progressBar.setTag(null);
        this.closeButton.setTag(null);
        this.secondaryTitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean B(final int localFieldId, final int fieldId, final Object object) {
        // localFieldId is the slot given to updateRegistration or updateStateFlowRegistration.
        // Only fieldId 0, a change of the whole value, marks anything dirty. Each slot sets its
        // own bit, so only the views that depend on it are rebound.
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                // Slot 1 sets 0x2, which executeBindings reads through mask 386 to refresh the
                // subtitle.
                return onMaxChanged(fieldId);
            }
            case 2: {
                // Slot 2 sets 0x4, which is read through mask 388 for the progress maximum.
                return onStateChanged(fieldId);
            }
            case 3: {
                // Slot 3 sets 0x8, which is read through mask 392 for the progress.
                return onProgressChanged(fieldId);
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean set = false;
        if (71 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(71);
            requestRebind();
            set = true;
        } else if (93 == variableId) {
            // Id 93 is accepted without being stored.
            set = true;
        } else if (49 == variableId) {
            setInfo((ICommonMediaInfo) variable);
            set = true;
        } else if (51 == variableId) {
            setViewModel((MiniPlayerViewModel) variable);
            set = true;
        }
        return set;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable
        final View.OnClickListener onClickListener = this.clickListener;
        @Nullable
        final ICommonMediaInfo myInfo = this.info;
        @Nullable
        final MiniPlayerViewModel myViewModel = this.viewModel;
        @Nullable Image mediaImage = null;
        @Nullable String mediaName = null;
        @Nullable String mediaDetails = null;
        // 320 is 0x40 | 0x100: new info or a full invalidation.
        if ((320 & dirtyFlags) != 0) {
            if (myInfo != null) {
                mediaImage = myInfo.getImage();
                mediaName = myInfo.getTitle();
                mediaDetails = myInfo.getSecondaryTitle();
            }
        }
        @Nullable Drawable playButtonDrawable = null;
        int max = 0;
        @Nullable String viewModelX = null;
        int progress = 0;
        // Each mask combines one slot bit with 0x80 (new view model) and 0x100 (full
        // invalidation): 385 is slot 0, 386 slot 1, 388 slot 2 and 392 slot 3.
        final boolean dirty1 = (385 & dirtyFlags) != 0;
        final boolean dirty2 = (386 & dirtyFlags) != 0;
        final boolean dirty3 = (388 & dirtyFlags) != 0;
        final boolean dirty4 = (392 & dirtyFlags) != 0;
        // 399 is the union of the four masks, so the view model is read only when at least one of
        // its values needs refreshing.
        if ((399 & dirtyFlags) != 0) {
            if (dirty1) {
                ObservableBoolean obsField;
                if (myViewModel != null) {
                    obsField = myViewModel.isPlaying;
                } else {
                    obsField = null;
                }
                // Registering again, even with null, moves the watch off a previous view model's
                // field, so a replaced view model no longer triggers rebinds.
                updateRegistration(0, obsField);
                boolean dirty2a = false;
                if (obsField != null) {
                    dirty2a = obsField.get();
                }
                if (dirty1) {
                    // The bits 1024 and 512 are added only to the local copy and are not read
                    // again.
                    if (dirty2a) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                // Uses the pause icon while playing and the play icon otherwise; a null view model
                // or field counts as not playing.
                playButtonDrawable = DrawableBindings.getDrawable(this.playButton.getContext(),
                        dirty2a? R.drawable.ic_icon_pause : R.drawable.ic_icon_play);
            }
            if (dirty2) {
                kotlinx.coroutines.flow.d0_2 flowField;
                if (myViewModel != null) {
                    flowField = myViewModel.time;
                } else {
                    flowField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flowField);
                // A null view model or flow value unboxes to 0.
                final int progressPos = ViewDataBinding.safeUnbox(
                        flowField != null ? (Integer) flowField.getValue() : null);
                final ObservableBoolean dirty3a = TimeFormatter.flag;
                // The formatted text is what the subtitle view receives below.
                viewModelX = TimeFormatter.format(progressPos, this.p.getContext());
            }
            if (dirty3) {
                kotlinx.coroutines.flow.q0_2 flowField;
                if (myViewModel != null) {
                    flowField = myViewModel.progressMax;
                } else {
                    flowField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flowField);
                // A missing view model gives a maximum of 0.
                max = ViewDataBinding.safeUnbox(flowField != null ? (Integer) flowField.getValue() : null);
            }
            if (dirty4) {
                kotlinx.coroutines.flow.q0_2 flowField;
                if (myViewModel != null) {
                    flowField = myViewModel.progress;
                } else {
                    flowField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flowField);
                progress = ViewDataBinding.safeUnbox(flowField != null ? (Integer) flowField.getValue() : null);
            }
        }
        final boolean dirty = (320 & dirtyFlags) != 0;
        if (dirty) {
            TextBindingAdapter.setText(this.titleView, mediaName);
            ImageBindingAdapter.bindAspectRatioImage(this.artwork, mediaImage, "small", Boolean.FALSE,
                    null, 1.7777778f);
            TextBindingAdapter.setText(this.secondaryTitleView, mediaDetails);
        }
        // 0x100 is only set by invalidateAll(): static view setup
        if ((256 & dirtyFlags) != 0) {
            // Applied only on a full invalidation, since 0x100 is set by invalidateAll alone.
            this.artwork.setScaleType(ImageView.ScaleType.FIT_START);
        }
        if (dirty2) {
            TextBindingAdapter.setText(this.subtitleView, viewModelX);
        }
        if (dirty1) {
            this.playButton.setImageDrawable(playButtonDrawable);
        }
        if (dirty3) {
            this.progressBar.setMax(max);
        }
        if (dirty4) {
            this.progressBar.setProgress(progress);
        }
        // 272 is 0x10 | 0x100; the bound listener goes on the close button.
        if ((272 & dirtyFlags) != 0) {
            this.closeButton.setOnClickListener(onClickListener);
        }
    }

    public final boolean onMaxChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStateChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onProgressChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final void setInfo(@Nullable final ICommonMediaInfo info) {
        this.info = info;
        synchronized(this) {
            // Picked up by mask 320 for the title, artwork and secondary title.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    public final void setViewModel(@Nullable final MiniPlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x80 is in every view-model mask, so a new view model re-reads and re-registers all
            // four values.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x100 alone satisfies every mask in executeBindings; for example, 256 & 399 = 256,
            // so all views are refreshed.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
