/*
 * Checks a list of update packages against the installed version and downloads the newest .apk
 * with okdownload, reporting each step to one UpdateListener. A single shared instance holds a
 * weak reference to the context. init must be called first, since both the version check and the
 * target directory read that context. downloadWithVersionInfos picks the package, then either
 * reports a file already present or hands the URL to download, whose listener turns okdownload
 * callbacks into tip, progress, completion and error calls. destroy drops the instance, so the
 * next getInstance returns a new one that needs init and a listener again.
 */
package com.ixvimex.robot.household.update;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixvimex.robot.household.entity.VersionInfo;
import com.ixvimex.robot.household.http.VolleyRequestQueue;
import com.ixvimex.robot.household.utils.CommonUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * description:机器人升级包版本的检测升级
 */
public class RobotUpdater {
  private static RobotUpdater mInstance;
  private WeakReference<Context> context;
  /**
   * Read at each callback rather than captured, so setting it to null stops further notifications,
   * including from a download already running.
   */
  private UpdateListener mUpdateListener;
  private VolleyRequestQueue volleyRequestQueue;

  private RobotUpdater() {
  }

  public static RobotUpdater getInstance() {
    if (mInstance == null) {
      mInstance = new RobotUpdater();
    }
    return mInstance;
  }

  public void init(Context context) {
    this.context = new WeakReference<>(context);
    volleyRequestQueue = new VolleyRequestQueue(context);
  }

  public void downloadWithVersionInfos(List<VersionInfo> versionInfos) {
    Logger.d(versionInfos);
    if (versionInfos == null || versionInfos.size() <= 0) {
      return;
    }
    VersionInfo maxInfo = null;
    for (int i = 0; i < versionInfos.size(); i++) {
      VersionInfo info = versionInfos.get(i);
      // Picks the highest version_code among URLs ending in .apk and ignores the other entries.
      // For codes 3 (.apk), 5 (.zip) and 4 (.apk) it picks 4, and among equal codes the first one
      // is kept.
      if (info.url.endsWith(".apk") && (maxInfo == null || info.version_code > maxInfo.version_code)) {
        maxInfo = info;
      }
    }

    if (maxInfo == null) {
      if (mUpdateListener != null) {
        mUpdateListener.onNothingUpdate();
      }
      return;
    }

    // Only a strictly newer code leads to a download; a code equal to the value
    // CommonUtils.getVersionCode returns counts as nothing to update.
    if (maxInfo.version_code <= CommonUtils.getVersionCode(context.get())) {
      if (mUpdateListener != null) {
        mUpdateListener.onNothingUpdate();
      }
      return;
    }

    String url = maxInfo.url;
    String dirPath = context.get().getFilesDir().getPath();
    // The name is the text after the last slash, so .../pkg/robot_4.apk gives robot_4.apk, saved
    // under the app's internal files directory.
    String fileName = url.substring(url.lastIndexOf("/") + 1);
    File file = new File(dirPath, fileName);
    // A download that was interrupted keeps its breakpoint info, and its file is downloaded again.
    if (file.exists() && StatusUtil.getCurrentInfo(url, dirPath, fileName) == null) {
      if (mUpdateListener != null) {
        mUpdateListener.onDownloadCompleted(file.getAbsolutePath());
      }
    } else {
      download(url, dirPath, fileName);
    }
  }

  private void download(String url, String path, String fileName) {

    // Progress callbacks come at most every 16 ms, and a task that okdownload already records as
    // completed is downloaded again rather than skipped.
    DownloadTask task = new DownloadTask.Builder(url, path, fileName)
        .setMinIntervalMillisCallbackProcess(16)
        .setPassIfAlreadyCompleted(false)
        .build();
    task.enqueue(new DownloadListener4WithSpeed() {
      long totalLength;

      @Override
      public void taskStart(@NonNull DownloadTask task) {
        if (mUpdateListener != null) {
          mUpdateListener.updateTip("开始下载");
        }
      }

      @Override
      public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
      }

      @Override
      public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode,
                             @NonNull Map<String, List<String>> responseHeaderFields) {

      }

      @Override
      public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint,
                            @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        // Stores the total size that the progress callback divides by.
        totalLength = info.getTotalLength();
      }

      @Override
      public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
      }

      @Override
      public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
        // Percent of the total as a truncated int, so 2,500,000 of 10,000,000 bytes gives 25.
        int progress = (int) (currentOffset * 100.f / totalLength);
        if (mUpdateListener != null) {
          mUpdateListener.onProgress(progress);
        }
      }

      @Override
      public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
      }

      @Override
      public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                          @NonNull SpeedCalculator taskSpeed) {
        if (mUpdateListener != null) {
          File file = task.getFile();
          // Any end other than COMPLETED, such as ERROR or CANCELED, is reported by its enum name.
          // A completed task with no file reports nothing.
          if (cause != EndCause.COMPLETED) {
            mUpdateListener.onError(cause.name());
          } else if (file != null) {
            mUpdateListener.onDownloadCompleted(file.getAbsolutePath());
          }
        }
      }
    });
  }

  public interface UpdateListener {

    void updateTip(String tip);

    void onNothingUpdate();

    void onProgress(int percent);

    void onDownloadCompleted(String updatePackagePath);

    void onError(String str);
  }

  public void setUpdateListener(UpdateListener listener) {
    this.mUpdateListener = listener;
  }

  /**
   * Clears pending requests and releases the context; the listener goes away along with the
   * instance.
   */
  public void destroy() {
    if (volleyRequestQueue != null) {
      volleyRequestQueue.clear();
    }
    context = null;
    mInstance = null;
  }

}
