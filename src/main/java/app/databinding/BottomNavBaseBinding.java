/*
 * Abstract data-binding holder that gives subclasses the bottom navigation view and publishes a
 * constant DEFAULT_VALUE of zero.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final BottomNavigationView navigationView;

    static {
        DEFAULT_VALUE = 0;
    }

    public BottomNavBaseBinding(Object _bindingComponent, View _root,
            BottomNavigationView navigationView) {
        // The zero passed as the last argument means this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.navigationView = navigationView;
    }
}
