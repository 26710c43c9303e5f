/*
 * Holds integer identifiers for four attributes, the same values listed in
 * R$styleable.RecyclerView.
 */
package android.support.v7.recyclerview;

public final class R$attr
{
  public static final int layoutManager = 2130772208;
  public static final int reverseLayout = 2130772210;
  public static final int spanCount = 2130772209;
  public static final int stackFromEnd = 2130772211;
}
