/*
 * Two text button styles: Primary and Text.
 */
package fi.melrivia.areena.ui.composables;

public enum TextButtonStyle {
    Primary,
    Text
}
