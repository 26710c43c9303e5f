/*
 * Runs a search screen that switches between a select page (suggestions and history) and a result
 * page, both for teachers or both for videos, chosen once from the search_type extra. onCreate
 * reads search_type and search_keyword and binds the views, and then initViews adds both fragments
 * to one container and hides the one that is not needed. Every search, whether typed, picked from
 * a suggestion list or sent in a new intent, goes through onKeywordSelected. That method fills the
 * text box, hides the keyboard and calls showResult, which records the keyword in history, brings
 * the result page forward and starts the search. showSelectFragment switches back and clears the
 * results.
 */
package com.briroto.share.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.utils.AppUtils;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

public class SearchActivity extends BaseActivity implements KeywordSelectListener {

    static final String TAG = SearchActivity.class.getSimpleName();

    Context context;

    /**
     * Keyword from the launching intent; when it is null or empty the select page shows first.
     */
    private String keyword;
    @Bind(R.id.toolbar) Toolbar mToolBar;
    @Bind(R.id.search_text) EditText mSearchEditText;
    @Bind(R.id.button_clear) ImageView mClearBtn;
    @Bind(R.id.button_search) ImageView mSearchBtn;
    private FragmentManager fragmentManager;
    private Fragment resultFragment;
    private Fragment selectFragment;
    private int searchType;
    private TextWatcher textWatcher = new SearchTextWatcher(this);

    private void initViews() {
        context = this;

        fragmentManager = getSupportFragmentManager();
        setupToolbar();

        mSearchEditText.addTextChangedListener(textWatcher);
        mSearchEditText.setOnEditorActionListener(new SearchActivityEditorActionListener(this));
        // A search_type of 0, which is also the default when the extra is absent, picks the
        // teacher pages; any other value picks the video pages.
        if (searchType == 0) {
            mSearchEditText.setHint(R.string.search_teacher);
            selectFragment = new SearchTeacherSelectFragment();
            // The starting keyword goes to the result fragment as an argument; the teacher result
            // fragment uses it to run its first search once its view exists.
            resultFragment = SearchTeacherResultFragment.newInstance(keyword);
        } else {
            mSearchEditText.setHint(R.string.search_video);
            selectFragment = new SearchVideoSelectFragment();
            resultFragment = SearchVideoResultFragment.newInstance(keyword);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both fragments go into the same container in one transaction, so later switches only
        // hide and show them.
        transaction.add(R.id.fragment_container, resultFragment);
        transaction.add(R.id.fragment_container, selectFragment);
        // With a starting keyword the result page stays visible and the select page is hidden;
        // without one it is the other way round.
        if (!TextUtils.isEmpty(keyword)) {
            mSearchEditText.setText(keyword);
            mSearchEditText.setSelection(keyword.length());
            AppUtils.hideKeyboard(context, mSearchEditText);
            transaction.hide(selectFragment);
        } else {
            transaction.hide(resultFragment);
        }
        transaction.commit();
    }

    /**
     * Shares the activity's lock with showResult, so one page switch finishes before the other can
     * start.
     */
    final synchronized void showSelectFragment() {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            // The isAdded checks decide what to do for a fragment that is not attached: a missing
            // select page is added again, and a missing result page is just not hidden.
            if (resultFragment.isAdded()) {
                transaction.hide(resultFragment);
            }
            if (selectFragment.isAdded()) {
                transaction.show(selectFragment);
            } else {
                transaction.add(R.id.fragment_container, selectFragment);
            }
            transaction.commit();

            // The old results are cleared, so returning to the result page later starts from an
            // empty list.
            if (resultFragment instanceof SearchTeacherResultFragment) {
                ((SearchTeacherResultFragment)resultFragment).clearResults();
            } else if (resultFragment instanceof SearchVideoResultFragment) {
                ((SearchVideoResultFragment)resultFragment).clearResults();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The keyword parameter shadows the field, and the field is not updated here.
     */
    private synchronized void showResult(final String keyword) {
        try {
            // record the keyword in the search history
            if (selectFragment instanceof SearchTeacherSelectFragment) {
                ((SearchTeacherSelectFragment)selectFragment).insertKeyword(keyword);
            } else if (selectFragment instanceof SearchVideoSelectFragment) {
                ((SearchVideoSelectFragment)selectFragment).insertKeyword(keyword);
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            if (selectFragment.isAdded()) {
                transaction.hide(selectFragment);
            }
            if (resultFragment.isAdded()) {
                transaction.show(resultFragment);
            } else {
                transaction.add(R.id.fragment_container, resultFragment);
            }
            transaction.commit();

            // The search starts after the switch is queued; SearchTeacherResultFragment.search
            // resets its offset to 0 before it sends the request.
            if (resultFragment instanceof SearchTeacherResultFragment) {
                ((SearchTeacherResultFragment)resultFragment).search(keyword);
            } else if (resultFragment instanceof SearchVideoResultFragment) {
                ((SearchVideoResultFragment)resultFragment).search(keyword);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, and whatever steps already ran stay in
            // effect.
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void clearSearchText() {
        Logger.info(TAG, "----->onClickClear");
        mSearchEditText.getText().clear();
    }

    /**
     * The text is trimmed first, so input made only of spaces counts as empty and shows a toast
     * instead of searching.
     */
    final void performSearch() {
        Logger.info(TAG, "----->onClickSearch");
        String keywords = mSearchEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(keywords)) {
            onKeywordSelected(keywords);
        } else {
            ToastUtils.showToast(context, R.string.search_keyword_hint);
        }
    }

    /**
     * Both buttons reach this method through the binder's debouncing listener, so rapid repeated
     * taps are dropped.
     */
    @OnClick({R.id.button_clear, R.id.button_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_clear:
                clearSearchText();
                break;

            case R.id.button_search:
                performSearch();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding has to come before initViews, which uses the bound toolbar and text box.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        searchType = intent.getIntExtra("search_type", 0);
        keyword = intent.getStringExtra("search_keyword");

        Logger.info(TAG, "----->mSearchType: " + searchType);
        Logger.info(TAG, "----->mKeyword: " + keyword);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields when the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info(TAG, "----->onNewIntent");
        // Only the keyword is read again; search_type stays as first launched, so the existing
        // fragments are reused. An intent without search_keyword keeps the current page, since
        // onKeywordSelected reads its length.
        keyword = intent.getStringExtra("search_keyword");

        Logger.info(TAG, "----->mKeyword: " + keyword);
        if (!TextUtils.isEmpty(keyword)) {
            onKeywordSelected(keyword);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow hides the keyboard and closes the screen, and the event is still
        // passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            AppUtils.hideKeyboard(context, mSearchEditText);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // ----- Implement KeywordSelectListener -----

    @Override
    public void onKeywordSelected(String keyword) {
        Logger.info(TAG, "----->onSearch: " + keyword);
        // setText also fires the text watcher added in initViews, before the result page is shown.
        mSearchEditText.setText(keyword);
        // This puts the cursor at the end of the text; keyword must not be null, because its
        // length is read.
        mSearchEditText.setSelection(keyword.length());
        AppUtils.hideKeyboard(context, mSearchEditText);
        showResult(keyword);
    }
}
