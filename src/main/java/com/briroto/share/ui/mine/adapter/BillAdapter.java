/*
 * Shows payment bills in a RecyclerView, one row per BillInfo. onCreateViewHolder inflates
 * item_payment_bill into a BillViewHolder, and onBindViewHolder goes through bindItem to
 * fillHolder, which formats the time, channel, plan length, amounts, discount and status into that
 * holder's text views. The list passed to the constructor is held, not copied, so the caller must
 * call a notify method after changing it.
 */
package com.briroto.share.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.AppConfig;
import com.briroto.share.R;
import com.briroto.share.model.BillInfo;
import com.briroto.share.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<BillInfo> bills;
    /**
     * Maps the paymentType code to a plan length label. Codes 1 to 4 map to 1, 3, 6 and 12 months,
     * and any other code looks up null.
     */
    Map<Integer, String> paymentTypeNames = new HashMap();
    /**
     * Always prints two decimals, with at least one digit before the point and no grouping; for
     * example 0.5 becomes 0.50 and 1234.5 becomes 1234.50.
     */
    final DecimalFormat amountFormat = new DecimalFormat("#####0.00");

    public BillAdapter(Context context, List items){
        this.context = context;
        this.bills = items;
        paymentTypeNames.put(1, "1个月");
        paymentTypeNames.put(2, "3个月");
        paymentTypeNames.put(3, "6个月");
        paymentTypeNames.put(4, "12个月");
    }

    private void fillHolder(BillViewHolder holder, int position){

        BillInfo billInfo = bills.get(position);
        // paymentTimestamp goes to the Date constructor, so it is read as milliseconds since the
        // epoch.
        holder.timeText.setText(context.getString(R.string.bill_payment_time, DateUtils.formatDate(new Date(billInfo.paymentTimestamp),"yyyy年MM月dd日 HH:mm:ss")));
        // A null channel, or one equal to neither AppConfig.alipayType nor AppConfig.wechatType,
        // leaves channelText as it was before this bind.
        if(billInfo.channel != null){
            if(AppConfig.alipayType.equals(billInfo.channel)){
                holder.channelText.setText(context.getString(R.string.bill_payment_channel, context.getResources().getString(R.string.bill_alipay)));
            }else if(AppConfig.wechatType.equals(billInfo.channel)){
                holder.channelText.setText(context.getString(R.string.bill_payment_channel, context.getResources().getString(R.string.bill_wxpay)));
            }
        }
        holder.typeText.setText(context.getString(R.string.bill_payment_type, paymentTypeNames.get(billInfo.paymentType)));
        holder.amountText.setText(context.getString(R.string.bill_payment_amount, amountFormat.format(billInfo.paymentAmount)));

        // Only a discount above zero is shown; zero or a negative amount hides the line.
        if(billInfo.discountAmount > 0){
            holder.discountAmountText.setVisibility(View.VISIBLE);
            holder.discountAmountText.setText(context.getString(R.string.bill_discount_amount, amountFormat.format(billInfo.discountAmount)));
        }else {
            holder.discountAmountText.setVisibility(View.GONE);
        }

        // A null or empty code hides the line.
        if(TextUtils.isEmpty(billInfo.discountCode)){
            holder.discountCodeText.setVisibility(View.GONE);
        }else{
            holder.discountCodeText.setVisibility(View.VISIBLE);
            holder.discountCodeText.setText(context.getString(R.string.bill_discount_code, billInfo.discountCode));
        }

        // Status 0 shows in progress, 2 shows success and 1 shows failed; any other value leaves
        // statusText unchanged.
        if (0 == billInfo.paymentStatus) {
            holder.statusText.setText(context.getString(R.string.app_payment_status, context.getResources().getString(R.string.app_payment_status_progressing)));
        } else if (2 == billInfo.paymentStatus) {
            holder.statusText.setText(context.getString(R.string.app_payment_status, context.getResources().getString(R.string.app_payment_status_success)));
        } else if (1 == billInfo.paymentStatus) {
            holder.statusText.setText(context.getString(R.string.app_payment_status, context.getResources().getString(R.string.app_payment_status_failed)));
        }
    }


    public BillViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is still passed so the layout params resolve.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_payment_bill, parent, false);
        // Passing true makes the holder look up its views at once, which fillHolder depends on.
        return new BillViewHolder(this,view, true);
    }

    public void bindItem(BillViewHolder holder, int position) {
        fillHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any bills arrive.
        return bills == null ? 0 : bills.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BillViewHolder instances.
        bindItem((BillViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
