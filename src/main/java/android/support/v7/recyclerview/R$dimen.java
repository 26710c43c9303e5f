/*
 * Holds three integer identifiers for dimension entries, each a compile-time constant shared
 * across the package.
 */
package android.support.v7.recyclerview;

public final class R$dimen
{
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296379;
  public static final int item_touch_helper_swipe_escape_max_velocity = 2131296380;
  public static final int item_touch_helper_swipe_escape_velocity = 2131296381;
}
