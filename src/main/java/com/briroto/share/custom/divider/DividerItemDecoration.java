/*
 * Draws the theme's android listDivider drawable after each child of a RecyclerView with a linear
 * layout. In vertical orientation it reserves the drawable's intrinsic height below every item and
 * paints a full-width band there. In horizontal orientation it reserves the intrinsic width to the
 * right and paints a full-height band. getItemOffsets and onDraw branch on the same orientation
 * field, so the reserved gap and the drawn band match.
 */
package com.briroto.share.custom.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

	/**
	 * Read once from the theme in the constructor; every divider reuses it, with its bounds moved
	 * per child.
	 */
	private Drawable divider;
	
	private int orientation;
	
	public DividerItemDecoration(Context context, int orientation) {
		TypedArray array = context.obtainStyledAttributes(ATTRS);
		this.divider = array.getDrawable(0);
		array.recycle();
		
		setOrientation(orientation);
	}

	public void setOrientation(int orientation) {
		// Any value other than the two LinearLayoutManager constants throws, including when called
		// from the constructor.
		if(orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL)
			throw new IllegalArgumentException("invalid orientation");
		
		this.orientation = orientation;
	}
	
	
	public void drawHorizontalDividers(Canvas c, RecyclerView parent)
	{
		// Spans the parent minus its horizontal padding; computed once because it does not depend
		// on the child.
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();
		
		final int childCount = parent.getChildCount();
		
		// Every attached child gets a divider, the last one included.
		for(int i=0; i<childCount; i++) {
			final View child = parent.getChildAt(i);
			
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			
			// Starts below the child's bottom margin, inside the gap from getItemOffsets; e.g.
			// bottom 300, margin 8 and intrinsic height 2 give a band from 308 to 310.
			final int top = child.getBottom() + params.bottomMargin;
			
			final int bottom = top + divider.getIntrinsicHeight();
			
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}
	
	public void drawVerticalDividers(Canvas c, RecyclerView parent)
	{
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();
		
		final int childCount = parent.getChildCount();
		
		for(int i=0; i<childCount; i++) {
			final View child = parent.getChildAt(i);
			
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			
			// Mirrors the horizontal case on the right edge, past the child's right margin.
			final int left = child.getRight() + params.rightMargin;
			
			final int right = left + divider.getIntrinsicWidth();
			
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}
	
	@Override
	public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		if(orientation == LinearLayoutManager.VERTICAL) {
			// Only the bottom edge, or below the right edge, is offset, matching where onDraw
			// paints.
			outRect.set(0, 0, 0, divider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
		}
	}
	
	@Override
	public void onDraw(Canvas c, RecyclerView parent) {
		if(orientation == LinearLayoutManager.VERTICAL) {
			drawHorizontalDividers(c, parent);
		} else {
			drawVerticalDividers(c, parent);
		}
		
	}
}
