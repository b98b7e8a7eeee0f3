/*
 * Wrappers over LiveEventBus: observeEvent subscribes to a key for a lifecycle, and sendEvent
 * posts a value under a key.
 */
package com.draleto.ziyi.jy.ext

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus

fun <T> LifecycleOwner.observeEvent(key: String, block: (T) -> Unit) {
    LiveEventBus.get<T>(key).observe(this) { block(it) }
}

fun <T> sendEvent(key: String, value: T) {
    LiveEventBus.get<T>(key).post(value)
}
