/*
 * Abstract binding for the cookie consent dialog layout. It exposes the dialog's container,
 * flexbox, title and description text and six buttons as final fields, and holds the
 * CookieConsentViewModel variable. It has no setters or rebind logic of its own; executeBindings()
 * and the other abstract ViewDataBinding methods are left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import fi.melrivia.areena.viewmodels.CookieConsentViewModel;

public abstract class CookieConsentBinding extends ViewDataBinding {

    // variables
    public CookieConsentViewModel mViewModel;
    // views
    public final AppCompatButton acceptButton;
    public final AppCompatButton buttonPositive;
    public final AppCompatButton buttonSettings;
    public final AppCompatButton buttonText;
    public final ConstraintLayout dialogContainer;
    public final TextView dialogDescription;
    public final TextView dialogTitle;
    public final FlexboxLayout flexbox;
    public final AppCompatButton readButton;
    public final AppCompatButton rejectButton;

    public CookieConsentBinding(Object _bindingComponent, View _root
        , AppCompatButton acceptButton
        , AppCompatButton buttonPositive
        , AppCompatButton buttonSettings
        , AppCompatButton buttonText
        , ConstraintLayout dialogContainer
        , TextView dialogDescription
        , TextView dialogTitle
        , FlexboxLayout flexbox
        , AppCompatButton readButton
        , AppCompatButton rejectButton
        ) {
        // The third argument reserves five local field slots, so a subclass can register up to
        // five observables (ids 0 to 4) with updateRegistration().
        super(_bindingComponent, _root, 5);
        this.acceptButton = acceptButton;
        this.buttonPositive = buttonPositive;
        this.buttonSettings = buttonSettings;
        this.buttonText = buttonText;
        this.dialogContainer = dialogContainer;
        this.dialogDescription = dialogDescription;
        this.dialogTitle = dialogTitle;
        this.flexbox = flexbox;
        this.readButton = readButton;
        this.rejectButton = rejectButton;
    }
}
