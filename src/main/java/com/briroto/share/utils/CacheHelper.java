/*
 * Builds cache directory paths under a temp root, deletes directory trees, and writes or reads
 * whole files as byte arrays. The temp root is on external storage when that is mounted and under
 * the data directory otherwise. Every cache folder sits under the temp root, so clearTemp also
 * removes everything clearCache would. Failures are logged and reported as false or null instead
 * of being thrown.
 */
package com.briroto.share.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class CacheHelper {
  private static final String TAG = "CacheHelper";

  public static String getTempDir() {
    if(isSdCardMounted()) {
      return Environment.getExternalStorageDirectory().getAbsolutePath() + "/xmc/temp/";
    }

    // The mount check runs on every call, so the returned root can change if storage is mounted or
    // removed between calls.
    return Environment.getDataDirectory().getAbsolutePath() + "/data/" + "com.briroto.share"
        + "/temp/";
  }

  public static String getCacheDir() {
      // Every returned path ends with a slash, so callers can append file names directly.
      return getTempDir() + "Cache/";
  }

  public static String getTeacherListCacheDir() {
    return getCacheDir() + "TeacherList/";
  }

  public static String getTeacherDetailCacheDir() {
    return getCacheDir() + "TeacherDetail/";
  }

  public static String getTeacherVideoCacheDir() {
    return getCacheDir() + "TeacherVideo/";
  }

  public static String getVideoDetailCacheDir() {
    return getCacheDir() + "VideoDetail/";
  }

  public static String getExploreCacheDir() {
    return getCacheDir() + "Explore/";
  }

  public static boolean deleteDir(File dir) {
    boolean removedOK = false;

    // Returns false for null, missing or plain-file input, so only directories are ever deleted
    // here.
    if(dir == null || !dir.exists() || dir.isFile()) {
      return removedOK;
    }

    try {
      // Deletes children depth-first without checking each delete. The final dir.delete() returns
      // false if anything is left inside.
      File[] files = dir.listFiles();
      if(files != null) {
        for(File f : files) {
          if(f.isFile()) {
            f.delete();
          } else if(f.isDirectory()) {
            deleteDir(f);
          }
        }
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
    removedOK = dir.delete();

    return removedOK;
  }

  public static boolean clearTemp() {
    File f = new File(getTempDir());
    return deleteDir(f);
  }

  public static boolean clearCache() {
    File f = new File(getCacheDir());
    return deleteDir(f);
  }

  public static boolean writeFile(String filePath, byte[] content) {
    boolean writeOK = false;
    FileOutputStream fileOutputStream = null;

    // A null path or null content returns false before touching the disk.
    if(filePath == null || content == null) {
      Log.e(TAG, "Invalid param. filePath: " + filePath + ", content: " + content);
      return writeOK;
    }

    try {
      // The parent path is everything before the last slash, for example "/a/b/c.dat" gives
      // "/a/b". A path with no slash makes substring throw, which is caught below and returns
      // false.
      String path = filePath.substring(0, filePath.lastIndexOf("/"));
      File destDir = new File(path);
      // A plain file sitting at the parent path is removed so that mkdirs can create the directory
      // there.
      if(destDir.exists() && !destDir.isDirectory()) {
        destDir.delete();
      }

      // Any existing target, whether a file or a directory tree, is removed first, so each write
      // creates a fresh file.
      File oldFile = new File(filePath);
      if(oldFile.exists()) {
        if(oldFile.isDirectory()) {
          deleteDir(oldFile);
        } else {
          oldFile.delete();
        }
      }

      destDir = new File(path + File.separator);

      if(!destDir.exists()) {
        // A mkdirs failure is only logged; the FileOutputStream constructor then throws and the
        // method returns false.
        if(!destDir.mkdirs()) {
          Log.e(TAG, "Can't make dirs, path=" + path);
        }
      }

      fileOutputStream = new FileOutputStream(filePath);
      fileOutputStream.write(content);
      fileOutputStream.flush();
      fileOutputStream.close();

      // Updates the parent directory's modification time after each successful write.
      destDir.setLastModified(System.currentTimeMillis());

      writeOK = true;
    } catch(Exception e) {
      Log.e(TAG, "Exception ", e);
    } finally {
      try {
        if(fileOutputStream != null) {
          fileOutputStream.close();
          fileOutputStream = null;
        }
      } catch(Exception e) {
        e.printStackTrace();
      }
    }
    return writeOK;
  }

  public static byte[] readFile(String filePath) {
    byte[] cacheData = null;

    Log.i(TAG, "----->readFile: " + filePath);

    if(TextUtils.isEmpty(filePath)) {
      Log.e(TAG, "----->Invalid filePath");
      return cacheData;
    }

    FileInputStream fis = null;
    try {
      File f = new File(filePath);
      if(!f.exists()) {
        Log.e(TAG, "----->file not exists");
        return cacheData;
      }

      // The buffer is sized to the file length cast to int, so lengths above Integer.MAX_VALUE do
      // not fit.
      int len = (int) f.length();
      cacheData = new byte[len];
      fis = new FileInputStream(f);
      fis.read(cacheData);
      fis.close();
    } catch(FileNotFoundException e) {
      Log.v(TAG, "File not found");
      cacheData = null;
    } catch(Exception e) {
      Log.e(TAG, "Exception ", e);
      cacheData = null;
    } finally {
      try {
        if(fis != null) {
          fis.close();
          fis = null;
        }
      } catch(Exception e) {
        e.printStackTrace();
      }
    }
    return cacheData;
  }

  public static boolean isSdCardMounted() {
    // Only MEDIA_MOUNTED counts as mounted, so read-only media and every other state fall back to
    // the data directory.
    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
  }
}
