/*
 * Holds one MediaPlayer, created in init, and plays either a raw resource id or a URL string
 * through start(). The companion passes the private constructor to SingletonHolder, and callers
 * get instances through it. Raw resources are prepared synchronously and started at once, while
 * strings are prepared asynchronously and started from the prepared listener. setLoop returns the
 * same instance for chaining, and pause, onRestart and onDestroy act on that one player.
 */
package com.example.viewpageranimationlib.Utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import java.io.IOException

class MediaPlayerUtils private constructor(var mContext: Context) {
    var mediaPlayer : MediaPlayer? = null

    companion object: SingletonHolder<MediaPlayerUtils, Context>(::MediaPlayerUtils)

    init {
        this.mediaPlayer = MediaPlayer()
    }

    fun start(source: Any){
        // Resetting returns the player to idle, which setDataSource needs, so each call replaces
        // whatever source was set before.
        mediaPlayer?.reset()
        when(source) {
            is Int -> {
                val assetFileDescriptor: AssetFileDescriptor = mContext.resources.openRawResourceFd(source)
                //设置音频文件地址
                try {
                    mediaPlayer?.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength())
                    mediaPlayer?.prepare() //准备
                    assetFileDescriptor.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                mediaPlayer?.start()
            }
            is String -> {
                if(!source.contains("http")) {
                    mediaPlayer?.setDataSource("https://" + source)
                }else{
                    mediaPlayer?.setDataSource(source)
                }
                mediaPlayer?.setOnPreparedListener(object:MediaPlayer.OnPreparedListener{
                    // Playback begins only once prepareAsync finishes, so start() returns before
                    // any sound plays.
                    override fun onPrepared(player: MediaPlayer?) {
                        mediaPlayer?.start()
                    }

                })
                mediaPlayer?.prepareAsync()
            }
        }

    }

    fun setLoop(isLooping: Boolean): MediaPlayerUtils{
        mediaPlayer?.isLooping = isLooping
        return this
    }

    fun pause(){
        if (mediaPlayer != null && mediaPlayer!!.isPlaying){
            mediaPlayer!!.pause()
        }
    }

    //提供生命周期方法
    fun onDestroy(){
        // Stop leaves the player object assigned, so later calls on it still run.
        if (mediaPlayer != null){
            mediaPlayer!!.stop()
        }
    }

    fun onRestart() {
        if (mediaPlayer != null){
            mediaPlayer!!.start()
        }
    }

    fun isPlaying(): Boolean{
        return mediaPlayer != null && mediaPlayer!!.isPlaying()
    }


}
