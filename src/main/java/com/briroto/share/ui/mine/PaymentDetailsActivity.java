/*
 * Runs the purchase screen from a few shared fields. selectedPlan, discountAmount and discountCode
 * decide what getPayAmount returns and what pay sends, and payChannel names the chosen channel.
 * onCreate binds the views, hooks the plan group to selectPlan, checks Alipay, shows 0.00 and then
 * requests prices, whose response goes to MemberPriceCallback. Checking a code sends a request
 * whose response goes to DiscountCodeCallback. Each change of plan or discount ends in showAmount,
 * so the shown total keeps up with the state.
 */
package com.briroto.share.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.App;
import com.briroto.share.AppConfig;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.model.MemberPriceInfo;
import com.briroto.share.model.ResultInfo;
import com.briroto.share.network.gsonbean.params.MemberPriceParams;
import com.briroto.share.network.gsonbean.params.VerificationPreferentialCodeParams;
import com.briroto.share.network.gsonbean.result.DiscountCodeResult;
import com.briroto.share.network.gsonbean.result.MemberPriceResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.PaymentManager;
import com.briroto.share.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Buying a membership: the user picks a plan from the server's prices, may check a discount code,
 * picks Alipay or WeChat and pays through PaymentManager; the pay result comes back to
 * onActivityResult.
 */
public class PaymentDetailsActivity extends BaseActivity {

    static final String TAG = PaymentDetailsActivity.class.getSimpleName();

    Context context;
    @Bind(R.id.iv_payment_back)
    View mBackView;
    @Bind(R.id.ctv_payment_alipay)
    CheckedTextView mAlipayView;
    @Bind(R.id.ctv_payment_wechat)
    CheckedTextView mWechatView;
    @Bind(R.id.btn_payment_check_code)
    View mCheckCodeView;
    @Bind(R.id.btn_payment_pay)
    View mPayView;
    @Bind(R.id.rg_payment_plans)
    RadioGroup mPlanGroup;
    @Bind(R.id.et_payment_discount_code)
    EditText mCodeEdit;
    @Bind(R.id.tv_payment_discount)
    TextView mDiscountText;
    @Bind(R.id.tv_payment_amount)
    TextView mAmountText;

    /** The valid plans in the order shown; plan i has the radio button id i + 1. */
    final List<MemberPriceInfo> plans = new ArrayList<>();
    /**
     * Null until a plan is checked; while it is null, pay only shows a toast and the amount is 0.
     */
    MemberPriceInfo selectedPlan;
    /**
     * Starts as Alipay, to match the checked view set up in onCreate.
     */
    String payChannel = AppConfig.alipayType;
    /** The checked discount code and its amount; null and 0 while none is applied. */
    String discountCode;
    /**
     * Not tied to a plan, so switching plans keeps the discount.
     */
    double discountAmount;
    /**
     * Always shows two decimals, e.g. 30 shows as 30.00 and 12.5 as 12.50.
     */
    final DecimalFormat amountFormat = new DecimalFormat("0.00");

    @OnClick({R.id.iv_payment_back, R.id.ctv_payment_alipay, R.id.ctv_payment_wechat,
            R.id.btn_payment_check_code, R.id.btn_payment_pay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_payment_back:
                finish();
                break;
            case R.id.ctv_payment_alipay:
                selectChannel(AppConfig.alipayType);
                break;
            case R.id.ctv_payment_wechat:
                selectChannel(AppConfig.wechatType);
                break;
            case R.id.btn_payment_check_code:
                checkDiscountCode();
                break;
            case R.id.btn_payment_pay:
                pay();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        context = this;
        ButterKnife.bind(this);
        // Set before loadPrices, so the check made in showPrices reaches selectPlan.
        mPlanGroup.setOnCheckedChangeListener(new PaymentPlanChangeListener(this));
        selectChannel(AppConfig.alipayType);
        // No plan is chosen yet, so this shows 0.00.
        showAmount();
        loadPrices();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on; this method filters no request code.
        PaymentManager.getInstance().onPayResult(requestCode, resultCode, data);
    }

    void loadPrices() {
        Logger.info(TAG, "----->loadPrices");
        MemberPriceParams params = new MemberPriceParams(TAG);
        params.userId = App.getInstance().getSession().getUserId();
        new NetworkRequester<MemberPriceResult>().fetchPost(params, MemberPriceResult.class, new MemberPriceCallback(this));
    }

    /**
     * Lists the valid plans as radio buttons and picks the first one.
     */
    void showPrices(List<MemberPriceInfo> prices) {
        plans.clear();
        // Clearing both first keeps a repeat call from adding plans or buttons twice.
        mPlanGroup.removeAllViews();
        for (MemberPriceInfo price : prices) {
            // Only isValid 1 is kept; a skipped price takes no id, so the ids run 1, 2, 3 with no
            // gaps.
            if (price.isValid != 1) {
                continue;
            }
            plans.add(price);
            RadioButton button = new RadioButton(this);
            // The size after the add is index + 1. For prices A valid, B invalid, C valid, A gets
            // id 1 and C gets id 2, and selectPlan(2) picks plans.get(1), which is C.
            button.setId(plans.size());
            button.setText(getString(R.string.payment_plan, price.chargeDesription, amountFormat.format(price.chargeAmount)));
            mPlanGroup.addView(button);
        }
        if (!plans.isEmpty()) {
            // Checking id 1 picks the first valid plan through PaymentPlanChangeListener; with no
            // valid plan, nothing is checked here.
            mPlanGroup.check(1);
        }
    }

    /** Called with the checked radio button's id, which is the plan's index + 1. */
    void selectPlan(int checkedId) {
        // Ids outside 1..size, such as -1 when the group's check is cleared, give no plan.
        selectedPlan = checkedId >= 1 && checkedId <= plans.size() ? plans.get(checkedId - 1) : null;
        showAmount();
    }

    void selectChannel(String channel) {
        payChannel = channel;
        mAlipayView.setChecked(AppConfig.alipayType.equals(channel));
        mWechatView.setChecked(AppConfig.wechatType.equals(channel));
    }

    void checkDiscountCode() {
        // The trimmed text is sent; a blank box only shows a toast and sends nothing.
        String code = mCodeEdit.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtils.showToast(this, R.string.payment_discount_code_empty);
            return;
        }
        Logger.info(TAG, "----->checkDiscountCode");
        VerificationPreferentialCodeParams params = new VerificationPreferentialCodeParams(TAG);
        params.userId = App.getInstance().getSession().getUserId();
        params.discountCode = code;
        // discountCode and discountAmount stay as they were until a result sets or clears them.
        new NetworkRequester<DiscountCodeResult>().fetchPost(params, DiscountCodeResult.class, new DiscountCodeCallback(this));
    }

    /** A valid code: its amount comes off the price. */
    void applyDiscount(ResultInfo info) {
        // pay sends the stored code, not the edit box, so editing the box later changes nothing
        // until the next check.
        discountCode = info.discountCode;
        discountAmount = info.discountAmount;
        mDiscountText.setText(getString(R.string.payment_discount, amountFormat.format(discountAmount)));
        showAmount();
    }

    /** An invalid code: no discount is applied. */
    void clearDiscount() {
        discountCode = null;
        discountAmount = 0;
        mDiscountText.setText("");
        showAmount();
    }

    /** The amount to pay: the plan's price less the discount, never below 0. */
    double getPayAmount() {
        if (selectedPlan == null) {
            return 0;
        }
        // Example: a 30.00 plan with 5.00 off gives 25.00, and with 40.00 off it gives 0 rather
        // than -10.
        return Math.max(0, selectedPlan.chargeAmount - discountAmount);
    }

    void showAmount() {
        mAmountText.setText(getString(R.string.payment_amount, amountFormat.format(getPayAmount())));
    }

    void pay() {
        if (selectedPlan == null) {
            ToastUtils.showToast(this, R.string.payment_plan_none);
            return;
        }
        Logger.info(TAG, "----->pay type: " + selectedPlan.chargeType + ", channel: " + payChannel);
        // The amount is worked out at tap time from the current plan and discount; discountCode is
        // null when no code is applied.
        PaymentManager.getInstance().createPayment(this, TAG, selectedPlan.chargeType, payChannel,
                getPayAmount(), discountAmount, discountCode);
    }
}
