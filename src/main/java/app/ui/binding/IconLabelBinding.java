/*
 * Binds a label string and an icon drawable onto an image view and a text view. Each value has its
 * own dirty bit (0x1 text, 0x2 icon), and 0x4 means a full rebind. executeBindings() updates only
 * the views whose bits, or the full-rebind bit, are set. The icon is kept in the inherited
 * switchCompat field and read back from there, and the image view is reached through switchView.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.TextSwitchBinding;

public final class IconLabelBinding extends TextSwitchBinding {

    public long dirtyFlags = -1L;

    public IconLabelBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds the root layout at 0, the image view at 1 and the text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, null));
    }

    private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root,
                (ImageView) objects[1],
                (TextView) objects[2]);
        LinearLayout localLinearLayout = (LinearLayout) objects[0];
        localLinearLayout.setTag(null);
        // switchView holds the icon view and is cast to ImageView here and in executeBindings().
        ImageView localImageView = (ImageView) this.switchView;
        localImageView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks that executeBindings() tests (0x6 for the icon and 0x5 for the
            // text), so both views refresh.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean wasHandled = false;
        if (104 == variableId) {
            // The text is stored inline with bit 0x1, unlike the icon, which goes through
            // setIcon().
            this.text = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(104);
            requestRebind();
            wasHandled = true;
        } else if (100 == variableId) {
            setIcon((Drawable) variable);
            wasHandled = true;
        }
        return wasHandled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String text = this.text;
        // This reads back the drawable that setIcon() stored in switchCompat.
        Drawable drawable = (Drawable) this.switchCompat;
        long textFlags = flags & 0x5;
        // Example: after only setIcon(), the flags are 0x2. 0x2 & 0x6 is non-zero and 0x2 & 0x5 is
        // zero, so only the image changes.
        if ((flags & 0x6) != 0) {
            ((ImageView) this.switchView).setImageDrawable(drawable);
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, text);
        }
    }

    public static IconLabelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.tab_item, root, attachToRoot);
    }

    public final void setIcon(Drawable drawable) {
        // Stored in switchCompat, which executeBindings() casts back to Drawable.
        this.switchCompat = drawable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        requestRebind();
    }
}
