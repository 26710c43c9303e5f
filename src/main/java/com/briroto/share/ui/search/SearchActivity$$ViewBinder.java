/*
 * Binds the views of a SearchActivity layout to its fields and wires the clear and search buttons.
 * bind looks up each required view by id, casts it to the field's type and stores it, and it gives
 * both buttons a debouncing click listener that forwards the tap to target.onClick. unbind sets
 * the four fields back to null and leaves the listeners in place.
 */
package com.briroto.share.ui.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.briroto.share.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source view tree, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.search_text, "field 'mSearchEditText'");
    target.mSearchEditText = finder.castView(view, R.id.search_text, "field 'mSearchEditText'");
    view = finder.findRequiredView(source, R.id.button_clear, "field 'mClearBtn' and method 'onClick'");
    target.mClearBtn = finder.castView(view, R.id.button_clear, "field 'mClearBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.button_search, "field 'mSearchBtn' and method 'onClick'");
    target.mSearchBtn = finder.castView(view, R.id.button_search, "field 'mSearchBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mSearchEditText = null;
    target.mClearBtn = null;
    target.mSearchBtn = null;
  }
}
