package fi.melrivia.areena.appui.fragment.composables;

import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.f0_2$b;

public final class ComposableSpacing {
   public static final float LargeSpacing = (float)32;
   public static final float SmallSpacing = (float)16;

   /**
    * Returns LargeSpacing (32) when y_2.x accepts the composer, otherwise SmallSpacing (16); no
    * other value is possible.
    */
   public static final float getSpacing(androidx.compose.runtime.i_2 composer) {
      composer.e(1434124828);
      f0_2$b runtimeValue = f0_2.a_5;
      float spacing;
      if (androidx.compose.animation.core.y_2.x(composer)) {
         spacing = LargeSpacing;
      } else {
         spacing = SmallSpacing;
      }

      composer.B();
      return spacing;
   }
}
