/*
 * Broadcast receiver that waits for one DownloadManager download, identified by the id
 * DownloadCenter holds when the receiver is built. When that download fires, the receiver
 * unregisters itself and tells the center. If asked, it also looks up the saved file and passes
 * the file's path to the center to open.
 */
package com.briroto.share.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

class DownloadReceiver extends BroadcastReceiver {

    final DownloadCenter center;
    final boolean openAfterDownload;
    final DownloadManager downloadManager;
    /**
     * Copied once at construction, so the center's downloadId must be set before this receiver is
     * created; later changes are not seen.
     */
    final long downloadId;

    DownloadReceiver(DownloadCenter center, boolean openAfterDownload, DownloadManager downloadManager){
        this.center = center;
        this.openAfterDownload = openAfterDownload;
        this.downloadManager = downloadManager;
        this.downloadId = center.downloadId;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is used when the extra is absent, so such broadcasts never match.
        final long firedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (firedId == downloadId) {
            // Unregistering first means only one completion is handled per receiver.
            context.unregisterReceiver(this);
            center.onDownloadComplete(downloadId);
            if (openAfterDownload) {
                // The finished file's local URI is read by querying DownloadManager with the
                // download id.
                Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(firedId));
                cursor.moveToFirst();
                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                cursor.close();
                Uri downloadUri = localUri != null ? Uri.parse(localUri) : null;
                if (downloadUri != null) {
                    center.openApk(DownloadCenter.getRealPathFromUri(context.getApplicationContext(), downloadUri));
                }
            }
        }
    }

}
