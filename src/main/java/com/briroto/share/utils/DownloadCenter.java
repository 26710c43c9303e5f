/*
 * Queues a download with the system DownloadManager and reports the queued id to subclasses
 * through onDownloadStarted. It also keeps the id in downloadId and registers a receiver for
 * download-complete broadcasts. Subclasses supply the two callbacks. getRealPathFromUri turns a
 * content or file URI into a path, and openApk hands such a path to the package installer.
 */
package com.briroto.share.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.briroto.share.R;

import java.io.File;

/**
 * 下载器. 使用DownloadManager下载.
 */
public abstract class DownloadCenter {
  private Context context;
  /**
   * A value of -1 means no download is queued; startDownload resets it to -1 before enqueueing.
   */
  long downloadId = -1;

  public DownloadCenter(Context context) {
    this.context = context;
  }

  public static String getRealPathFromUri(Context context, Uri uri){
    String path = null;
    if("content".equals(uri.getScheme())){
      String[] filePathColumn = { MediaStore.Images.Media.DATA };
      ContentResolver contentResolver = context.getContentResolver();
      Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
      cursor.moveToFirst();
      path = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
      cursor.close();
    }else if("file".equals(uri.getScheme())){
      File file = new File(uri.getPath());
      path = file.getAbsolutePath();
    }
    return path;
  }

  public abstract void onDownloadComplete(long downloadId);

  public abstract void onDownloadStarted(long downloadId);

  /**
   * 开始下载.
   *
   * @param url url
   */
  public void startDownload(final String url, final boolean openAfterDownload) {
    downloadId = -1;

    DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    Uri uri = Uri.parse(url);
    DownloadManager.Request request = new DownloadManager.Request(uri);
    request.setVisibleInDownloadsUi(true);

    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setTitle(context.getResources().getString(R.string.app_name));
    // enqueue returns the id immediately, so onDownloadStarted runs before any data has arrived.
    downloadId = dm.enqueue(request);
    onDownloadStarted(downloadId);

    IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    // The receiver gets this object, the open-after-download flag and the manager. Each call
    // registers a new receiver.
    BroadcastReceiver receiver = new DownloadReceiver(this, openAfterDownload, dm);
    context.registerReceiver(receiver, filter);
  }

  void openApk(String realPath) {
    if(null != realPath) {
      File apkFile = new File(realPath);

      Intent intent = new Intent();
      // NEW_TASK lets the install screen start from a context that may not be an activity. The
      // archive MIME type routes the file to the package installer.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setAction(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
      context.startActivity(intent);
    }
  }
}
