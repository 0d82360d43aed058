/*
 * Forwards Aria download task callbacks to a MemorialVideoActivity. setListener stores the target,
 * and each completed or running DownloadTask then goes to its onDownloadComplete or
 * onDownloadRunning method. setListener must be called before any callback arrives.
 */
package com.solmerel.memories.ui.main.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class MemorialVideoActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask>{
    
  private MemorialVideoActivity activity;

  @Override
  public void setListener(Object targetListener) {
    activity = (MemorialVideoActivity) targetListener;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    activity.onDownloadComplete(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    activity.onDownloadRunning(task);
  }
}
