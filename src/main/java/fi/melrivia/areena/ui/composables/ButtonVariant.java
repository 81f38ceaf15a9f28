/*
 * Four button variants: Default and Negative, each with a Highlight form.
 */
package fi.melrivia.areena.ui.composables;

public enum ButtonVariant {
    Default,
    Negative,
    HighlightDefault,
    HighlightNegative
}
