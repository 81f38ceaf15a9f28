/*
 * Binds a card's title and a click listener onto a two-view overlay using the same dirty-bit
 * scheme: setters set a bit and request a rebind, and executeBindings applies only the parts that
 * changed. Bit 1 is the listener, bit 2 the card and bit 4 a full invalidation, so masks 5 and 6
 * each include the invalidate bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.model.ViewModelCard;

public final class AppUiListItemCardListcardBindingImpl extends CardOverlayBinding
{

    public long mDirtyFlags = -1L;

    public AppUiListItemCardListcardBindingImpl(DataBindingComponent bindingComponent, View view)
    {
        // Two slots, the RelativeLayout root and the title TextView, with no includes and no
        // id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // Receives the views found by mapBindings, indexed by their binding position
    private AppUiListItemCardListcardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        super(bindingComponent, view, (RelativeLayout) bindings[0], (TextView) bindings[1]);
        overlayLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value)
    {
        if (55 == variableId)
        {
            clickListener = (View.OnClickListener) value;
            synchronized (this)
            {
                mDirtyFlags = mDirtyFlags | 1L;
            }
            notifyPropertyChanged(55);
            requestRebind();
        } else
        {
            // Any id other than 55 or 9 returns false.
            if (9 != variableId)
            {
                return false;
            }
            setCard((ViewModelCard) value);
        }
        return true;
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        ViewModelCard viewmodelcard;
        View.OnClickListener onclicklistener;
        long listenerChanged;
        long cardChanged;
        String title;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        onclicklistener = clickListener;
        viewmodelcard = card;
        listenerChanged = 5L & dirtyFlags;
        cardChanged = dirtyFlags & 6L;
        // The title is read only when the card changed, and a null card clears the text. For
        // example, flags 4 after invalidateAll make both masks nonzero, so both the listener and
        // the title are set.
        title = cardChanged != 0L && viewmodelcard != null ? viewmodelcard.getTitle() : null;
        if (listenerChanged != 0L)
        {
            overlayLayout.setOnClickListener(onclicklistener);
        }
        if (cardChanged != 0L)
        {
            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    public final void setCard(ViewModelCard viewmodelcard)
    {
        card = viewmodelcard;
        synchronized (this)
        {
            mDirtyFlags = mDirtyFlags | 2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Only this binding's own bits count, since it has no child bindings.
            if (mDirtyFlags != 0L)
            {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces the pending bits with 4, which both masks in executeBindings include.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
