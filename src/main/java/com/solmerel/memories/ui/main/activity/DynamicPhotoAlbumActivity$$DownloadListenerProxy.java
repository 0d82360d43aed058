/*
 * Relays Aria download callbacks to one DynamicPhotoAlbumActivity. setListener stores the
 * activity, and the completion and progress events then go to its matching methods.
 */
package com.solmerel.memories.ui.main.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DynamicPhotoAlbumActivity$$DownloadListenerProxy
    extends AptNormalTaskListener<DownloadTask> {

  /**
   * This field is null until setListener runs, so either callback before that would throw.
   */
  private DynamicPhotoAlbumActivity obj;

  @Override
  public void setListener(Object paramObject) {
    obj = (DynamicPhotoAlbumActivity) paramObject;
  }

  @Override
  public void onTaskComplete(DownloadTask paramDownloadTask) {
    obj.onDownloadComplete(paramDownloadTask);
  }

  @Override
  public void onTaskRunning(DownloadTask paramDownloadTask) {
    obj.onDownloadRunning(paramDownloadTask);
  }
}
