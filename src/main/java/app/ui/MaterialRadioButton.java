/*
 * Radio button that can tint itself from the theme. The constructor reads two styled attributes:
 * an explicit tint, applied at once, and a flag asking for theme colors. The theme tint is not
 * applied in the constructor. It is applied when setUseMaterialThemeColors(true) is called, or on
 * attach when the flag is on and no tint exists yet. The theme tint list is built from three theme
 * colors on first use and then cached for the button's lifetime.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.activity.y_2;
import androidx.appcompat.widget.r_2;

import com.yle.webtv.R;

import internal.TypedArrayObtainer;

import resources.ColorResources;

import styleable.MaterialAttrs;

import widget.CompoundButtonCompat;

import theme.MaterialThemeEnforcer;

/**
 * A class to create radio buttons that also supports theming for Material Components.
 */
public final class MaterialRadioButton extends r_2 {

    /**
     * Rows pair with the colors built below by index. A ColorStateList picks the first row that
     * matches, so an enabled checked button takes color 0, and reordering rows changes which color
     * each state shows.
     */
    public static final int[][] TINT_STATES =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    /**
     * Lazily built cache; it stays null until theme colors are first requested.
     */
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(MaterialThemeEnforcer.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);

        // Loading the Material styles...
        Context context1 = getContext();
        final TypedArray attributes =
                TypedArrayObtainer.obtainStyledAttributes(
                        context1,
                        attrs,
                        MaterialAttrs.MaterialRadioButton,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // Index 0 is an explicit tint. Once it is set, the tint is no longer null at attach, so it
        // is kept even if the theme-color flag is on.
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.ButtonTintHelper.setButtonTintList(this, ColorResources.getColorStateList(context1, attributes, 0));
        }

        // Index 1 only records the flag here; attach or the setter turns it into a tint.
        useMaterialThemeColors = attributes.getBoolean(1, false);
        // Both values are read before this; the array must not be used after recycling.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once; later theme changes don't rebuild the cached list.
        if (materialTintList == null) {
            int themeColorControlActivated = y_2.q(this, R.attr.colorControlActivated);
            int themeColorOnSurface = y_2.q(this, R.attr.colorOnSurface);
            int themeColorSurface = y_2.q(this, R.attr.colorSurface);

            int[] themeColors = new int[4];
            // Weights follow TINT_STATES rows: 1 with the activated color for enabled-checked,
            // 0.54 with on-surface for enabled-unchecked, and 0.38 with on-surface for both
            // disabled rows, so a disabled button looks the same checked or not.
            themeColors[0] = y_2.y(themeColorSurface, themeColorControlActivated, 1f);
            themeColors[1] = y_2.y(themeColorSurface, themeColorOnSurface, 0.54f);
            themeColors[2] = y_2.y(themeColorSurface, themeColorOnSurface, 0.38f);
            themeColors[3] = y_2.y(themeColorSurface, themeColorOnSurface, 0.38f);
            materialTintList = new ColorStateList(TINT_STATES, themeColors);
        }

        return materialTintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        if (useMaterialThemeColors) {
            CompoundButtonCompat.ButtonTintHelper.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears the tint entirely, including one set from the XML
            // attribute.
            CompoundButtonCompat.ButtonTintHelper.setButtonTintList(this, null);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Re-apply the theme tint when no tint is set.
        if (useMaterialThemeColors) {
            ColorStateList tint = CompoundButtonCompat.ButtonTintHelper.getButtonTintList(this);
            // A tint already present, such as one from the XML attribute, is left in place.
            if (tint == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }
}
