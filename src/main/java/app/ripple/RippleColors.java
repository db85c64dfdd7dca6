/*
 * Helpers for ripple colour state lists. isInteractiveState tests whether a state set is enabled
 * and also focused, pressed or hovered. fixDefaultColor turns null into a transparent list, and on
 * API 22 to 27 it warns when the default colour is fully transparent but the enabled-and-pressed
 * colour is not. Otherwise it returns the list unchanged.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public final class RippleColors {
  public static final String tag = RippleColors.class.getSimpleName();
  /**
   * The enabled-and-pressed state set used to probe the list for a visible pressed colour.
   */
  public static final int[] enabledStateSet = new int[] {
      android.R.attr.state_enabled, android.R.attr.state_pressed};

  /**
   * For example, {state_enabled, state_pressed} gives true, {state_pressed} alone gives false, and
   * an empty set gives false. The order of states does not matter.
   */
  public static boolean isInteractiveState(int[] state) {
    boolean foundEnabledAttr = false;
    boolean foundLowerPriorityStateAttr = false;
    for (int stateItem : state) {
      if (stateItem == android.R.attr.state_enabled) {
        foundEnabledAttr = true;
      } else if (stateItem == android.R.attr.state_focused
          || stateItem == android.R.attr.state_pressed
          || stateItem == android.R.attr.state_hovered) {
        foundLowerPriorityStateAttr = true;
      }
    }
    return foundEnabledAttr && foundLowerPriorityStateAttr;
  }

  public static ColorStateList fixDefaultColor(ColorStateList colors) {
    if (colors == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }
    // The check runs only on API 22 to 27 and only logs; the list itself is never changed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 &&
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 &&
        Color.alpha(colors.getDefaultColor()) == 0 &&
        Color.alpha(colors.getColorForState(enabledStateSet, Color.TRANSPARENT)) != 0) {
      Log.w(tag,
          "Use a non-transparent color for the default color as it will be used to finish ripple "
              + "animations.");
    }
    return colors;
  }
}
