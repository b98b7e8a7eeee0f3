/*
 * View helpers: a binding adapter for the press animation, a visibility switch and a click
 * shortcut.
 */
package com.draleto.ziyi.jy.ext

import android.animation.AnimatorInflater
import android.view.View
import androidx.databinding.BindingAdapter
import com.calbevik.common.R

// On true the view shrinks slightly while pressed.
@BindingAdapter("clickDefault")
fun clickDefault(view: View, b: Boolean) {
    if (b) {
        view.stateListAnimator = AnimatorInflater.loadStateListAnimator(view.context, R.animator.press_zoom)
    }
}

fun View.isShow(show: Boolean) {
    // Hidden views use GONE, so they also give up their space.
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.onClick(block: () -> Unit) {
    setOnClickListener { block() }
}
