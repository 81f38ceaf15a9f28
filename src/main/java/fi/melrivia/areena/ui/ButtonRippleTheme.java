/*
 * Ripple theme with no state, shared through INSTANCE. Method a returns the fixed value j0_2.d,
 * and method b picks between two t_2 constants by comparing v_2.P(j0_2.b) with 0.5.
 */
package fi.melrivia.areena.ui;

import androidx.compose.material.ripple.h_2;
import androidx.compose.runtime.i_2;
import androidx.compose.ui.graphics.j0_2;

import com.google.android.gms.internal.cast.v_2;

public final class ButtonRippleTheme implements androidx.compose.material.ripple.s_2
{

  public static final ButtonRippleTheme INSTANCE = new ButtonRippleTheme();

  @Override
  public long a(i_2 composer)
  {
    composer.e(-584451495);
    long color = j0_2.d;
    v_2.P(color);
    // Each method opens with composer.e and closes with composer.B, with no early return in
    // between.
    composer.B();
    return color;
  }

  @Override
  public h_2 b(i_2 composer)
  {
    composer.e(-586320844);
    // Picks the ripple alpha by the brightness of the base color
    h_2 alpha = v_2.P(j0_2.b) > 0.5
        ? androidx.compose.material.ripple.t_2.b : androidx.compose.material.ripple.t_2.c;
    composer.B();
    return alpha;
  }

}
