/*
 * Keeps one shared ExoPlayer for app-wide audio, creating it on first play and dropping it on
 * release. playOrToggle pauses or resumes when the current URL is passed again and loads any other
 * URL; toggle always loads. Every start schedules a main-thread task that reports position and
 * duration to the listener every 500 ms until pause, stop or release cancels it.
 */
package com.draleto.ziyi.util

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes

object AudioPlayerManager {

    private var exoPlayer: ExoPlayer? = null
    private var progressListener: ((current: Long, total: Long) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private var curUrl: String? = null

    /**
     * Builds the player only when none exists, from the application context so no Activity is
     * held; after release the next call builds a fresh one.
     */
    private fun init(context: Context) {
        if (exoPlayer == null) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .build()

            exoPlayer = ExoPlayer.Builder(context.applicationContext)
                .build()
                .apply {
                    // Passing true lets ExoPlayer handle audio focus for these media attributes.
                    setAudioAttributes(audioAttributes, true)
                    volume = 1f
                }
        }
    }

    fun playOrToggle(
        context: Context,
        url: String,
        play: () -> Unit,
        pause: () -> Unit,
    ) {
        init(context)
        // A repeated URL only flips between pause and play and fires the matching callback; a
        // first or different URL falls to the reload branch.
        if (url == curUrl && isPlaying()) {
            this.pause()
            pause.invoke()
        } else if (url == curUrl && !isPlaying()) {
            resume()
            play.invoke()
        } else {
            val mediaItem = MediaItem.fromUri(url)
            exoPlayer?.apply {
                setMediaItem(mediaItem)
                curUrl = url
                prepare()
                this.play()
                play.invoke()
            }
            startProgressUpdates()
        }
    }

    /**
     * Unlike playOrToggle, this reloads and restarts even when url is already the current one.
     */
    fun toggle(context: Context, url: String, play: () -> Unit) {
        init(context)
        val mediaItem = MediaItem.fromUri(url)
        exoPlayer?.apply {
            setMediaItem(mediaItem)
            curUrl = url
            prepare()
            this.play()
            play.invoke()
        }
        startProgressUpdates()
    }

    fun pause() {
        exoPlayer?.pause()
        stopProgressUpdates()
    }

    fun resume() {
        exoPlayer?.play()
        startProgressUpdates()
    }

    fun stop() {
        exoPlayer?.stop()
        stopProgressUpdates()
        // With curUrl cleared, the next playOrToggle on the same URL reloads instead of resuming.
        curUrl = null
    }

    fun release() {
        stopProgressUpdates()
        exoPlayer?.release()
        exoPlayer = null
        curUrl = null

    }

    fun isPlaying(): Boolean = exoPlayer?.isPlaying == true

    fun getPlayer(): ExoPlayer? = exoPlayer

    /** 设置进度监听，回调 current / total（毫秒） */
    fun setProgressListener(listener: ((current: Long, total: Long) -> Unit)?) {
        progressListener = listener
    }

    /** 每 500ms 更新一次进度 */
    private val progressRunnable = object : Runnable {
        override fun run() {
            val player = exoPlayer ?: return
            val current = player.currentPosition
            // A non-positive duration, such as an unknown one, is reported as 0.
            val total = player.duration.takeIf { it > 0L } ?: 0L
            progressListener?.invoke(current, total)
            // Reschedules itself, so the loop runs until removeCallbacks; once the player is null
            // it returns without rescheduling.
            handler.postDelayed(this, 500)
        }
    }

    private fun startProgressUpdates() {
        // Removing first keeps a single update chain when starts repeat.
        handler.removeCallbacks(progressRunnable)
        handler.post(progressRunnable)
    }

    fun stopProgressUpdates() {
        handler.removeCallbacks(progressRunnable)
    }

    fun seekTo(positionMs: Long) {
        exoPlayer?.seekTo(positionMs)
    }
}
