/*
 * Pairs an array of attribute identifiers with index constants giving each entry's position in it.
 */
package android.support.v7.recyclerview;

public final class R$styleable
{
  public static final int[] RecyclerView = { 16842948, 2130772208, 2130772209, 2130772210, 2130772211 };
  public static final int RecyclerView_android_orientation = 0;
  /**
   * Index 1 picks 2130772208, equal to R$attr.layoutManager.
   */
  public static final int RecyclerView_layoutManager = 1;
  public static final int RecyclerView_reverseLayout = 3;
  public static final int RecyclerView_spanCount = 2;
  public static final int RecyclerView_stackFromEnd = 4;
}
