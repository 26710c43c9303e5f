/*
 * Checks where the list decorations reserve room and draw their dividers. Each decoration is
 * placed in a small RecyclerView that is laid out by hand, its draw method is called, and what a
 * recording Drawable or Canvas captured is compared with the rows' positions. For the theme-based
 * decoration, its private "divider" field is swapped for a recorder of the same size, so both the
 * gap it reserves and the rectangle it paints can be read back. The builder-made decorations get a
 * colour and a fixed SizeProvider, and their lines are read from a Canvas subclass that records
 * each drawLine call.
 */
package com.briroto.share.custom.divider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * List dividers: the theme divider under each row (DividerItemDecoration) and the colour line of
 * the Flexible builders (HorizontalDividerItemDecoration, VerticalDividerItemDecoration).
 */
@RunWith(RobolectricTestRunner.class)
public class DividerTest {
    /**
     * Row height in px on vertical lists and item width on horizontal ones; the expected positions
     * below are built from it.
     */
    private static final int ROW = 40;

    /** A 300 x 500 list with three 40 px rows, padding 5 left and 7 right, laid out. */
    private static RecyclerView list(RecyclerView.ItemDecoration decoration) {
        return list(decoration, LinearLayoutManager.VERTICAL);
    }

    /** The same list in this orientation; a horizontal list's items are 40 px wide. */
    private static RecyclerView list(RecyclerView.ItemDecoration decoration, final int orientation) {
        // setup() takes the activity through its lifecycle, so the views below are created with a
        // live Activity context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // With 5 px on the left and 7 px on the right, a divider that keeps to the padding runs
        // from x 5 to 300 - 7 = 293. Top and bottom padding are 0, so vertical lines on a
        // horizontal list run from 0 to 500.
        list.setPadding(5, 0, 7, 0);
        list.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        // The decoration must be attached before the layout call at the end, so that its item
        // offsets shape the first layout pass that the position asserts read.
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Each item is fixed at 40 px along the scroll axis and fills the other axis: a
                // vertical list's rows are 300 wide, and a horizontal list's items are 500 tall.
                row.setLayoutParams(orientation == LinearLayoutManager.VERTICAL
                        ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW)
                        : new RecyclerView.LayoutParams(ROW, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Three items give two gaps between items plus one after the last, which lets the
                // tests tell a decoration that draws after every item from one that skips the
                // last.
                return 3;
            }
        });
        // Measuring at exactly 300 x 500 and laying out by hand creates the child views without a
        // window, so getChildAt works as soon as this returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 500);
        return list;
    }

    /** Records where the divider is drawn; sized like the theme divider it replaces. */
    private static class RecordingDrawable extends Drawable {
        /**
         * One copied rectangle per draw call, in call order; the tests match index i to child i.
         */
        final List<Rect> drawn = new ArrayList<>();
        final int width;
        final int height;

        /**
         * Square form, for the vertical case where only the height counts.
         */
        RecordingDrawable(int height) {
            this(height, height);
        }

        RecordingDrawable(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * The tests' offsets come from these sizes: rows end up h apart in the vertical case and
         * items 3 apart, the given width, in the horizontal one.
         */
        @Override public int getIntrinsicWidth() {
            return width;
        }

        @Override public int getIntrinsicHeight() {
            return height;
        }

        @Override public void draw(Canvas canvas) {
            // getBounds hands back the drawable's own Rect, which the next setBounds overwrites,
            // so without the copy every entry would show the last bounds.
            drawn.add(new Rect(getBounds()));
        }

        @Override public void setAlpha(int alpha) {
        }

        @Override public void setColorFilter(ColorFilter filter) {
        }

        @Override public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }

    /** Records drawLine calls with the paint's colour and width at the time. */
    private static class RecordingCanvas extends Canvas {
        final List<float[]> lines = new ArrayList<>();
        final List<Integer> colours = new ArrayList<>();

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // Width and colour are read at call time in case one Paint is changed between lines;
            // each entry holds startX, startY, stopX, stopY and then the stroke width.
            lines.add(new float[]{startX, startY, stopX, stopY, paint.getStrokeWidth()});
            colours.add(paint.getColor());
        }
    }

    @Test
    public void themeDividerSitsUnderEachRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DividerItemDecoration decoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        // The field is read first to learn the real theme divider's height; h must be positive, or
        // the spacing asserts could not tell a divider from none.
        Drawable theme = ReflectionHelpers.getField(decoration, "divider");
        int h = theme.getIntrinsicHeight();
        assertTrue("theme divider height " + h, h > 0);
        RecordingDrawable divider = new RecordingDrawable(h);
        // A recorder of the same height keeps the reserved gap as the theme would make it, while
        // capturing where each divider is drawn.
        ReflectionHelpers.setField(decoration, "divider", divider);

        RecyclerView list = list(decoration);
        // The recorder ignores the canvas it is given, so a bare Canvas is enough.
        decoration.onDraw(new Canvas(), list, new RecyclerView.State());
        assertEquals(3, divider.drawn.size());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            // Each row is pushed down by the rows and gaps above it: with h = 2 the tops are 0, 42
            // and 84.
            assertEquals(i * (ROW + h), row.getTop());
            // The rectangle fills the gap under its row, from x 5 to 293, and the last row gets
            // one too.
            assertEquals(new Rect(5, row.getBottom(), 293, row.getBottom() + h), divider.drawn.get(i));
        }

        // On a horizontal list it stands right of each item, as wide as the room kept for it.
        DividerItemDecoration across = new DividerItemDecoration(activity, LinearLayoutManager.HORIZONTAL);
        // 3 wide and 8 tall: across, only the width should count, and the drawn rectangle's height
        // comes from the list (0 to 500), not from the 8.
        RecordingDrawable narrow = new RecordingDrawable(3, 8);
        ReflectionHelpers.setField(across, "divider", narrow);
        RecyclerView row = list(across, LinearLayoutManager.HORIZONTAL);
        across.onDraw(new Canvas(), row, new RecyclerView.State());
        View first = row.getChildAt(0);
        // The second item starts 3 px after the first one ends, the width reserved for the
        // divider.
        assertEquals(first.getRight() + 3, row.getChildAt(1).getLeft());
        assertEquals(new Rect(first.getRight(), 0, first.getRight() + 3, 500), narrow.drawn.get(0));
    }

    @Test
    public void builderDrawsTheGivenColourAndSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(activity)
                .setColorResource(R.color.main_tab_selected)
                .setSizeProvider(new SizeProvider() {
                    // A fixed size of 4 for every position makes each gap 4 px, so row 1 starts at
                    // 40 + 4 = 44.
                    @Override
                    public int getSize(int position, RecyclerView parent) {
                        return 4;
                    }
                })
                .build();
        RecyclerView list = list(decoration);
        assertEquals(ROW + 4, list.getChildAt(1).getTop());
        RecordingCanvas canvas = new RecordingCanvas();
        decoration.onDrawOver(canvas, list, new RecyclerView.State());
        // No line under the last row; each line spans the width inside the padding, mid-gap.
        assertEquals(2, canvas.lines.size());
        for (int i = 0; i < 2; i++) {
            // Mid-gap for a 4 px gap means 2 below the row's bottom: row 0 ends at 40, so y = 42,
            // and row 1 ends at 84, so y = 86.
            int y = list.getChildAt(i).getBottom() + 2;
            float[] line = canvas.lines.get(i);
            assertEquals(5f, line[0], 0f);
            assertEquals(293f, line[2], 0f);
            assertEquals(y, line[1], 0f);
            assertEquals(y, line[3], 0f);
            // The stroke width equals the size the provider returned.
            assertEquals(4f, line[4], 0f);
            assertEquals(0xFFFF8C00, (int) canvas.colours.get(i));
        }

        // A colour value without a size draws a 2 px line of that colour.
        HorizontalDividerItemDecoration plain = new HorizontalDividerItemDecoration.Builder(activity)
                .setColorValue(0xFF00FF00).build();
        // No SizeProvider was given here, and the stroke width read below is expected to be 2.
        RecordingCanvas second = new RecordingCanvas();
        plain.onDrawOver(second, list(plain), new RecyclerView.State());
        assertEquals(0xFF00FF00, (int) second.colours.get(0));
        assertEquals(2f, second.lines.get(0)[4], 0f);
    }

    @Test
    public void verticalBuilderDrawsRightOfEachItemOnAHorizontalList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalDividerItemDecoration decoration = new VerticalDividerItemDecoration.Builder(activity)
                .setColorValue(0xFF00FF00)
                .setSizeProvider(new SizeProvider() {
                    @Override
                    public int getSize(int position, RecyclerView parent) {
                        return 4;
                    }
                })
                .build();
        RecyclerView list = list(decoration, LinearLayoutManager.HORIZONTAL);
        // The first item starts at the 5 px left padding and ends at 45; after the 4 px gap, the
        // second starts at 49.
        assertEquals(5 + ROW + 4, list.getChildAt(1).getLeft());
        RecordingCanvas canvas = new RecordingCanvas();
        decoration.onDrawOver(canvas, list, new RecyclerView.State());
        assertEquals(2, canvas.lines.size());
        for (int i = 0; i < 2; i++) {
            // The line runs through the middle of the gap: x = 47 after item 0 and 91 after item
            // 1.
            int x = list.getChildAt(i).getRight() + 2;
            float[] line = canvas.lines.get(i);
            assertEquals(x, line[0], 0f);
            assertEquals(x, line[2], 0f);
            // With no top or bottom padding, each line spans the full height, from 0 to 500.
            assertEquals(0f, line[1], 0f);
            assertEquals(500f, line[3], 0f);
            assertEquals(4f, line[4], 0f);
            assertEquals(0xFF00FF00, (int) canvas.colours.get(i));
        }
    }
}
