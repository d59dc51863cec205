/*
 * Reports a finished share task to the account service, picking the task name from a share-kind
 * constant.
 */
package com.ralrotra.soccer_android.Utils

import android.content.Context

import com.ralrotra.soccer_android.Models.EmptyStringBean
import com.ralrotra.soccer_android.Models.TaskNamePost
import com.ralrotra.soccer_android.Network.AccountObservable

object NotiServiceUtils {
    val SHARE_NEWS=0
    val SHARE_RCMD=1
    @JvmStatic
    fun setShareCallback(tag:Int,context: Context){
        // Both callbacks are empty, so the response and any error are ignored.
        val taskName=object :AccountObservable<EmptyStringBean>(context){
            override fun onErrors(e: Throwable) {
            }

            override fun onResponse(checkInBean: EmptyStringBean) {
            }
        }
        val post=TaskNamePost()
        // A tag other than SHARE_NEWS or SHARE_RCMD leaves task_name unset, and the request is
        // still sent.
        when(tag){
            SHARE_NEWS->{
                post.task_name="share_news"
            }
            SHARE_RCMD->{
                post.task_name="share_rcmd"
            }
        }
        taskName.excuteRxJava(taskName.setTaskDone(post))
    }
}
