/*
 * Abstract binding base with no views and no observed fields; it only carries a public
 * Serializable payload in mData.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.io.Serializable;

public abstract class DataBaseBinding extends ViewDataBinding {

    public Serializable mData;

    public DataBaseBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

}
