/*
 * Starts the app's screens from any Context. Each method builds an explicit Intent for one
 * activity, adds the extras that screen reads under fixed string keys, and calls startActivity at
 * once. A single lazily created instance serves all callers and holds no other state. The search
 * screen is opened with "search_type" 0 by openSearch and openVideoSearch and with 1 by the
 * teacher search methods, each with or without a keyword. checkLogin reports whether the session
 * is logged in and, when it is not, also shows a toast and opens the login screen.
 */
package com.briroto.share.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.briroto.share.App;
import com.briroto.share.MainActivity;
import com.briroto.share.R;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.ui.explore.AskQuestionsActivity;
import com.briroto.share.ui.explore.HotVideoActivity;
import com.briroto.share.ui.explore.VideoDetailActivity;
import com.briroto.share.ui.login.LoginActivity;
import com.briroto.share.ui.login.StartActivity;
import com.briroto.share.ui.mine.BillPageActivity;
import com.briroto.share.ui.mine.CustomerServiceCenterActivity;
import com.briroto.share.ui.mine.MembershipStatusActivity;
import com.briroto.share.ui.mine.MyAttentionActivity;
import com.briroto.share.ui.mine.MyCollectionActivity;
import com.briroto.share.ui.mine.PaymentDetailsActivity;
import com.briroto.share.ui.mine.WatchRecordActivity;
import com.briroto.share.ui.professional.DirectoryDetailActivity;
import com.briroto.share.ui.professional.TeacherDetailActivity;
import com.briroto.share.ui.professional.VideoDirectoryActivity;
import com.briroto.share.ui.search.SearchActivity;
import com.briroto.share.ui.settings.APPNotificationActivity;
import com.briroto.share.ui.settings.ReportActivity;
import com.briroto.share.ui.settings.WebViewActivity;
import com.briroto.share.ui.settings.editProfile.EditProfileActivity;
import com.briroto.share.videoplayer.player.PlayerActivity;

/**
 * 跳转页面工具类.
 */

public class ActivitySkipUtils {
  /**
   * volatile makes the instance written inside the lock visible to threads that read it without
   * taking the lock.
   */
  private static volatile ActivitySkipUtils instance = null;

  private ActivitySkipUtils() {
  }

  /**
   * Uses double-checked locking: the unlocked check skips the lock once the instance exists, and
   * the second check inside the lock stops two threads that both saw null from creating two
   * instances.
   */
  public static ActivitySkipUtils getInstance() {
    if (instance == null) {
      synchronized (ActivitySkipUtils.class) {
        if (instance == null) {
          instance = new ActivitySkipUtils();
        }
      }
    }
    return instance;
  }

  /**
   * 打开视频详情页.
   *
   * @param context Context
   * @param videoId   视频ID
   */
  public void openVideoDetail(Context context, int videoId) {
    Intent intent = new Intent(context, VideoDetailActivity.class);
    // Extra keys such as "video_id" form a contract with the started screen, so renaming a key
    // here means renaming it where the screen reads it.
    intent.putExtra("video_id", videoId);
    context.startActivity(intent);
  }

  /**
   * 打开视频详情页.
   *
   * @param context Context
   * @param videoId   视频ID
   * @param fragmentTag fragmentTag
   */
  public void openVideoDetailWithTag(Context context, int videoId, String fragmentTag) {
    Intent intent = new Intent(context, VideoDetailActivity.class);
    intent.putExtra("video_id", videoId);
    // Same as openVideoDetail, plus the tag under "teacherdetailvideofragment". A null tag is
    // stored as a null string extra.
    intent.putExtra("teacherdetailvideofragment", fragmentTag);
    context.startActivity(intent);
  }

  /**
   * 打开目录详情页.
   *
   * @param context Context
   * @param teacherId   教师ID
   * @param directoryId 目录ID
   */
  public void openDirectoryDetail(Context context, int teacherId, int directoryId) {
    // Both ids travel as int extras under their own keys.
    Intent intent = new Intent(context, DirectoryDetailActivity.class);
    intent.putExtra("teacher_id", teacherId);
    intent.putExtra("directory_id", directoryId);
    context.startActivity(intent);
  }

  /**
   * 打开指定页面.
   *
   * @param context Context
   * @param activityClass 页面类
   */
  public void openActivity(Context context, Class<? extends Activity> activityClass) {
    // Adds no extras, so this suits only screens that need none.
    context.startActivity(new Intent(context, activityClass));
  }

  /**
   * 打开播放页.
   *
   * @param context  Context
   * @param videoInfo    videoInfo
   */
  public void openPlayer(Context context, VideoInfo videoInfo) {
    // Passes a stream type of 0 by default; callers that need another value use
    // openPlayerWithStreamType directly.
    int streamType = 0;
    openPlayerWithStreamType(context, videoInfo, streamType);
  }

  /**
   * 打开播放页.
   *
   * @param context  Context
   * @param videoInfo    videoInfo
   * @param streamType   streamType
   */
  public void openPlayerWithStreamType(Context context, VideoInfo videoInfo, int streamType) {
    // A null videoInfo opens nothing. Otherwise videoUrl becomes the intent's data URI and the
    // whole VideoInfo goes along as an extra, which compiles only because VideoInfo is Parcelable
    // or Serializable.
    if (null != videoInfo) {
      Uri videoUri = Uri.parse(videoInfo.videoUrl);
      Intent intent = new Intent(context, PlayerActivity.class);
      intent.setData(videoUri);
      // The content type is fixed at 3 for every player launch.
      intent.putExtra("content_type", 3);
      intent.putExtra("video_info", videoInfo);
      intent.putExtra("stream_type_select", streamType);
      context.startActivity(intent);
    }
  }

  /**
   * 打开视频搜索页.
   *
   * @param context Context
   * @param keyword 关键字
   */
  public void openSearch(Context context, String keyword) {
    Intent intent = new Intent(context, SearchActivity.class);
    // Sends search type 0 with the keyword; openVideoSearch sends the same type with no keyword.
    intent.putExtra("search_type", 0);
    intent.putExtra("search_keyword", keyword);
    context.startActivity(intent);
  }

  /**
   * 打开WebView页.
   *
   * @param context Context
   * @param title 标题
   * @param url URL
   */
  public void openWebView(Context context, String title, String url) {
    // The title and URL travel as plain string extras.
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("url", url);
    context.startActivity(intent);
  }

  /**
   * 打开通知页.
   *
   * @param context Context
   */
  public void openNotifications(Context context) {
    context.startActivity(new Intent(context, APPNotificationActivity.class));
  }

  /**
   * 打开服务策略页.
   *
   * @param context Context
   */
  public void openServicePolicy(Context context) {
    // Takes the title from a string resource and uses a fixed page address; openPrivacyStatement
    // follows the same pattern.
    openWebView(context,
        context.getString(R.string.personal_service_policy),
        "http://app.example/upload/1/servicePolicy.html");
  }

  /**
   * 打开隐私声明页.
   *
   * @param context Context
   */
  public void openPrivacyStatement(Context context) {
    openWebView(context,
        context.getString(R.string.personal_privacy_statement),
        "http://app.example/upload/1/PrivacyStatement.html");
  }

  /**
   * 打开主页，清除过往页.
   *
   * @param context Context
   */
  public void openMainClearTop(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    // CLEAR_TASK together with NEW_TASK empties the existing task before the main screen starts,
    // so Back cannot return to earlier screens.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        | Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * 打开引导页，清除过往页.
   *
   * @param context Context
   */
  public void openStartClearTop(Context context) {
    Intent intent = new Intent(context, StartActivity.class);
    // Uses the same flags as openMainClearTop, so the start screen becomes the only screen in its
    // task.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        | Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * 打开观看历史.
   *
   * @param context Context
   */
  public void openWatchRecord(Context context) {
    context.startActivity(new Intent(context, WatchRecordActivity.class));
  }

  /**
   * 打开专题视频索引页.
   *
   * @param context Context
   * @param teacherId   教师ID
   */
  public void openVideoDirectory(Context context, int teacherId) {
    Intent intent = new Intent(context, VideoDirectoryActivity.class);
    intent.putExtra("teacher_id", teacherId);
    context.startActivity(intent);
  }

  /**
   * 打开专题详情页.
   *
   * @param context Context
   * @param teacherId   教师ID
   */
  public void openTeacherDetail(Context context, int teacherId) {
    Intent intent = new Intent(context, TeacherDetailActivity.class);
    intent.putExtra("teacher_id", teacherId);
    context.startActivity(intent);
  }

  /**
   * 打开专题搜索页.
   *
   * @param context Context
   */
  public void openTeacherSearch(Context context, String keyword) {
    Intent intent = new Intent(context, SearchActivity.class);
    // Sends search type 1 with the keyword. openTeacherSearchNoKeyword sends type 1 alone, so
    // "search_keyword" is absent there rather than empty.
    intent.putExtra("search_type", 1);
    intent.putExtra("search_keyword", keyword);
    context.startActivity(intent);
  }

  /**
   * 打开专题搜索页.
   *
   * @param context Context
   */
  public void openTeacherSearchNoKeyword(Context context) {
    Intent intent = new Intent(context, SearchActivity.class);
    intent.putExtra("search_type", 1);
    context.startActivity(intent);
  }

  /**
   * 打开我的收藏页.
   *
   * @param context Context
   */
  public void openMyCollection(Context context) {
    context.startActivity(new Intent(context, MyCollectionActivity.class));
  }

  /**
   * 打开我的关注页.
   *
   * @param context Context
   */
  public void openMyAttention(Context context) {
    context.startActivity(new Intent(context, MyAttentionActivity.class));
  }

  /**
   * 打开客户服务中心页.
   *
   * @param context Context
   */
  public void openCustomerService(Context context) {
    context.startActivity(new Intent(context, CustomerServiceCenterActivity.class));
  }

  /**
   * 打开投诉资源页.
   *
   * @param context Context
   */
  public void openReport(Context context) {
    context.startActivity(new Intent(context, ReportActivity.class));
  }

  /**
   * 打开提问页.
   *
   * @param context Context
   * @param videoId   专题视频Id
   */
  public void openAskQuestions(Context context, int videoId) {
    Intent intent = new Intent(context, AskQuestionsActivity.class);
    // Uses the same "video_id" key as the video detail screen.
    intent.putExtra("video_id", videoId);
    context.startActivity(intent);
  }

  /**
   * 打开视频搜索页.
   *
   * @param context Context
   */
  public void openVideoSearch(Context context) {
    Intent intent = new Intent(context, SearchActivity.class);
    intent.putExtra("search_type", 0);
    context.startActivity(intent);
  }

  /**
   * 打开热门视频页.
   *
   * @param context Context
   */
  public void openHotVideo(Context context) {
    context.startActivity(new Intent(context, HotVideoActivity.class));
  }

  /**
   * 打开编辑个人信息页.
   *
   * @param context Context
   */
  public void openEditProfile(Context context) {
    context.startActivity(new Intent(context, EditProfileActivity.class));
  }

  /**
   * 打开会员状态页.
   *
   * @param context Context
   */
  public void openMembershipStatus(Context context) {
    context.startActivity(new Intent(context, MembershipStatusActivity.class));
  }

  /**
   * 打开个人消费明细页.
   *
   * @param context Context
   */
  public void openPaymentDetails(Context context) {
    context.startActivity(new Intent(context, PaymentDetailsActivity.class));
  }

  /**
   * 打开缴费帐单页.
   *
   * @param context Context
   */
  public void openBillPage(Context context) {
    context.startActivity(new Intent(context, BillPageActivity.class));
  }

  /**
   * 检查是否已登录.
   *
   * @param context Context
   */
  public boolean checkLogin(Context context) {
    Logger.info("ActivitySkipUtils", "----->checkIsLogin");
    // isLogin starts as false, so any failure while reading the session returns false.
    boolean isLogin = false;
    try {
      // If this lookup throws, nothing is shown and false is returned. If the user is not logged
      // in, a toast appears and the login screen opens, and the method still returns false, so
      // callers should abandon their action on false.
      isLogin = App.getInstance().getSession().isLoggedIn();
      if(!isLogin) {
        ToastUtils.showToast(context, R.string.tip_not_login);
        context.startActivity(new Intent(context, LoginActivity.class));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return isLogin;
  }
}
