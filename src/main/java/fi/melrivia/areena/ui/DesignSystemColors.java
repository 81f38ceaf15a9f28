/*
 * Immutable holder of thirty long fields, one per design-system role, grouped as background, text,
 * action, border, feedback and spinner. Equality, hashing and the string form each walk every
 * field in declaration order, so two instances are equal only when all thirty match under j0_2.c.
 * Any field that is added, removed or reordered must be changed in the field list, the
 * constructor, toString, hashCode and equals together; otherwise equal instances could hash
 * differently or print stale names.
 */
package fi.melrivia.areena.ui;

import androidx.compose.ui.graphics.j0_2;

public final class DesignSystemColors
{
  /**
   * Seven background roles: the default background, dialog and overlay, and two info variants.
   */
  public final long background;
  public final long backgroundVariant;
  public final long backgroundControlDisabled;
  public final long backgroundDialog;
  public final long backgroundDialogOverlay;
  public final long backgroundInfoPrimary;
  public final long backgroundInfoSecondary;
  /**
   * Six text roles; the emphasis levels run high, medium and disabled.
   */
  public final long textDefault;
  public final long textNegative;
  public final long textInputPlaceholder;
  public final long textHighEmphasis;
  public final long textMediumEmphasis;
  public final long textDisabled;
  /**
   * Three action roles: primary, its variant, and a secondary variant with no plain secondary
   * field.
   */
  public final long actionPrimary;
  public final long actionPrimaryVariant;
  public final long actionSecondaryVariant;
  /**
   * Three border roles: default, disabled and separator.
   */
  public final long border;
  public final long borderDisabled;
  public final long borderSeparator;
  /**
   * Five feedback roles for the highlight, error, warning, success and live states.
   */
  public final long feedbackHighlight;
  public final long feedbackError;
  public final long feedbackWarning;
  public final long feedbackSuccess;
  public final long feedbackLive;
  /**
   * Six spinner roles, each a default and negative pair for the spinner, its highlight and its
   * background.
   */
  public final long spinnerDefault;
  public final long spinnerNegative;
  public final long spinnerHighlightDefault;
  public final long spinnerHighlightNegative;
  public final long spinnerBackgroundNegative;
  public final long spinnerBackgroundDefault;
  /**
   * Builds DesignSystemColors(name=value, ...) with every field in declaration order, each value
   * rendered by j0_2.i. The names are string literals, so renaming a field does not update them.
   */
  public String toString()
  {
    return "DesignSystemColors(background=" + j0_2.i(this.background) + ", backgroundVariant=" + j0_2.i(this.backgroundVariant) + ", backgroundControlDisabled=" + j0_2.i(this.backgroundControlDisabled) + ", backgroundDialog=" + j0_2.i(this.backgroundDialog) + ", backgroundDialogOverlay=" + j0_2.i(this.backgroundDialogOverlay) + ", backgroundInfoPrimary=" + j0_2.i(this.backgroundInfoPrimary) + ", backgroundInfoSecondary=" + j0_2.i(this.backgroundInfoSecondary) + ", textDefault=" + j0_2.i(this.textDefault) + ", textNegative=" + j0_2.i(this.textNegative) + ", textInputPlaceholder=" + j0_2.i(this.textInputPlaceholder) + ", textHighEmphasis=" + j0_2.i(this.textHighEmphasis) + ", textMediumEmphasis=" + j0_2.i(this.textMediumEmphasis) + ", textDisabled=" + j0_2.i(this.textDisabled) + ", actionPrimary=" + j0_2.i(this.actionPrimary) + ", actionPrimaryVariant=" + j0_2.i(this.actionPrimaryVariant) + ", actionSecondaryVariant=" + j0_2.i(this.actionSecondaryVariant) + ", border=" + j0_2.i(this.border) + ", borderDisabled=" + j0_2.i(this.borderDisabled) + ", borderSeparator=" + j0_2.i(this.borderSeparator) + ", feedbackHighlight=" + j0_2.i(this.feedbackHighlight) + ", feedbackError=" + j0_2.i(this.feedbackError) + ", feedbackWarning=" + j0_2.i(this.feedbackWarning) + ", feedbackSuccess=" + j0_2.i(this.feedbackSuccess) + ", feedbackLive=" + j0_2.i(this.feedbackLive) + ", spinnerDefault=" + j0_2.i(this.spinnerDefault) + ", spinnerNegative=" + j0_2.i(this.spinnerNegative) + ", spinnerHighlightDefault=" + j0_2.i(this.spinnerHighlightDefault) + ", spinnerHighlightNegative=" + j0_2.i(this.spinnerHighlightNegative) + ", spinnerBackgroundNegative=" + j0_2.i(this.spinnerBackgroundNegative) + ", spinnerBackgroundDefault=" + j0_2.i(this.spinnerBackgroundDefault) + ")";
  }

  /**
   * Agrees with equals only if values that are equal under j0_2.c also give equal se.q_2.a and
   * a3.u_2.c results; both methods cover the same thirty fields.
   */
  public int hashCode()
  {
    // The seed is se.q_2.a of the first field times 31. Each of the next twenty-eight fields is
    // then folded in with a3.u_2.c, in declaration order, passing the field, the running result
    // and 31. The last field is added through se.q_2.a with no further multiplier. Int
    // multiplication wraps silently on overflow.
    int result = se.q_2.a(this.background) * 31;
    result = a3.u_2.c(this.backgroundVariant, result, 31);
    result = a3.u_2.c(this.backgroundControlDisabled, result, 31);
    result = a3.u_2.c(this.backgroundDialog, result, 31);
    result = a3.u_2.c(this.backgroundDialogOverlay, result, 31);
    result = a3.u_2.c(this.backgroundInfoPrimary, result, 31);
    result = a3.u_2.c(this.backgroundInfoSecondary, result, 31);
    result = a3.u_2.c(this.textDefault, result, 31);
    result = a3.u_2.c(this.textNegative, result, 31);
    result = a3.u_2.c(this.textInputPlaceholder, result, 31);
    result = a3.u_2.c(this.textHighEmphasis, result, 31);
    result = a3.u_2.c(this.textMediumEmphasis, result, 31);
    result = a3.u_2.c(this.textDisabled, result, 31);
    result = a3.u_2.c(this.actionPrimary, result, 31);
    result = a3.u_2.c(this.actionPrimaryVariant, result, 31);
    result = a3.u_2.c(this.actionSecondaryVariant, result, 31);
    result = a3.u_2.c(this.border, result, 31);
    result = a3.u_2.c(this.borderDisabled, result, 31);
    result = a3.u_2.c(this.borderSeparator, result, 31);
    result = a3.u_2.c(this.feedbackHighlight, result, 31);
    result = a3.u_2.c(this.feedbackError, result, 31);
    result = a3.u_2.c(this.feedbackWarning, result, 31);
    result = a3.u_2.c(this.feedbackSuccess, result, 31);
    result = a3.u_2.c(this.feedbackLive, result, 31);
    result = a3.u_2.c(this.spinnerDefault, result, 31);
    result = a3.u_2.c(this.spinnerNegative, result, 31);
    result = a3.u_2.c(this.spinnerHighlightDefault, result, 31);
    result = a3.u_2.c(this.spinnerHighlightNegative, result, 31);
    result = a3.u_2.c(this.spinnerBackgroundNegative, result, 31);
    // Only this last step skips a3.u_2.c. Reordering the fields changes the hash even when the
    // values are the same.
    return se.q_2.a(this.spinnerBackgroundDefault) + result;
  }

  /**
   * A reference-equal object returns true at once. Anything that is not a DesignSystemColors,
   * including null, is unequal, since instanceof is false for null.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    } else if (!(other instanceof DesignSystemColors)) {
      // The class is final, so instanceof here matches exactly this class.
      return false;
    } else {
      // The cast cannot fail, because the instanceof check above already excluded every other
      // type.
      DesignSystemColors that = (DesignSystemColors)other;
      // Fields are compared with j0_2.c in declaration order and the first mismatch returns false,
      // so no later field is read once one differs.
      if (!j0_2.c(this.background, that.background)) {
        return false;
      } else if (!j0_2.c(this.backgroundVariant, that.backgroundVariant)) {
        return false;
      } else if (!j0_2.c(this.backgroundControlDisabled, that.backgroundControlDisabled)) {
        return false;
      } else if (!j0_2.c(this.backgroundDialog, that.backgroundDialog)) {
        return false;
      } else if (!j0_2.c(this.backgroundDialogOverlay, that.backgroundDialogOverlay)) {
        return false;
      } else if (!j0_2.c(this.backgroundInfoPrimary, that.backgroundInfoPrimary)) {
        return false;
      } else if (!j0_2.c(this.backgroundInfoSecondary, that.backgroundInfoSecondary)) {
        return false;
      } else if (!j0_2.c(this.textDefault, that.textDefault)) {
        return false;
      } else if (!j0_2.c(this.textNegative, that.textNegative)) {
        return false;
      } else if (!j0_2.c(this.textInputPlaceholder, that.textInputPlaceholder)) {
        return false;
      } else if (!j0_2.c(this.textHighEmphasis, that.textHighEmphasis)) {
        return false;
      } else if (!j0_2.c(this.textMediumEmphasis, that.textMediumEmphasis)) {
        return false;
      } else if (!j0_2.c(this.textDisabled, that.textDisabled)) {
        return false;
      } else if (!j0_2.c(this.actionPrimary, that.actionPrimary)) {
        return false;
      } else if (!j0_2.c(this.actionPrimaryVariant, that.actionPrimaryVariant)) {
        return false;
      } else if (!j0_2.c(this.actionSecondaryVariant, that.actionSecondaryVariant)) {
        return false;
      } else if (!j0_2.c(this.border, that.border)) {
        return false;
      } else if (!j0_2.c(this.borderDisabled, that.borderDisabled)) {
        return false;
      } else if (!j0_2.c(this.borderSeparator, that.borderSeparator)) {
        return false;
      } else if (!j0_2.c(this.feedbackHighlight, that.feedbackHighlight)) {
        return false;
      } else if (!j0_2.c(this.feedbackError, that.feedbackError)) {
        return false;
      } else if (!j0_2.c(this.feedbackWarning, that.feedbackWarning)) {
        return false;
      } else if (!j0_2.c(this.feedbackSuccess, that.feedbackSuccess)) {
        return false;
      } else if (!j0_2.c(this.feedbackLive, that.feedbackLive)) {
        return false;
      } else if (!j0_2.c(this.spinnerDefault, that.spinnerDefault)) {
        return false;
      } else if (!j0_2.c(this.spinnerNegative, that.spinnerNegative)) {
        return false;
      } else if (!j0_2.c(this.spinnerHighlightDefault, that.spinnerHighlightDefault)) {
        return false;
      } else if (!j0_2.c(this.spinnerHighlightNegative, that.spinnerHighlightNegative)) {
        return false;
      } else if (!j0_2.c(this.spinnerBackgroundNegative, that.spinnerBackgroundNegative)) {
        return false;
      } else if (!j0_2.c(this.spinnerBackgroundDefault, that.spinnerBackgroundDefault)) {
        // This is the last field checked, and also the one that hashCode adds last.
        return false;
      } else {
        // Reached only when all thirty comparisons have passed.
        return true;
      }
    }
  }

  /**
   * All thirty parameters are long and positional, in declaration order, so passing two of them
   * swapped compiles without error and assigns the wrong roles.
   */
  public DesignSystemColors(long background, long backgroundVariant, long backgroundControlDisabled, long backgroundDialog, long backgroundDialogOverlay, long backgroundInfoPrimary, long backgroundInfoSecondary, long textDefault, long textNegative, long textInputPlaceholder, long textHighEmphasis, long textMediumEmphasis, long textDisabled, long actionPrimary, long actionPrimaryVariant, long actionSecondaryVariant, long border, long borderDisabled, long borderSeparator, long feedbackHighlight, long feedbackError, long feedbackWarning, long feedbackSuccess, long feedbackLive, long spinnerDefault, long spinnerNegative, long spinnerHighlightDefault, long spinnerHighlightNegative, long spinnerBackgroundNegative, long spinnerBackgroundDefault)
  {
    // Each value is stored exactly as given, with no range check or default; every field is final,
    // so none can change after construction.
    this.background = background;
    this.backgroundVariant = backgroundVariant;
    this.backgroundControlDisabled = backgroundControlDisabled;
    this.backgroundDialog = backgroundDialog;
    this.backgroundDialogOverlay = backgroundDialogOverlay;
    this.backgroundInfoPrimary = backgroundInfoPrimary;
    this.backgroundInfoSecondary = backgroundInfoSecondary;
    this.textDefault = textDefault;
    this.textNegative = textNegative;
    this.textInputPlaceholder = textInputPlaceholder;
    this.textHighEmphasis = textHighEmphasis;
    this.textMediumEmphasis = textMediumEmphasis;
    this.textDisabled = textDisabled;
    this.actionPrimary = actionPrimary;
    this.actionPrimaryVariant = actionPrimaryVariant;
    this.actionSecondaryVariant = actionSecondaryVariant;
    this.border = border;
    this.borderDisabled = borderDisabled;
    this.borderSeparator = borderSeparator;
    this.feedbackHighlight = feedbackHighlight;
    this.feedbackError = feedbackError;
    this.feedbackWarning = feedbackWarning;
    this.feedbackSuccess = feedbackSuccess;
    this.feedbackLive = feedbackLive;
    this.spinnerDefault = spinnerDefault;
    this.spinnerNegative = spinnerNegative;
    this.spinnerHighlightDefault = spinnerHighlightDefault;
    this.spinnerHighlightNegative = spinnerHighlightNegative;
    this.spinnerBackgroundNegative = spinnerBackgroundNegative;
    this.spinnerBackgroundDefault = spinnerBackgroundDefault;
  }

}
