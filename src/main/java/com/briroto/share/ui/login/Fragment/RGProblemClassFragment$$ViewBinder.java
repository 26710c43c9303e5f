/*
 * Binds the image, the outer container, the class container and the goto_class layout onto an
 * RGProblemClassFragment. No click listeners are set here, and unbind nulls all four fields.
 */
package com.briroto.share.ui.login.Fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

public class RGProblemClassFragment$$ViewBinder<T extends RGProblemClassFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    // If any of the four ids is missing from the layout, findRequiredView fails and the quoted
    // field name appears in its message.
    view = finder.findRequiredView(source, R.id.iv_class, "field 'mIvClass'");
    target.mIvClass = finder.castView(view, R.id.iv_class, "field 'mIvClass'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.class_container, "field 'mClassContainer'");
    target.mClassContainer = finder.castView(view, R.id.class_container, "field 'mClassContainer'");
    view = finder.findRequiredView(source, R.id.goto_class, "field 'mClass'");
    target.mClass = finder.castView(view, R.id.goto_class, "field 'mClass'");
  }

  @Override
  public void unbind(T target) {
    target.mIvClass = null;
    target.mContainer = null;
    target.mClassContainer = null;
    target.mClass = null;
  }
}
