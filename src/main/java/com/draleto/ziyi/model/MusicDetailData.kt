/*
 * Holds one track's name, image and audio links, duration text and state flags; LitePalSupport
 * lets LitePal store it and Serializable lets it be passed whole.
 */
package com.draleto.ziyi.model

import java.io.Serializable

import org.litepal.crud.LitePalSupport

data class MusicDetailData(
    var name: String = "",
    var pictureUrl: String = "",
    var mp3Url: String = "",
    var mp3Time: String = "",
    var remark: Int = 0,
    var timestamp: Long = 0L,
    var isCollection: Boolean = false,
    var isDownload: Boolean = false,
    var path: String = "",
    var isHistory: Boolean = false,
    var isPlaying: Boolean = false,
) : LitePalSupport(), Serializable
