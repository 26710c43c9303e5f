/*
 * Shows teachers in a two-column grid that pages through a server list, with a slide-down panel of
 * grade filters and toolbar actions for search and notifications. requestTeacherList sends the
 * current offset, page size and grade filter. TeacherListCallback then replaces or extends the
 * shared teachers list and advances offset. A refresh, whether from the 200 ms startup timer, a
 * swipe or a new filter, first sets offset to zero, while load-more keeps it, so the next success
 * either replaces or appends. The small listener classes in this package hold this fragment and
 * call back into these fields and methods.
 */
package com.briroto.share.ui.teacher;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.listener.EndlessScrollListener;
import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.model.TeacherInfo;
import com.briroto.share.network.gsonbean.params.TeacherListParams;
import com.briroto.share.network.gsonbean.result.ResultTeacherGroup;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.search.KeywordSelectListener;
import com.briroto.share.ui.search.adapter.SearchFilterGridAdapter;
import com.briroto.share.ui.teacher.adapter.TeacherRecyclerAdapter;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.CacheHelper;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TeacherFragment extends BaseFragment {

  @Bind(R.id.toolbar_realtime) Toolbar mToolBar;
  @Bind(R.id.toolbar_title) TextView mToolbarTitle;
  @Bind(R.id.swiperefreshlayout) SwipeRefreshLayout mSwipeRefreshLayout;
  @Bind(R.id.teacher_recycler_view) RecyclerView mTeacherRecyclerView;
  @Bind(R.id.filter_recyclerview) RecyclerView mFilterRecyclerView;
  @Bind(R.id.video_no_data) View mNoDataView;
  @Bind(R.id.filter_content) View mFilterContent;
  @Bind(R.id.filter_main_view) View mFilterView;
  @Bind(R.id.filter_shadow) View mFilterShadowView;
  /**
   * Log tag shared by the listener classes in this package.
   */
  static final String TAG = TeacherFragment.class.getSimpleName();
  /**
   * toggleFilter builds these three lazily, and onDestroyView clears them.
   */
  ObjectAnimator filterContentAnimator;
  ObjectAnimator shadowAnimator;
  ObjectAnimator rotateAnimator;
  /**
   * Startup delay subscription, kept so onDestroyView can cancel it.
   */
  private Subscription refreshTimer;
  /**
   * Set in onAttach; used by the adapters, navigation helpers and toasts.
   */
  Context context;
  /**
   * Taken in setupToolbar; the rotate animator turns it.
   */
  View toolbarNavIcon;
  TeacherRecyclerAdapter teacherAdapter;
  /**
   * Shared by reference with teacherAdapter, so TeacherListCallback edits it in place and then
   * notifies the adapter.
   */
  ArrayList<TeacherInfo> teachers = new ArrayList<>();
  /**
   * Page size sent as the limit; TeacherListCallback also advances offset by it.
   */
  final int pageSize = 30;
  /**
   * Offset of the next page to request. Zero marks a fresh load, so the next ok reply replaces the
   * list instead of adding to it.
   */
  int offset = 0;
  /**
   * Empty asks for every grade. TeacherSearchListener sets it from the chosen filter.
   */
  String gradeFilter = "";
  /**
   * True when the next toggleFilter call should open the panel; toggleFilter flips it at the end
   * of every call.
   */
  private boolean openOnNextToggle = false;
  /**
   * Built with this instance as field initializers. Because setRetainInstance keeps the fragment,
   * they outlive each rebuilt view.
   */
  private OnItemClickListener teacherItemListener = new TeacherItemClickListener(this);
  private KeywordSelectListener searchListener = new TeacherSearchListener(this);
  private EndlessScrollListener loadMoreListener = new TeacherLoadMoreListener(this);
  private SwipeRefreshLayout.OnRefreshListener refreshListener = new TeacherRefreshListener(this);
  private SearchFilterGridAdapter filterAdapter;
  private String[] filterNames;

  public TeacherFragment() {}

  /**
   * Uses the bound views, so it must run after ButterKnife.bind; onCreateView keeps that order.
   */
  private void initViews() {
    //配置TooBar
    setupToolbar();
    //老师List
    mTeacherRecyclerView.setHasFixedSize(true);
    // Two teacher cards per row.
    mTeacherRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    teacherAdapter = new TeacherRecyclerAdapter(context, teachers);
    teacherAdapter.setItemClickListener(teacherItemListener);
    mTeacherRecyclerView.setAdapter(teacherAdapter);
    mTeacherRecyclerView.addOnScrollListener(loadMoreListener);

    //筛选Grid
    mFilterRecyclerView.setHasFixedSize(true);
    // Filter names come from resources, three per row, and taps go to searchListener.
    mFilterRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    filterNames = getResources().getStringArray(R.array.search_filters);
    filterAdapter = new SearchFilterGridAdapter(context, filterNames);
    filterAdapter.setFilterListener(searchListener);
    mFilterRecyclerView.setAdapter(filterAdapter);
    // A pull on the list calls refreshListener, which reloads from offset zero.
    mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
  }

  /**
   * Makes the toolbar the activity's action bar with the up arrow shown and the built-in title
   * hidden, so mToolbarTitle carries the text.
   */
  private void setupToolbar() {
    ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
      // The toolbar's first child is taken as the icon that rotateAnimator turns. It is set only
      // when an action bar exists.
      toolbarNavIcon = mToolBar.getChildAt(0);
      mToolbarTitle.setText(getString(R.string.app_teacher));
    }
  }

  /**
   * Slides the filter panel and its shadow and turns the nav icon, opening or closing as
   * openOnNextToggle says. Trace from a hidden panel: the first call makes it visible, sets the
   * flag true, starts the animations, then clears the flag. The second call reverses them and sets
   * the flag again. The panel view stays visible after a close, so later calls alternate on the
   * flag alone.
   */
  final void toggleFilter() {
    Logger.info(TAG, "----->onFilterClick");
    // Animators are built on first use for each view, reading the view heights at that moment; a
    // later layout change does not update them.
    if (filterContentAnimator == null) {
      filterContentAnimator = ObjectAnimator.ofFloat(mFilterContent, "y",
          -mFilterContent.getHeight(), 0).setDuration(300);
    }

    if (shadowAnimator == null) {
      // The shadow rises by its own height to sit under the content. With content 400 px and
      // shadow 800 px, it moves from 1200 to 400.
      shadowAnimator = ObjectAnimator.ofFloat(mFilterShadowView, "y",
          (mFilterContent.getHeight() + mFilterShadowView.getHeight()),
          mFilterContent.getHeight()).setDuration(300);
    }

    if (rotateAnimator == null) {
      // Turns the icon from its current angle to 90 degrees, and reverse turns it back.
      rotateAnimator = ObjectAnimator.ofFloat(toolbarNavIcon, "rotation", 90).setDuration(300);
    }

    if (mFilterView.getVisibility() != View.VISIBLE) {
      mFilterView.setVisibility(View.VISIBLE);
      openOnNextToggle = true;
    }
    //控制动画开启
    if (openOnNextToggle) {
      filterContentAnimator.start();
      shadowAnimator.start();
      rotateAnimator.start();
    } else {
      filterContentAnimator.reverse();
      shadowAnimator.reverse();
      rotateAnimator.reverse();
    }

    openOnNextToggle = (!openOnNextToggle);
  }

  private void openSearch() {
    Logger.info(TAG, "----->onSearchClick");
    ActivitySkipUtils.getInstance().openVideoSearch(context);
  }

  private void openNotice() {
    Logger.info(TAG, "----->onNoticeClick");
    // Notifications open only when checkLogin returns true; otherwise this method does nothing
    // more.
    if(ActivitySkipUtils.getInstance().checkLogin(context))
      ActivitySkipUtils.getInstance().openNotifications(context);
  }

  final void refreshTeachers() {
    Logger.info(TAG, "----->refreshTeacher");
    // Starting over from the first page makes TeacherListCallback replace the list with the reply.
    offset = 0;
    requestTeacherList();
  }

  /**
   * 获取老师信息
   */
  final synchronized void requestTeacherList() {
    // Builds one page request from offset, pageSize and gradeFilter without changing offset, which
    // TeacherListCallback moves on a non-empty reply. The method is synchronized on the fragment,
    // so request building does not interleave across threads.
    Logger.info(TAG, "----->requestTeacherList");
    TeacherListParams params = new TeacherListParams(getRequestTag());
    params.setUser_id(App.getInstance().getSession().getUserId());
    params.setOffset(offset);
    params.setLimit(pageSize);

    params.setGrade_filter(gradeFilter);

    //老师信息缓存
    params.mCachePath = CacheHelper.getTeacherListCacheDir();
    NetworkRequester<ResultTeacherGroup> requester = new NetworkRequester<>();
    requester.fetchPost(params, ResultTeacherGroup.class, new TeacherListCallback(this));
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    Logger.info(TAG, "----->onAttach");
    this.context = context;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance, with its list, offset and filter, across configuration changes; only
    // the view is rebuilt.
    setRetainInstance(true);
    setHasOptionsMenu(true);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Drops items already in the menu, so only this fragment's entries show.
    menu.clear();
    Logger.info(TAG, "----->onCreateOptionsMenu");
    inflater.inflate(R.menu.menu_teacher_fragment, menu);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Logger.info(TAG, "----->onCreateView");
    View view = inflater.inflate(R.layout.fragment_teacher, container, false);
    // Fields must be bound before initViews reads them.
    ButterKnife.bind(this, view);
    initViews();
    return view;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    Logger.info(TAG, "----->onDestroy");
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    Logger.info(TAG, "----->onDestroyView");
    // Nulls the bound views; callbacks that come later and touch them would fail. The timer stops,
    // and the animators go with their views, so the next view builds its own.
    ButterKnife.unbind(this);
    refreshTimer.unsubscribe();
    filterContentAnimator = null;
    shadowAnimator = null;
    rotateAnimator = null;
  }

  /**
   * Reached through the binder's FilterShadowClickListener. A tap on the shadow toggles the panel,
   * just as the home button does.
   */
  @OnClick(R.id.filter_shadow) void onFilterShadowClick() {
    toggleFilter();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    Logger.info(TAG, "----->onOptionsItemSelected: " + itemId);
    // The home button opens and closes the filter panel instead of navigating up.
    if (itemId == android.R.id.home) {
      toggleFilter();
      return true;
    } else if (itemId == R.id.action_search) {
      openSearch();
      return true;
    } else if (itemId == R.id.action_notifications) {
      openNotice();
      return true;
    }
    // Any other item falls through to the default handling.
    return super.onOptionsItemSelected(item);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // 延迟 自动刷新
    refreshTimer = Observable.timer(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .subscribe(new DelayedRefreshAction(this));
  }
}
