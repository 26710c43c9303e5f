/*
 * Holds the views of one bill row. If bindViewsNow is true, the constructor looks each one up from
 * the inflated item view so BillAdapter.fillHolder can set their text and visibility directly.
 */
package com.briroto.share.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briroto.share.R;

public class BillViewHolder extends RecyclerView.ViewHolder {
    public TextView channelText;
    public TextView timeText;
    public TextView typeText;
    public TextView amountText;
    public TextView discountAmountText;
    public TextView discountCodeText;

    TextView statusText;
    private LinearLayout layout;
    final BillAdapter owner;
    /**
     * With bindViewsNow false every view field stays null, and BillAdapter.fillHolder would then
     * fail, so BillAdapter always passes true.
     */
    public BillViewHolder(BillAdapter adapter, View view, boolean bindViewsNow) {
        super(view);
    owner = adapter;
        if (bindViewsNow) {
            bindViews(view);
        }
    }
    
    private void bindViews(View view) {
        this.timeText = (TextView) view.findViewById(R.id.bill_time);
        this.channelText = (TextView) view.findViewById(R.id.bill_channel);
        this.typeText = (TextView) view.findViewById(R.id.bill_type);
        this.amountText = (TextView) view.findViewById(R.id.bill_amount);
        this.discountAmountText = (TextView) view.findViewById(R.id.bill_discount_amount);
        this.discountCodeText = (TextView) view.findViewById(R.id.bill_discount_code);
        this.layout = (LinearLayout) view.findViewById(R.id.bill_container);
        // The status line is found under the video_price id in the item layout.
        this.statusText = (TextView) view.findViewById(R.id.video_price);
    }
}
