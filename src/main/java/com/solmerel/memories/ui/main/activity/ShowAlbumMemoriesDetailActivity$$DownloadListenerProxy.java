/*
 * Relays Aria download task events to a ShowAlbumMemoriesDetailActivity, so that setListener must
 * run before any task callback arrives. The cancel, complete, fail and running events are each
 * forwarded to the matching activity method, and the fail event drops its exception.
 */
package com.solmerel.memories.ui.main.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class ShowAlbumMemoriesDetailActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private ShowAlbumMemoriesDetailActivity obj;

  @Override
  public void setListener(Object obj) {
    this.obj = ((ShowAlbumMemoriesDetailActivity)obj);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.onTaskCancel(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.onTaskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.onTaskFail(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.onTaskRunning(task);
  }
}
