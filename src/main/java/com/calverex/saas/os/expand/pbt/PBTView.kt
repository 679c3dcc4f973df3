/*
 * A frame layout that shows the PBT message text while the view model's flow holds a non-empty
 * string and hides itself otherwise. The view model comes from the host activity after any Hilt
 * wrapper is unwrapped. Collecting first asks the view model to load.
 */
package com.calverex.saas.os.expand.pbt

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.flow.collect

/**
 * 展示 PBT 消息的 view
 */
class PBTView protected constructor(context: Context) : FrameLayout(context) {

    lateinit var tvPbt: TextView

    private val pbtViewModel: PBTViewModel by lazy {
        // This is lazy, so the cast runs on first use; it throws if the unwrapped context is not
        // an AppCompatActivity.
        PBTViewModel.getViewModel(getContextCoverHilt() as AppCompatActivity)
    }

    // Hilt 注入的 view 拿到的是 FragmentContextWrapper，需要取其 baseContext
    private fun getContextCoverHilt(): Context {
        return if (context is ViewComponentManager.FragmentContextWrapper) {
            (context as ViewComponentManager.FragmentContextWrapper).baseContext!!
        } else {
            context
        }
    }

    private suspend fun collectPbtMessages() {
        pbtViewModel.apply {
            loadPbtInfo()
            // A StateFlow never completes, so this suspends for as long as the caller's scope
            // lives; on null or empty the view hides and the text keeps its previous value.
            messageFlow.collect { message ->
                this@PBTView.visibility = if (message.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // 设置 message
                if (!message.isNullOrEmpty()) {
                    this@PBTView.tvPbt.text = message
                }
            }
        }
    }

}
