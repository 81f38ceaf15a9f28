/*
 * Binds the profile screen: the logged-in flag toggles which views are shown, initials and mode
 * feed the initials circle, and the username becomes the email text. Each setter ORs its own bit
 * into mDirtyFlags (0x1 initials, 0x2 logged-in, 0x4 mode, 0x8 username, 0x10 from invalidateAll)
 * and requests a rebind. executeBindings takes and clears the bits, then updates only the groups
 * whose masks share a bit with them. No included layouts or observable fields are involved.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, in slot 6; this class sets no values on it.
        sViewsWithIds.put(R.id.profileRecyclerView, 6);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: logoutText comes from slot 5 and
        // profileEmailText from slot 4.
        super(bindingComponent, root, 0
            , (fi.melrivia.areena.ui.view.InitialsCircleView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.initialsCircle.setTag(null);
        this.loginButton.setTag(null);
        this.logoutText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.profileEmailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every executeBindings mask (0x12, 0x15, 0x18), so invalidating
                // refreshes every view group.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 41 initials, 52 logged-in, 67 mode, 143 username; any other id returns
        // false. The logged-in branch unboxes, so null throws.
        if (41 == variableId) {
            setInitials((java.lang.String) variable);
        }
        else if (52 == variableId) {
            setIsLoggedIn((boolean) variable);
        }
        else if (67 == variableId) {
            setMode((java.lang.String) variable);
        }
        else if (143 == variableId) {
            setUsername((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInitials(@Nullable java.lang.String Initials) {
        this.mInitials = Initials;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setIsLoggedIn(boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setMode(@Nullable java.lang.String Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setUsername(@Nullable java.lang.String Username) {
        this.mUsername = Username;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String initials = mInitials;
        boolean isLoggedIn = mIsLoggedIn;
        java.lang.String mode = mMode;
        java.lang.String username = mUsername;
        boolean isLoggedIn1 = false;
        // 0x12 covers the logged-in bit and the invalidate bit.
        long dirtyFlagsLoggedIn = dirtyFlags & 0x12L;

        if (dirtyFlagsLoggedIn != 0) {
            // isLoggedIn1 is the inverse flag, used to hide the views that belong to a logged-in
            // user.
            isLoggedIn1 = !isLoggedIn;
        }

        // Example: with isLoggedIn true, loginButton and mboundView1 get setIsGone(true), while
        // initialsCircle, logoutText and profileEmailText get false; false swaps every view.
        if ((dirtyFlags & 0x12L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.initialsCircle, isLoggedIn1);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.loginButton, isLoggedIn);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.logoutText, isLoggedIn1);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView1, isLoggedIn);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.profileEmailText, isLoggedIn1);
        }
        // 0x15 is initials, mode or invalidate; both strings go to the adapter together, so a
        // change to either one sends both again.
        if ((dirtyFlags & 0x15L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setInitials(this.initialsCircle, initials, mode);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Fires on the username bit or an invalidate; a null username is passed to setText as
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileEmailText, username);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
