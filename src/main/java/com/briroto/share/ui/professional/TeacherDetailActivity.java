/*
 * Shows a teacher's profile followed by that teacher's videos as pages in one pager over a blurred
 * backdrop. onCreate reads the teacher ID, binds views, sets up the pager and its two page
 * listeners, then requests the profile and starts a blur task; the pager shows no pages until
 * teacherInfo is set. Page 0 is the profile and page n shows videos.get(n - 1), matching the
 * number kept in AppConfig.openedVideoPage, which onResume uses to copy a changed collect state
 * back and onDestroy resets to 0.
 */
package com.briroto.share.ui.professional;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.support.v8.renderscript.RenderScript;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.share.App;
import com.briroto.share.AppConfig;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.model.TeacherInfo;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.network.gsonbean.params.TeacherInfoParams;
import com.briroto.share.network.gsonbean.params.VideosOfTeacherParams;
import com.briroto.share.network.gsonbean.result.TeacherInfoResult;
import com.briroto.share.network.gsonbean.result.VideosOfTeacherResult;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.CacheHelper;
import com.briroto.share.utils.ScreenMetrics;

import java.util.ArrayList;

public class TeacherDetailActivity extends BaseActivity {

    private static final String TAG = TeacherDetailActivity.class.getSimpleName();
    /**
     * Read from the teacher_id extra; -1 means it is missing and ends the activity in onCreate
     * before any views are bound.
     */
    private int teacherId;

    private RenderScript renderScript;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.focus_view)
    TextView mToolbarTitle;

    private Context context;

    @Bind(R.id.bcvp)
    ViewPager mTeacherDetailVp;

    /**
     * While null, the pager shows no pages and the search menu item does nothing.
     */
    TeacherInfo teacherInfo;
    int videoCount;
    TeacherDetailViewPagerAdapter pagerAdapter;

    ArrayList<VideoInfo> videos = new ArrayList<>();

    /**
     * Offset sent with each video request; no method in this class changes it from 0.
     */
    int videoOffset = 0;

    @Bind(R.id.blur_bg)
    ImageView mBlurImage;

    Bitmap blurBitmap;

    private void loadTeacherInfo() {

        TeacherInfoParams params = new TeacherInfoParams(getRequestTag());
        params.user_id = App.getInstance().getSession().getUserId();
        params.teacher_id = teacherId;
        // Passes a cache directory with the request; the reply goes to a TeacherInfoCallback that
        // holds this activity.
        params.mCachePath = CacheHelper.getTeacherDetailCacheDir();
        NetworkRequester<TeacherInfoResult> requester = new NetworkRequester<>();
        requester.fetchPost(params, TeacherInfoResult.class, new TeacherInfoCallback(this));
    }

    /**
     * Not called within this class; each call asks for up to 500 videos starting at videoOffset,
     * using its own cache directory.
     */
    final void loadVideos() {

        VideosOfTeacherParams params = new VideosOfTeacherParams(getRequestTag());
        params.user_id = App.getInstance().getSession().getUserId();
        params.teacher_id = teacherId;
        params.offset = videoOffset;
        params.limit = 500;
        params.mCachePath = CacheHelper.getTeacherVideoCacheDir();
        NetworkRequester<VideosOfTeacherResult> requester = new NetworkRequester<>();
        requester.fetchPost(params, VideosOfTeacherResult.class, new VideosOfTeacherCallback(this));
    }


    private void blurBackground() {
        TeacherBlurTask blurTask = new TeacherBlurTask(this);
        // Runs on the shared thread pool rather than AsyncTask's serial default executor, so a new
        // blur does not wait behind earlier ones.
        blurTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns the cached instance or creates one; because onPause destroys and clears it, a call
     * after onPause creates a fresh instance.
     */
    final RenderScript getRenderScript() {
        if (renderScript == null) {
            renderScript = RenderScript.create(this);
        }
        return renderScript;
    }

    public void initToolbar() {
        setSupportActionBar(mToolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_teacher_detail);

        context = this;

        teacherId = getIntent().getIntExtra("teacher_id", -1);
        // The check runs before ButterKnife.bind, so an early finish leaves the bound views null
        // for onDestroy.
        if (teacherId == -1) {
            ErrorMessages.getInstance().showError(1026, this);
            finish();
            return;
        }

        ButterKnife.bind(this);

        initToolbar();

        pagerAdapter = new TeacherDetailViewPagerAdapter(this, getSupportFragmentManager());
        mTeacherDetailVp.setAdapter(pagerAdapter);
        mTeacherDetailVp.setOffscreenPageLimit(3);
        mTeacherDetailVp.setPageMargin(ScreenMetrics.getInstance().dpToPx(-44));
        mTeacherDetailVp.addOnPageChangeListener(pageChangeListener);
        // This second listener receives the same page events as pageChangeListener; onDestroy
        // removes only pageChangeListener.
        mTeacherDetailVp.addOnPageChangeListener(new TeacherPageChangeListener(this));
        // 加载老师信息
        loadTeacherInfo();
        // 加载模糊背景
        blurBackground();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_personal_info, menu);
        // Returning true makes the inflated search menu appear.
        return true;
    }

    @Override
    protected void onDestroy() {
        // 缺少参数直接 finish 时视图未绑定
        if (mTeacherDetailVp != null) {
            mTeacherDetailVp.removeOnPageChangeListener(pageChangeListener);
        }
        ButterKnife.unbind(this);
        // Reset so the next screen's onResume does not read a page number left over from this one.
        AppConfig.openedVideoPage = 0;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
        } else if (R.id.menu_personal_info == item.getItemId()) {
            // 跳转到老师搜索
            if (teacherInfo != null) {
                ActivitySkipUtils.getInstance().openTeacherSearch(context, teacherInfo.teacherName);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // openedVideoPage is the returned page number; since page 0 is the profile, number n maps to
        // videos.get(n - 1).
        if (AppConfig.openedVideoPage != 0){
            //  第一个视频返回时是0
            if (videos != null && videos.size() > (AppConfig.openedVideoPage - 1)){
                // Example: openedVideoPage 2 gives index 1, the video on the second page after the
                // profile.
                int clickVideoPosition = AppConfig.openedVideoPage - 1;
                VideoInfo videoInfo = videos.get(clickVideoPosition);
                if (AppConfig.videoCollectStates.get(videoInfo.videoID) != null){
                    videoInfo.isCollection = AppConfig.videoCollectStates.get(videoInfo.videoID);
                    // Unlike the directory screen, the pager is refreshed only when a stored
                    // collect state is found.
                    pagerAdapter.notifyDataSetChanged();
                }
            }

        }

    }

    /**
     * Puts the profile fragment at position 0 and a video fragment at each later position, and
     * overrides notifyDataSetChanged so that a refresh rebuilds the pages currently held.
     */
    public  class TeacherDetailViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Number of upcoming getItemPosition calls that should answer POSITION_NONE;
         * notifyDataSetChanged sets it to the page count.
         */
        private int pendingRefreshes = 0;

        final TeacherDetailActivity activity;

        public TeacherDetailViewPagerAdapter(TeacherDetailActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public int getCount() {
            if (activity.teacherInfo == null) {
                return 0;
            } else {
                // The extra page is the profile; for example, four videos give five pages,
                // positions 0 to 4.
                return activity.videos.size() + 1;
            }
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return TeacherDetailLeftFragment.newInstance(teacherInfo);
            } else {
                // Shifts the index past the profile page; position also serves as the 1-based
                // number returned in openedVideoPage.
                return TeacherDetailVideoFragment.newInstance(videos.get(position - 1), position);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Each call uses up one pending refresh and returns POSITION_NONE, so the ViewPager
            // removes that page and instantiates it again through the adapter; if the pager holds
            // fewer pages than getCount, the leftover count applies to later calls.
            if (pendingRefreshes > 0) {
                pendingRefreshes--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public float getPageWidth(int position) {
            return super.getPageWidth(position);
        }

        @Override
        public void notifyDataSetChanged() {
            // Set before calling super, because during that call the ViewPager asks
            // getItemPosition about each page it holds.
            pendingRefreshes = getCount();
            super.notifyDataSetChanged();
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Delays the blur by 500 ms so it runs after the swipe settles, unless onDestroy has
            // unbound the views by then.
            mTeacherDetailVp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each selection posts its own runnable, so several quick swipes start several
                    // blur tasks.
                    if (mBlurImage != null) {
                        blurBackground();
                    }
                }
            }, 500);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
