/*
 * Backs the play-detail screen by keeping the current song in LiveData and driving playback
 * through playOrToggle and AudioPlayerManager. Collection, history and download flags are stored
 * as LitePal rows that are looked up by mp3Url. Most click handlers show an insert ad before they
 * act. Playback results are published as PLAY_SUCCESS or PAUSE_SUCCESS through sendEvent.
 * Downloads wait for the READ_MEDIA_AUDIO permission, save the file with okdownload, then store a
 * row and post an EventData.
 */
package com.draleto.ziyi.vm

import android.app.Application
import android.os.Environment
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.draleto.ziyi.activity.PlayDetailActivity
import com.draleto.ziyi.adapter.playOrToggle
import com.draleto.ziyi.dialog.PlaySongListDialog
import com.draleto.ziyi.jy.base.BaseViewModel
import com.draleto.ziyi.jy.ext.sendEvent
import com.draleto.ziyi.model.MusicDetailData
import com.draleto.ziyi.util.AudioPlayerManager
import com.draleto.ziyi.util.NewAdJyUtils
import com.calbevik.common.dialog.PublicTextDialog
import com.calbevik.common.model.EventData
import com.calbevik.common.myinterface.PublicTextDialogInterface
import com.calbevik.common.util.ToastUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopNotification
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import java.io.File

class PlayDetailVM(app: Application) : BaseViewModel(app) {
    /**
     * Must be assigned before getData or any click handler runs, because reading an unset lateinit
     * property throws. Since it is a lambda, the activity is fetched again on every call.
     */
    lateinit var activity: () -> PlayDetailActivity

    fun onClickBack(){
        activity().onBackPressed()
    }

    /**
     * Built once and set not to auto-dismiss, so it stays on screen until one of
     * permissionsRequest's callbacks hides it.
     */
    var popNotification: PopNotification = PopNotification.build()
        .setMessage("此功能需要存储权限是否同意")
        .noAutoDismiss()

    val musicDetailData = MutableLiveData<MusicDetailData>()

    /**
     * Both values are fed only by the progress listener set in getData, which truncates the
     * player's Long values to Int.
     */
    val progress = MutableLiveData(0)
    val duration = MutableLiveData(0)

    val isShowLike = MutableLiveData<Boolean>(true)

    /**
     * A null argument does nothing. A stored row with the same mp3Url replaces the passed object,
     * so saved flags such as isCollection win. A song not yet marked playing is started through
     * onClickPlay; one already playing only gets the ad.
     */
    fun getData(data: MusicDetailData?) {
        data?.run {
            val find =
                LitePal.where("mp3Url = ?", data.mp3Url).findFirst(MusicDetailData::class.java)
            musicDetailData.value = find ?: this
            // Songs whose URL starts with "/sto" hide the like control.
            isShowLike.value = !musicDetailData.value!!.mp3Url.startsWith("/sto")
            if (!musicDetailData.value!!.isPlaying) {
                onClickPlay()
            }else{
                NewAdJyUtils.showInsert(activity())
            }
            AudioPlayerManager.setProgressListener { p, d ->
                progress.value = p.toInt()
                duration.value = d.toInt()
                // Near the end of a track, toggle is called again on the same URL. For example,
                // with d = 180000 and p = 179500 the gap is 500, so toggle runs. A duration of 0
                // is skipped so that an unknown length never triggers it.
                if (d != 0L && d - p < 1000) {
                    AudioPlayerManager.toggle(activity(), musicDetailData.value!!.mp3Url) {
                        musicDetailData.value = musicDetailData.value!!.copy(isPlaying = true)
                        sendEvent(PLAY_SUCCESS, musicDetailData.value!!.mp3Url)
                    }
                }
            }
        }
    }

    fun onClickDownload() {
        permissionsRequest {
            NewAdJyUtils.showInsert(activity())
            download()
        }
    }

    private fun download() {
        val url = musicDetailData.value!!.mp3Url
        // The timestamp suffix keeps repeated downloads of the same song from sharing one file
        // name. Separators and reserved characters in the name are replaced, so the file stays
        // in the music folder.
        val fileName =  "${musicDetailData.value!!.name.replace(Regex("[\\\\/:*?\"<>|]"), "_")}_${System.currentTimeMillis()}.mp3"
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
            fileName
        )
        // Progress callbacks arrive at most every 300 ms. setPassIfAlreadyCompleted lets
        // okdownload finish at once when a completed file already exists under this name.
        DownloadTask.Builder(url, file.parentFile!!)
            .setFilename(file.name)
            .setMinIntervalMillisCallbackProcess(300)
            .setPassIfAlreadyCompleted(true)
            .build()
            .enqueue(object : DownloadListener1() {
                override fun taskStart(
                    task: DownloadTask,
                    model: Listener1Assist.Listener1Model
                ) {
                    WaitDialog.show("开始下载...")
                }

                override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}

                override fun connected(
                    task: DownloadTask,
                    blockCount: Int,
                    currentOffset: Long,
                    totalLength: Long
                ) {
                }

                override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                    // This is integer percent; for example, 2500000 of 10000000 bytes gives 25.
                    val percent = currentOffset * 100 / totalLength
                    Log.d("Download", "progress: $percent%")
                    WaitDialog.show("正在下载...", percent.toFloat())
                }

                override fun taskEnd(
                    task: DownloadTask,
                    cause: EndCause,
                    realCause: Exception?,
                    model: Listener1Assist.Listener1Model
                ) {
                    if (cause == EndCause.COMPLETED) {
                        Log.d("Download", "taskEnd: ${file.path}")
                        // The stored copy takes the generated file name as its name and records
                        // the local path. The EventBus post tells subscribers that a download
                        // finished.
                        musicDetailData.value!!.copy(name = fileName, path = file.path, isDownload = true).save()
                        EventBus.getDefault().post(EventData(true))
                        TipDialog.show("下载完成!", WaitDialog.TYPE.SUCCESS)
                    } else {
                        TipDialog.show("下载失败", WaitDialog.TYPE.ERROR)
                    }
                }
            })
    }

    /**
     * The new flag is the inverse of the LiveData value, not of the stored row. LiveData changes
     * only when save returns true, and it keeps the current isPlaying because the stored or copied
     * row may hold a different one.
     */
    fun onClickCollection() {
        NewAdJyUtils.showInsert(activity())
        musicDetailData.value?.run {
            // A song with no stored row for this URL is stored by this save.
            val find = LitePal.where("mp3Url = ?", musicDetailData.value!!.mp3Url)
                .findFirst(MusicDetailData::class.java) ?: copy(isPlaying = false)
            find.isCollection = !musicDetailData.value!!.isCollection
            if (find.save()) {
                musicDetailData.value = find.copy(isPlaying = musicDetailData.value!!.isPlaying)
            }
        }
    }

    /**
     * Only songs that already have a row get the history flag and timestamp; a song with no stored
     * row is not recorded.
     */
    private fun history() {
        musicDetailData.value?.run {
            val find = LitePal.where("mp3Url = ?", this.mp3Url).findFirst(MusicDetailData::class.java)
            find?.let {
                it.isHistory = true
                it.timestamp = System.currentTimeMillis()
                it.save()
            }
        }
    }

    /**
     * The first lambda runs on play: it records history, marks the song playing and sends
     * PLAY_SUCCESS. The second runs on pause and sends PAUSE_SUCCESS with an empty payload.
     */
    fun onClickPlay() {
        NewAdJyUtils.showInsert(activity())
        playOrToggle(
            activity(),
            musicDetailData.value!!,
            {
                history()
                musicDetailData.value =
                    musicDetailData.value!!.copy(isPlaying = true)
                sendEvent(PLAY_SUCCESS, musicDetailData.value!!.mp3Url)
            }, {
                musicDetailData.value =
                    musicDetailData.value!!.copy(isPlaying = false)
                sendEvent(PAUSE_SUCCESS, "")
            })
    }

    /**
     * Order follows what LitePal.findAll returns for the whole table. For a "/sto" song a random
     * row is picked instead.
     */
    fun onClickLast() {
        NewAdJyUtils.showInsert(activity())
        var index = 0
        val list = LitePal.findAll(MusicDetailData::class.java)
        if(musicDetailData.value!!.mp3Url.startsWith("/sto")){
            // An empty table leaves the current song as it is.
            val data = list.randomOrNull() ?: return
            lastOrNext(data)
            return
        }
        for (song in list){
            if(song.mp3Url == musicDetailData.value!!.mp3Url){
                break
            }
            index++
        }
        // Not found in the list
        if (index == list.size) index = -1
        // Both the first row (index 0) and a missing song (-1) show the "at the start" toast; for
        // example, index 3 plays list[2].
        if(index>0){
            val data = list[index - 1]
            lastOrNext(data)
        }else{
            ToastUtil.showShortToast("已经到头啦~")
        }
    }

    fun onClickNext() {
        NewAdJyUtils.showInsert(activity())
        var index = 0
        val list = LitePal.findAll(MusicDetailData::class.java)
        if(musicDetailData.value!!.mp3Url.startsWith("/sto")){
            val data = list.randomOrNull() ?: return
            lastOrNext(data)
            return
        }
        for (song in list){
            if(song.mp3Url == musicDetailData.value!!.mp3Url){
                break
            }
            index++
        }
        // Not found in the list
        if (index == list.size) index = -1
        // A song that is not found leaves index at -1, so list[0] plays. With 5 rows, index 4 shows
        // the "at the end" toast and index 2 plays index 3.
        if(index == list.size -1){
            ToastUtil.showShortToast("已经到底啦~")
        }else{
            lastOrNext(list[index + 1])
        }
    }

    /**
     * LiveData switches to the picked song only inside toggle's callback, so it stays on the old
     * song if toggle never calls back.
     */
    private fun lastOrNext(data: MusicDetailData){
        AudioPlayerManager.toggle(activity(), data.mp3Url) {
            history()
            musicDetailData.value = data.copy(isPlaying = true)
            sendEvent(PLAY_SUCCESS, musicDetailData.value!!.mp3Url)
        }
    }

    /**
     * The picked song goes through getData again, so it is reloaded from storage and a new
     * progress listener is set.
     */
    fun onClickList() {
        PlaySongListDialog(activity()) {
            getData(it)
        }.show()
    }

    /**
     * When the permission is already granted, the action runs at once with no dialog or
     * notification.
     */
    private fun permissionsRequest(function: () -> Unit) {
        if (XXPermissions.isGranted(activity(), Permission.READ_MEDIA_AUDIO)) {
            function()
        } else {
            // The notification stays up while the dialog is shown. Every exit path hides it.
            popNotification.show()
            // Cancel only hides the notification; confirm starts the system request through
            // toRequest.
            PublicTextDialog(activity(), "提示", "此功能需要获取存储权限",
                object : PublicTextDialogInterface {
                    override fun cancleClick() {
                        popNotification.hide()
                    }

                    override fun enterClick() {
                        toRequest(object : IToRequest{
                            override fun onGranted() {
                                popNotification.hide()
                                function()
                            }

                            override fun onDenied() {
                                popNotification.hide()
                            }
                        })
                    }
                }).show()
        }
    }

    /**
     * Adapts the XXPermissions callback to the two outcomes that permissionsRequest handles.
     */
    interface IToRequest{
        fun onGranted()
        fun onDenied()
    }

    private fun toRequest(onRequest: IToRequest) {
        XXPermissions.with(activity())
            .permission(Permission.READ_MEDIA_AUDIO)
            .request(object : OnPermissionCallback{
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    onRequest.onGranted()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // Every denial hides the notification; only a permanent one also sends the
                    // user to the settings.
                    onRequest.onDenied()
                    if (doNotAskAgain) {
                        ToastUtil.showShortToast("被永久拒绝授权，请手动授予读取文件权限")
                        // Opens the app's permission settings for the denied permissions.
                        XXPermissions.startPermissionActivity(activity(), permissions)
                    }
                }
            })
    }

    companion object {
        /**
         * These names are passed to sendEvent, with the song URL for PLAY_SUCCESS and an empty
         * string for PAUSE_SUCCESS.
         */
        const val PLAY_SUCCESS = "PLAY_SUCCESS"
        const val PAUSE_SUCCESS = "PAUSE_SUCCESS"
    }

}
