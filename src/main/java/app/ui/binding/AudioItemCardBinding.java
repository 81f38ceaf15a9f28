/*
 * Binds a card view model onto a large grid card with left and right frames and two included
 * bindings, a card body and an image. Setters and setVariable mark dirty bits and request a
 * rebind. executeBindings consumes the bits, sets the left frame's click listener, feeds the
 * children, then runs their pending bindings. The fixed image settings are applied only on a full
 * bind started by invalidateAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

public final class AudioItemCardBinding extends AppUiListItemCardLargeGridBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five slots are used: the included body sits inside index 1 and binds to index 4, and the
        // included image sits inside index 2 and binds to index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            1,
            new String[] {"app_ui_item_body"},
            new int[] {4},
            new int[] {com.yle.webtv.R.layout.app_ui_item_body});
        sIncludes.setIncludes(
            2,
            new String[] {"app_ui_item_image"},
            new int[] {3},
            new int[] {com.yle.webtv.R.layout.app_ui_item_image});
    }
    // included layouts
    public final FrameCardBinding mboundView4;
    public final ItemImageBinding mboundView3;

    public AudioItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so only tagged views and the includes are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private AudioItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView4 = (FrameCardBinding) bindings[4];
        if (this.mboundView4 != null) {
            setContainedBinding(this.mboundView4);
        }
        this.mboundView3 = (ItemImageBinding) bindings[3];
        if (this.mboundView3 != null) {
            setContainedBinding(this.mboundView3);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, and every mask in executeBindings includes
                // 0x20, so a full pass touches every binding.
                mDirtyFlags = 0x20L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding too.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 69 sets the image listener field directly with bit 0x1; this class has no public
            // setter for it.
            if (69 == variableId) {
                this.imageClickListener = (View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(69);
                super.requestRebind();
            }
            else if (55 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else if (9 == variableId) {
                setCard((ViewModelCard) variable);
            }
            else if (30 == variableId) {
                setTitle((String) variable);
            }
            else if (109 == variableId) {
                // Id 109 stores the list without setting a dirty bit or requesting a rebind.
                this.clickListeners = (List) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public final void setCard(ViewModelCard Card) {
        this.card = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means bits set by setters during binding wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // secondClickListener
        android.view.View.OnClickListener secondClickListener = imageClickListener;
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // card
        ViewModelCard card = this.card;
        // title
        String title = this.title;
        // card.audio
        boolean cardAudio = false;

        // card.isAudio() is read only when the card changed or on a full bind; a null card leaves
        // the flag false.
        if ((dirtyFlags & 0x24L) != 0) {
                if (card != null) {
                    // read card.audio
                    cardAudio = card.isAudio();
                }
        }

        if ((dirtyFlags & 0x22L) != 0) {
            this.leftLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView4.setCard(card);
            // The badge flag and the card go to the image child together. For example, an audio
            // card sets showBadge true, while a null or non-audio card sets it false.
            this.mboundView3.setShowBadge(cardAudio);
            this.mboundView3.setCard(card);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The aspect ratio and CENTER_CROP are constants set only on the 0x20 full bind,
            // because no setter sets that bit.
            this.mboundView3.setAspectRatio(2.3376622F);
            this.mboundView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView3.setText(title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The id 69 listener goes to the image child, while the setClickListener listener goes
            // to the left frame.
            this.mboundView3.setClickListener(secondClickListener);
        }
        // The children bind only after receiving their new values.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flags: 0x1 secondClickListener, 0x2 clickListener, 0x4 card, 0x8 title, 0x20 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
