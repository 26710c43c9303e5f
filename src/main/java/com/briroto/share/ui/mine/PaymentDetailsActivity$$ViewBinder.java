/*
 * Attaches PaymentDetailsActivity to its layout. bind fills all nine view fields and uses castView
 * to cast the channel views, plan group, code box and text views to their field types. The back,
 * Alipay, WeChat, check code and pay views each get their own listener, made with this binder and
 * the activity. unbind sets all nine fields back to null.
 */
package com.briroto.share.ui.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

/**
 * Binds the payment views and wires the five tappable ones to the activity's onClick.
 */
public class PaymentDetailsActivity$$ViewBinder<T extends PaymentDetailsActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Each required view is looked up with a description that the error quotes if the id is
        // missing from the layout.
        View view = (View) finder.findRequiredView(source, R.id.iv_payment_back, "field 'mBackView' and method 'onClick'");
        target.mBackView = view;
        view.setOnClickListener(new PaymentDetailsViewListener(this, target));
        // The view local is reused for each tappable view, and its field is assigned before its
        // listener is set.
        view = (View) finder.findRequiredView(source, R.id.ctv_payment_alipay, "field 'mAlipayView' and method 'onClick'");
        target.mAlipayView = finder.castView(view, R.id.ctv_payment_alipay, "field 'mAlipayView'");
        view.setOnClickListener(new PaymentDetailsSelectListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.ctv_payment_wechat, "field 'mWechatView' and method 'onClick'");
        target.mWechatView = finder.castView(view, R.id.ctv_payment_wechat, "field 'mWechatView'");
        view.setOnClickListener(new PaymentDetailsTapListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.btn_payment_check_code, "field 'mCheckCodeView' and method 'onClick'");
        target.mCheckCodeView = view;
        view.setOnClickListener(new PaymentDetailsPressListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.btn_payment_pay, "field 'mPayView' and method 'onClick'");
        target.mPayView = view;
        view.setOnClickListener(new PaymentDetailsOpenListener(this, target));
        // These four are read or written by the activity but get no listener here; the plan
        // group's checked change is hooked up in the activity's onCreate instead.
        target.mPlanGroup = finder.castView((View) finder.findRequiredView(source, R.id.rg_payment_plans, "field 'mPlanGroup'"), R.id.rg_payment_plans, "field 'mPlanGroup'");
        target.mCodeEdit = finder.castView((View) finder.findRequiredView(source, R.id.et_payment_discount_code, "field 'mCodeEdit'"), R.id.et_payment_discount_code, "field 'mCodeEdit'");
        target.mDiscountText = finder.castView((View) finder.findRequiredView(source, R.id.tv_payment_discount, "field 'mDiscountText'"), R.id.tv_payment_discount, "field 'mDiscountText'");
        target.mAmountText = finder.castView((View) finder.findRequiredView(source, R.id.tv_payment_amount, "field 'mAmountText'"), R.id.tv_payment_amount, "field 'mAmountText'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field keeps the activity from holding the views once it is unbound.
        target.mBackView = null;
        target.mAlipayView = null;
        target.mWechatView = null;
        target.mCheckCodeView = null;
        target.mPayView = null;
        target.mPlanGroup = null;
        target.mCodeEdit = null;
        target.mDiscountText = null;
        target.mAmountText = null;
    }
}
