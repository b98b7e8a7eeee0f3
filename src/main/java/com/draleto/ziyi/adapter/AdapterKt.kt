/*
 * Data-binding adapters for row views: a rounded image from a URL, a drawable resource, a
 * millisecond count shown as minutes:seconds, plus a helper that hands a track's mp3Url and its
 * play and pause callbacks to AudioPlayerManager.
 */
@file:JvmName("AdapterKt")

package com.draleto.ziyi.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.draleto.ziyi.model.MusicDetailData
import com.draleto.ziyi.util.AudioPlayerManager
import com.calbevik.common.util.ImageLoaderManager

@BindingAdapter("loadRoundUrl")
fun loadRoundUrl(view: ImageView, url: String?) {
    // A null or empty URL skips loading and leaves the view's current image in place.
    if (!url.isNullOrEmpty()) {
        ImageLoaderManager.loadRoundImage(view.context, url, view, 30)
    }
}

@BindingAdapter("loadRes")
fun loadRes(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

// progress is in milliseconds; shown as minutes:seconds
@BindingAdapter("convertTime")
fun convertTime(view: TextView, progress: Int) {
    val time = progress / 1000
    val minute = time / 60
    val second = time % 60
    // Only single-digit minutes get a leading zero, so 600000 shows as "10:00".
    val mm = if (minute < 10) "0$minute" else "$minute"
    // For example, 65000 gives time 65, minute 1 and second 5, so the label reads "01:05"; zero
    // seconds is caught here first, so the next range only ever sees 1 to 9.
    if (second == 0) {
        view.text = "$mm:00"
    } else if (second in 0..9) {
        view.text = "$mm:0$second"
    } else {
        view.text = "$mm:$second"
    }
}

fun playOrToggle(context: Context, item: MusicDetailData, play: () -> Unit, pause: () -> Unit) {
    AudioPlayerManager.playOrToggle(context, item.mp3Url, play, pause)
}
