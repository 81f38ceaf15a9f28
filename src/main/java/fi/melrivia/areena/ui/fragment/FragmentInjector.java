/*
 * Contract InjectableFragment casts its component to, injecting DetailsDialogFragment once.
 */
package fi.melrivia.areena.ui.fragment;

public interface FragmentInjector {
    void inject(DetailsDialogFragment fragment);
}
