/*
 * Binds the collapsed mini player. Six setters (listeners, view model, transmissions, live flag,
 * status index) store a value, set a dirty bit and request a rebind, and seven values taken from
 * the view model set further bits through B when they change. executeBindings takes and clears
 * those bits and works out the titles, thumbnail, progress and visibility from whichever inputs
 * changed. It uses extra bits above 0x4000 to remember which branch of each choice was taken, then
 * writes only the views affected. Taps on the play/pause button end in _internalCallbackOnClick,
 * which forwards them to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.ILiveProgramInfo;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import callback.ClickListenerImpl;
import adapters.TextBindingAdapter;

public final class MiniPlayerBinding2 extends MiniPlayerCollapsedBinding implements ClickListenerImpl.ClickHandler {

    /**
     * Id lookups for slots 8 to 11 of the 12-slot array; slots 0 to 7 are the ones cast into the
     * superclass fields below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accessibility_description_view, 8);
        sViewsWithIds.put(R.id.barrier2, 9);
        sViewsWithIds.put(R.id.closeMiniPlayerButton, 10);
        sViewsWithIds.put(R.id.miniplayer_loadingView, 11);
    }
    /**
     * Bits 0x1 to 0x40 are observed slots 0 to 6, 0x80 the close listener, 0x100 the view model,
     * 0x200 transmissions, 0x400 the live flag, 0x800 the status index, 0x2000 the expand listener
     * and 0x4000 full invalidation; higher bits are set only inside executeBindings to record
     * computed branches.
     */
    public long mDirtyFlags = -1L;
    /**
     * Play/pause click listener built with source id 1; executeBindings attaches it only on a full
     * invalidation.
     */
    public final ClickListenerImpl mClickHandler;

    public MiniPlayerBinding2(
            DataBindingComponent bindingComponent, 
            View view
    )
    {
        // This layout has no included layouts, so null is passed for the include table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }
    private MiniPlayerBinding2(
            DataBindingComponent bindingComponent, 
            View view, 
            Object [] bindings
    )
    {
        super(
            bindingComponent, 
            view, 
            (FrameLayout)bindings[4], 
            (ConstraintLayout)bindings[0], 
            (AspectRatioImageView)bindings[3], 
            (TextView)bindings[6], 
            (ImageView)bindings[7], 
            (ProgressBar)bindings[1], 
            (ProgressBar)bindings[2], 
            (TextView)bindings[5]
        );
        // Clears the tags on the bound views and tags the root with this binding before
        // invalidateAll, whose 0x4000 bit makes the first executeBindings write every view.
        this.buttonContainer.setTag(null);
        this.miniPlayerRoot.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.playPauseButton.setTag(null);
        this.liveProgressBar.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mClickHandler = new ClickListenerImpl(this, 1);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4000 is in every mask that tests input bits, and the branch bits are derived
                // from those tests, so this one bit makes every value be recomputed and every view
                // be written.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
        }
    }

    /**
     * Case ids match the ids the setters pass to notifyPropertyChanged; an id with no case returns
     * false, so the caller knows the variable was not taken here.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 59 :
                setCloseListener((android.view.View.OnClickListener) variable);
                return true;
            case 51 :
                setViewModel((MiniPlayerViewModel) variable);
                return true;
            case 47 :
                setTransmissions((Transmissions) variable);
                return true;
            case 33 :
                setLiveVisible((Boolean) variable);
                return true;
            // The cast to Integer is unboxed to int, so a null status index throws
            // NullPointerException, while a null live flag is stored and later read as false by
            // safeUnbox.
            case 83 :
                setStatusIndex((Integer) variable);
                return true;
            case 69 :
                android.view.View.OnClickListener closeClick = (android.view.View.OnClickListener) variable;
                return true;
            case 58 :
                setExpandListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    /**
     * Takes a change from observed slot localFieldId: only fieldId 0 counts, and slot n sets bit 1
     * << n, so slot 3 sets 0x8; it returns true only when a bit was set.
     */
    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                kotlinx.coroutines.flow.p0_2 titleFlow = (kotlinx.coroutines.flow.p0_2) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                androidx.databinding.k_2 expandProgress = (androidx.databinding.k_2) object;
                return onFieldChange1(fieldId);
            case 2 :
                kotlinx.coroutines.flow.b0_2 positionFlow = (kotlinx.coroutines.flow.b0_2) object;
                return onFieldChange2(fieldId);
            case 3 :
                kotlinx.coroutines.flow.b0_2 buttonVisibleFlow = (kotlinx.coroutines.flow.b0_2) object;
                return onFieldChange3(fieldId);
            case 4 :
                androidx.databinding.i_2 expanded = (androidx.databinding.i_2) object;
                return onFieldChange4(fieldId);
            case 5 :
                kotlinx.coroutines.flow.b0_2 mediaInfoFlow = (kotlinx.coroutines.flow.b0_2) object;
                return onFieldChange5(fieldId);
            case 6 :
                kotlinx.coroutines.flow.p0_2 subtitleFlow = (kotlinx.coroutines.flow.p0_2) object;
                return onFieldChange6(fieldId);
        }
        return false;
    }
    /**
     * Slots 1 to 6 all use this shape: fieldId 0 sets the slot's bit and returns true, and any
     * other field id leaves the flags alone and returns false.
     */
    public final boolean onFieldChange1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onFieldChange2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onFieldChange3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean onFieldChange4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    public final boolean onFieldChange5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    public final boolean onFieldChange6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reads every input once, then works in stages: branch bits computed from one value gate the
     * reads of the next, and each view write at the end is guarded by the mask of the inputs it
     * depends on. For example, a change to only the status index (0x800) touches just the two
     * progress bar maxima.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter or observer that fires during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener closeListener = mCloseListener;
        MiniPlayerViewModel viewModel = mViewModel;
        Transmissions transmissions = mTransmissions;
        Boolean liveVisible = mLiveVisible;
        int statusIndex = mStatusIndex;
        android.view.View.OnClickListener expandListener = mExpandListener;
        float rootAlpha = 0.0f;
        boolean buttonVisible;
        boolean rootHidden;
        ICommonMediaInfo mediaInfo;
        boolean isAudio;
        boolean live;
        boolean notLive;
        float imageViewAspectRatio;
        int position;
        // 0x433e covers full invalidation, the view model, transmissions and observed slots 1 to
        // 5; when none of these changed, every value derived from the view model keeps its
        // default.
        if ((dirtyFlags & 0x433eL) != 0) {
            // Example: with no view model the observable is null, nothing is read, and rootAlpha
            // is 1.0 - 0.0 = 1.0, fully opaque.
            if ((dirtyFlags & 0x4102L) != 0) {
                androidx.databinding.k_2 expandProgress;
                if (viewModel != null) {
                    expandProgress = viewModel.expandProgress;
                } else {
                    expandProgress = null;
                }
                updateRegistration(1, expandProgress);
                rootAlpha = 1.0f - (expandProgress != null ? expandProgress.d() : 0.0f);
            } else {
                rootAlpha = 0.0f;
            }
            if ((dirtyFlags & 0x4104L) != 0) {
                kotlinx.coroutines.flow.q0_2 positionFlow;
                if (viewModel != null) {
                    positionFlow = viewModel.position;
                } else {
                    positionFlow = null;
                }
                androidx.databinding.q_2.a(this, 2, positionFlow);
                // safeUnbox turns a null flow or a null value into 0, so both bars show no
                // progress.
                position = ViewDataBinding.safeUnbox(positionFlow != null ? (Integer) positionFlow.getValue() : null);
            } else {
                position = 0;
            }
            if ((dirtyFlags & 0x4108L) != 0) {
                kotlinx.coroutines.flow.q0_2 buttonVisibleFlow;
                if (viewModel != null) {
                    buttonVisibleFlow = viewModel.buttonVisible;
                } else {
                    buttonVisibleFlow = null;
                }
                androidx.databinding.q_2.a(this, 3, buttonVisibleFlow);
                // A missing view model or flow value gives false, which hides the button
                // container.
                buttonVisible = ViewDataBinding.safeUnbox(buttonVisibleFlow != null ? (Boolean) buttonVisibleFlow.getValue() : null);
            } else {
                buttonVisible = false;
            }
            if ((dirtyFlags & 0x4110L) != 0) {
                androidx.databinding.i_2 expanded;
                if (viewModel != null) {
                    expanded = viewModel.expanded;
                } else {
                    expanded = null;
                }
                updateRegistration(4, expanded);
                // The root is hidden when expanded is present and true.
                rootHidden = expanded != null ? expanded.get() : false;
            } else {
                rootHidden = false;
            }
            // Transmissions are in this mask because the thumbnail choice below needs mediaInfo
            // whenever transmissions change.
            long mediaInfoFlags = dirtyFlags & 0x4320L;
            if (mediaInfoFlags != 0) {
                kotlinx.coroutines.flow.q0_2 mediaInfoFlow;
                if (viewModel != null) {
                    mediaInfoFlow = viewModel.mediaInfo;
                } else {
                    mediaInfoFlow = null;
                }
                androidx.databinding.q_2.a(this, 5, mediaInfoFlow);
                if (mediaInfoFlow != null) {
                    mediaInfo = (ICommonMediaInfo) mediaInfoFlow.getValue();
                } else {
                    mediaInfo = null;
                }
                // A missing media info counts as audio: safeUnbox(null) gives false, so isAudio is
                // true and the thumbnail ratio is 1.0; video uses 1.7777778.
                isAudio = !ViewDataBinding.safeUnbox(mediaInfo != null ? mediaInfo.isVideo() : null);
                if (mediaInfoFlags != 0) {
                    // Records which aspect branch was taken as a bit above the input bits.
                    dirtyFlags |= isAudio ? 268435456L : 134217728L;
                }
                if (isAudio) {
                    imageViewAspectRatio = 1.0f;
                } else {
                    imageViewAspectRatio = 1.7777778f;
                }
                // Liveness is needed only when the media info could have changed (0x4120), not for
                // a change to transmissions alone.
                long liveFlags = dirtyFlags & 0x4120L;
                if (liveFlags != 0) {
                    if (mediaInfo != null) {
                        live = mediaInfo.isLive();
                    } else {
                        live = false;
                    }
                    if (liveFlags != 0) {
                        // A live item sets 0x1000000 here and 0x20000 below, and these two bits
                        // gate the isVideo read later; a non-live item sets 0x800000 and 0x40000
                        // instead.
                        if (live) {
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    notLive = !live;
                    if ((dirtyFlags & 0x4120L) != 0) {
                        dirtyFlags |= notLive ? 262144L : 131072L;
                    }
                } else {
                    notLive = false;
                    live = false;
                }
            } else {
                mediaInfo = null;
                isAudio = false;
                imageViewAspectRatio = 0.0f;
                notLive = false;
                live = false;
            }
        } else {
            mediaInfo = null;
            isAudio = false;
            imageViewAspectRatio = 0.0f;
            position = 0;
            buttonVisible = false;
            rootHidden = false;
            notLive = false;
            live = false;
        }
        long transmissionFlags = dirtyFlags & 0x4320L;
        ILiveProgramInfo current;
        Image currentImage;
        boolean noCurrentImage;
        // Prefers the current transmission's image; when there is none, 0x10000 is set, and that
        // bit is what makes the media info image get read below.
        if (transmissionFlags != 0) {
            if (transmissions != null) {
                current = transmissions.getCurrent();
            } else {
                current = null;
            }
            if (current != null) {
                currentImage = current.getImage();
            } else {
                currentImage = null;
            }
            noCurrentImage = currentImage == null;
            if (transmissionFlags != 0) {
                if (noCurrentImage) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            current = null;
            currentImage = null;
            noCurrentImage = false;
        }
        boolean showLive;
        // 0x4741 also includes the observed title (0x1) and subtitle (0x40) slots, so a change in
        // either flow alone reruns the title and subtitle choice.
        if ((dirtyFlags & 0x4741L) != 0) {
            showLive = ViewDataBinding.safeUnbox(liveVisible);
            // Two pairs of bits record showLive: 0x100000/0x80000 steer the title path and
            // 0x4000000/0x2000000 the subtitle path.
            if ((dirtyFlags & 0x204701L) != 0) {
                if (showLive) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x4740L) != 0) {
                if (showLive) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            showLive = false;
        }
        String subtitle;
        // The view model's subtitle is read only when showLive is false; with showLive set, the
        // subtitle comes from the current transmission instead.
        if ((dirtyFlags & 0x2000000L) != 0) {
            kotlinx.coroutines.flow.d0_2 subtitleFlow;
            if (viewModel != null) {
                subtitleFlow = viewModel.subtitle;
            } else {
                subtitleFlow = null;
            }
            androidx.databinding.q_2.a(this, 6, subtitleFlow);
            if (subtitleFlow != null) {
                subtitle = (String) subtitleFlow.getValue();
            } else {
                subtitle = null;
            }
        } else {
            subtitle = null;
        }
        // Read only after the current transmission was found to have no image.
        Image mediaImage = (dirtyFlags & 0x10000L) != 0 && mediaInfo != null ? mediaInfo.getImage() : null;
        String nextTitleWithStartTime;
        String currentTitleWithStartTime;
        String primaryTitle;
        // Example: with showLive true, the title source is the next transmission's title with
        // start time and the subtitle source is the current one's; with showLive false, the title
        // source is the current primary title and the subtitle comes from the view model.
        if ((dirtyFlags & 0x4180000L) != 0) {
            if ((dirtyFlags & 0x100000L) != 0) {
                ILiveProgramInfo next;
                if (transmissions != null) {
                    next = transmissions.getNext();
                } else {
                    next = null;
                }
                if (next != null) {
                    nextTitleWithStartTime = next.getTitleWithStartTime();
                } else {
                    nextTitleWithStartTime = null;
                }
            } else {
                nextTitleWithStartTime = null;
            }
            if ((dirtyFlags & 0x4080000L) != 0) {
                if (transmissions != null) {
                    // current is fetched again because the transmission block above runs only
                    // under its own mask and may have left it null.
                    current = transmissions.getCurrent();
                }
                currentTitleWithStartTime = (dirtyFlags & 0x4000000L) != 0 && current != null ? current.getTitleWithStartTime() : null;
                if ((dirtyFlags & 0x80000L) != 0 && current != null) {
                    primaryTitle = current.getPrimaryTitle();
                } else {
                    primaryTitle = null;
                }
            } else {
                currentTitleWithStartTime = null;
                primaryTitle = null;
            }
        } else {
            currentTitleWithStartTime = null;
            primaryTitle = null;
            nextTitleWithStartTime = null;
        }
        boolean isVideo;
        boolean liveAudio;
        // isVideo is needed only on the live path, since a non-live item shows the regular bar
        // whatever its type.
        if ((dirtyFlags & 0x1020000L) != 0) {
            isVideo = ViewDataBinding.safeUnbox(mediaInfo != null ? mediaInfo.isVideo() : null);
            if ((dirtyFlags & 0x1000000L) != 0) {
                liveAudio = !isVideo;
            } else {
                liveAudio = false;
            }
        } else {
            isVideo = false;
            liveAudio = false;
        }
        // Example: a current transmission with an image shows that image; without one, the media
        // info's image is shown, or null when there is no media info.
        Image image = (dirtyFlags & 0x4320L) != 0 ? noCurrentImage ? mediaImage : currentImage : null;
        boolean showProgress;
        boolean showLiveProgress;
        // Not live shows only the regular bar, live video shows only the regular bar, and live
        // audio shows only the live bar.
        if ((dirtyFlags & 0x4120L) != 0) {
            showProgress = notLive ? true : isVideo;
            showLiveProgress = !live ? false : liveAudio;
        } else {
            showLiveProgress = false;
            showProgress = false;
        }
        long titleFlags = dirtyFlags & 0x4701L;
        boolean noTitle;
        if (titleFlags != 0) {
            // With showLive set, the next transmission's title replaces the primary title; a null
            // result sets 0x400000, which makes the view model's title flow the fallback.
            if (showLive) {
                primaryTitle = nextTitleWithStartTime;
            }
            noTitle = primaryTitle == null;
            if (titleFlags != 0) {
                if (noTitle) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            primaryTitle = null;
            noTitle = false;
        }
        long subtitleFlags = dirtyFlags & 0x4740L;
        if (subtitleFlags != 0) {
            if (showLive) {
                subtitle = currentTitleWithStartTime;
            }
        } else {
            subtitle = null;
        }
        String title;
        // The title flow is read only while it is the fallback, meaning no transmission title was
        // found.
        if ((dirtyFlags & 0x400000L) != 0) {
            kotlinx.coroutines.flow.d0_2 titleFlow;
            if (viewModel != null) {
                titleFlow = viewModel.title;
            } else {
                titleFlow = null;
            }
            androidx.databinding.q_2.a(this, 0, titleFlow);
            if (titleFlow != null) {
                title = (String) titleFlow.getValue();
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        long titleTextFlags = dirtyFlags & 0x4701L;
        if (titleTextFlags != 0) {
            // A transmission title, when there is one, takes priority over the flow value read
            // above.
            if (!noTitle) {
                title = primaryTitle;
            }
        } else {
            title = null;
        }
        if ((dirtyFlags & 0x4108L) != 0) {
            BindingAdaptersKt.setVisible(this.buttonContainer, buttonVisible);
        }
        // 0x6000 is the expand listener bit plus full invalidation.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.miniPlayerRoot.setOnClickListener(expandListener);
        }
        if ((dirtyFlags & 0x4110L) != 0) {
            BindingAdaptersKt.setHidden(this.miniPlayerRoot, rootHidden);
        }
        if ((dirtyFlags & 0x4102L) != 0 && ViewDataBinding.A >= 11) {
            this.miniPlayerRoot.setAlpha(rootAlpha);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            this.buttonContainer.setOnClickListener(closeListener);
        }
        if ((dirtyFlags & 0x4320L) != 0) {
            ImageBindingAdapter.bindAspectRatioImage(this.thumbnail, image, "small", isAudio, null, imageViewAspectRatio);
        }
        // Only a full invalidation reaches this block, so the font-scale adjustment and the
        // play/pause listener are applied once per invalidateAll, not on each change.
        if ((dirtyFlags & 0x4000L) != 0) {
            BindingAdaptersKt.adjustTextSizeForFontScale(this.titleText);
            this.playPauseButton.setOnClickListener(mClickHandler);
            BindingAdaptersKt.adjustTextSizeForFontScale(this.subtitleText);
        }
        if (titleTextFlags != 0) {
            TextBindingAdapter.setText(this.titleText, title);
        }
        // Both bars share statusIndex as their maximum and position as their progress; visibility
        // decides which one is seen.
        if ((dirtyFlags & 0x4800L) != 0) {
                this.liveProgressBar.setMax(statusIndex);
                this.progressBar.setMax(statusIndex);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
                this.liveProgressBar.setProgress(position);
                this.progressBar.setProgress(position);
        }
        if ((dirtyFlags & 0x4120L) != 0) {
            BindingAdaptersKt.setVisible(this.liveProgressBar, showLiveProgress);
            BindingAdaptersKt.setVisible(this.progressBar, showProgress);
        }
        if (subtitleFlags != 0) {
                TextBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
    /**
     * sourceId is ignored because this binding creates only one callback; with no view model set,
     * the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        MiniPlayerViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.togglePlayPause();
        }
    }
    /**
     * Each setter stores its value before setting its bit under the lock, so the next
     * executeBindings sees the new value, then notifies with the same id that setVariable uses and
     * requests a rebind.
     */
    @Override
    public final void setLiveVisible(Boolean liveVisible) {
        this.mLiveVisible = liveVisible;
        synchronized(this) {
            // 0x400 reruns the showLive choice, which re-selects both the title and the subtitle.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setTransmissions(Transmissions transmissions) {
        this.mTransmissions = transmissions;
        synchronized(this) {
            // 0x200 redoes the thumbnail choice and the title and subtitle selection.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(MiniPlayerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x100 rereads every observed value from the new view model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public final void setExpandListener(android.view.View.OnClickListener expandListener) {
        this.mExpandListener = expandListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setCloseListener(android.view.View.OnClickListener closeListener) {
        this.mCloseListener = closeListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public final void setStatusIndex(int statusIndex) {
        this.mStatusIndex = statusIndex;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
