/*
 * Shows the videos of one teacher's directory as swipeable pages over a blurred backdrop. onCreate
 * reads the teacher and directory IDs, binds views, sets up the pager, then starts the video
 * request and a background blur task; the pager adapter reads the activity's videos list, and each
 * page selection schedules another blur. A page number in AppConfig.openedVideoPage, reset to 0 on
 * destroy, lets onResume copy a changed collect state from AppConfig.videoCollectStates back into
 * the matching VideoInfo.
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
import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.network.gsonbean.params.DirectoryVideoParams;
import com.briroto.share.network.gsonbean.result.ResultDirectoryVideoGroup;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ScreenMetrics;

import java.util.ArrayList;

public class DirectoryDetailActivity extends BaseActivity {


    static final String TAG = DirectoryDetailActivity.class.getSimpleName();

    /**
     * Both come from intent extras with -1 as the missing value; only teacherId is checked, so
     * directoryId may be sent as -1.
     */
    private int teacherId, directoryId;

    private RenderScript renderScript;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.focus_view)
    TextView mToolbarTitle;

    Context context;

    @Bind(R.id.bcvp)
    ViewPager mTeacherDetailVp;

    DirectoryViewPagerAdapter pagerAdapter;

    /**
     * Starts empty, so the adapter reports zero pages until videos are added.
     */
    ArrayList<VideoInfo> videos = new ArrayList<>();

    @Bind(R.id.blur_bg)
    ImageView mBlurImage;

    Bitmap blurBitmap;

    private int selectedPosition = 0;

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

        // The check runs before ButterKnife.bind, so an early finish leaves every bound view null
        // when onDestroy runs.
        teacherId = getIntent().getIntExtra("teacher_id", -1);
        directoryId = getIntent().getIntExtra("directory_id", -1);
        if (teacherId == -1) {
            ErrorMessages.getInstance().showError(1026, this);
            finish();
            return;
        }

        ButterKnife.bind(this);

        initToolbar();

        pagerAdapter = new DirectoryViewPagerAdapter(this, getSupportFragmentManager());
        mTeacherDetailVp.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current one alive, and the negative margin pulls
        // neighbouring pages 44 dp closer so they overlap.
        mTeacherDetailVp.setOffscreenPageLimit(3);
        mTeacherDetailVp.setPageMargin(ScreenMetrics.getInstance().dpToPx(-44));
        mTeacherDetailVp.addOnPageChangeListener(pageChangeListener);

        loadVideos();

        // The first blur starts here; later ones come from page selections.
        blurBackground();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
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

        Logger.info(TAG, "----->Const.position: " + AppConfig.openedVideoPage);
        // openedVideoPage holds the page's 1-based number, so 0 means no video was opened; a number
        // past the videos loaded so far (or left by another screen) is skipped.
        if (AppConfig.openedVideoPage != 0 && videos.size() > (AppConfig.openedVideoPage - 1)){
        //  第一个视频返回时是0
            int clickVideoPosition = AppConfig.openedVideoPage - 1;
            // Example: openedVideoPage 3 with five videos loaded gives index 2, the third page.
            VideoInfo videoInfo = videos.get(clickVideoPosition);
            // With no stored entry for this ID, the VideoInfo keeps its current isCollection.
            if (AppConfig.videoCollectStates.get(videoInfo.videoID) != null){
                Logger.info(TAG, "---1-->videoInfo.isCollection: " + videoInfo.isCollection);
                videoInfo.isCollection = AppConfig.videoCollectStates.get(videoInfo.videoID);
                Logger.info(TAG, "---2-->videoInfo.isCollection: " + videoInfo.isCollection);

            }
        }

        // Runs on every resume; with this adapter's default getItemPosition, existing pages are
        // kept as they are and only a change in page count takes effect.
        pagerAdapter.notifyDataSetChanged();

    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Waits 500 ms so the blur runs after the swipe settles rather than during it, unless
            // onDestroy has unbound the views by then.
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

    private void loadVideos() {

        // Sends the user, teacher and directory IDs in a POST tagged with this activity's request
        // tag; the reply goes to a DirectoryVideosCallback that holds this activity.
        DirectoryVideoParams params = new DirectoryVideoParams(getRequestTag());
        params.user_id = App.getInstance().getSession().getUserId();
        params.teacher_id = teacherId;
        params.directory_id = directoryId;
        NetworkRequester<ResultDirectoryVideoGroup> requester = new NetworkRequester<>();
        requester.fetchPost(params, ResultDirectoryVideoGroup.class, new DirectoryVideosCallback(this));
    }

    private void blurBackground() {
        DirectoryBlurTask directoryBlurTask = new DirectoryBlurTask(this);
        // Runs on the shared thread pool rather than AsyncTask's serial default executor, so a new
        // blur does not wait behind earlier ones.
        directoryBlurTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Turns each entry of the activity's videos into one video fragment page; unlike the teacher
     * screen's adapter, it has no profile page.
     */
    public  class DirectoryViewPagerAdapter extends FragmentPagerAdapter {

        final DirectoryDetailActivity activity;

        public DirectoryViewPagerAdapter(DirectoryDetailActivity activity,FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public int getCount() {
            if (activity.videos == null) {
                return 0;
            } else {
                return activity.videos.size();
            }
        }

        @Override
        public Fragment getItem(int position) {

            // Passes position + 1 so the fragment reports a 1-based number through openedVideoPage.
            return TeacherDetailVideoFragment.newInstance(videos.get(position), position + 1);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public float getPageWidth(int position) {
            // The default width is the full pager width for every page.
            return super.getPageWidth(position);
        }
    }
}
