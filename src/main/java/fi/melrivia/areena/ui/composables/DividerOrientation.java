/*
 * Four divider orientation constants, including Default and None alongside the two axes.
 */
package fi.melrivia.areena.ui.composables;

public enum DividerOrientation {
    Default,
    Vertical,
    Horizontal,
    None
}
