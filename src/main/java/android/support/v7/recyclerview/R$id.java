package android.support.v7.recyclerview;

/**
 * Resource ids of view tags, each resolved by its numeric id.
 */
public final class R$id
{
  /**
   * Generated resource id; the value must match the app's resource table.
   */
  public static final int item_touch_helper_previous_elevation = 2131623936;
}
