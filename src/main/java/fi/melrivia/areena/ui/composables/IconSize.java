/*
 * Four icon size constants, declared in the order Xs, Sm, Md, Lg, which fixes their ordinals.
 */
package fi.melrivia.areena.ui.composables;

public enum IconSize {
    Xs, Sm, Md, Lg
}
