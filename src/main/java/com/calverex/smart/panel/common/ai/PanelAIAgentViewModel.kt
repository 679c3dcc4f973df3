/*
 * Turns product AI-agent settings into LiveData for a floating bubble and a pull-down list, and
 * turns a selected agent into a router event. initialize must run first, because it stores the
 * lateinit argument parser and settings that the other methods read. It then publishes both
 * configs. The disable setters then change only the visible flag of the published configs.
 */
package com.calverex.smart.panel.common.ai

import android.net.Uri
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calverex.smart.panel.common.ai.utils.StatUtils

/**
 * 面板AI助手业务的ViewModel
 */
class PanelAIAgentViewModel : ViewModel() {

    /**
     * 跳转到AI助手
     */
    private fun routeToAgent(data: ProductAIAgentInfoBean) {
        // Without a link it builds a mini-app event. It carries a godzilla scheme URI whose
        // authority is the mini program id, plus device, product, home and channel values. With a
        // link it returns the link with pid, homeId and deviceId appended as query parameters.
        val link = data.link
        if (link.isNullOrEmpty()) {
            val param = Bundle()
            val godzillaUrl: String = Uri.Builder()
                .scheme("godzilla")
                .authority(data.miniProgramId)
                .toString()
            param.putString(
                "url",
                godzillaUrl
            )
            param.putString(
                "deviceId",
                miniAppArgsParser.deviceId
            )
            param.putString("pid", miniAppArgsParser.pid)
            param.putLong("homeId", miniAppArgsParser.homeId)
            param.putString("aiPtChannel", data.aiPtChannel)
            _routerEvent.value = RouterEvent("miniApp", param)
        } else {
            // Appending keeps any query parameters the link already has, so a link ending in ?a=1
            // becomes ?a=1&pid=…&homeId=…&deviceId=….
            val builder: Uri.Builder = Uri.parse(link).buildUpon()
            builder.appendQueryParameter("pid", miniAppArgsParser.pid)
            builder.appendQueryParameter("homeId", miniAppArgsParser.homeId.toString())
            builder.appendQueryParameter("deviceId", miniAppArgsParser.deviceId)
            _routerEvent.value = RouterEvent(builder.build().toString())
        }
    }

    // 面板业务小程序参数
    private lateinit var miniAppArgsParser: MiniAppArgsParser

    /**
     * It needs initialize to have run, or reading the lateinit parser throws. The stat event is
     * sent before routing.
     */
    @MainThread
    fun onAgentSelected(agent: ProductAIAgentInfoBean) {
        StatUtils.onEvent("thing_pgFMrMeVTZWNgXCubnEya45RIMK2RFLJ", miniAppArgsParser.statParams)
        routeToAgent(agent)
    }

    // 产品AI助手配置信息
    private lateinit var agentsInfo: ProductAIInfoBean

    // 悬浮框是否被主动禁用
    private var floatingDisabled = false

    // 下滑块是否被主动禁用
    private var pullDownDisabled = false

    // 悬浮框配置信息
    private val _floatingConfig = MutableLiveData<FloatingAgentConfig?>(null)
    val floatingConfig: MutableLiveData<FloatingAgentConfig?> get() = _floatingConfig

    // 下滑框配置信息
    private val _pullDownConfig = MutableLiveData<PullDownAgentsConfig?>(null)
    val pullDownConfig: MutableLiveData<PullDownAgentsConfig?> get() = _pullDownConfig

    // 路由事件
    private val _routerEvent = MutableLiveData<RouterEvent?>(null)
    val routerEvent: MutableLiveData<RouterEvent?> get() = _routerEvent

    @MainThread
    fun setFloatingDisabled(disabled: Boolean) {
        // Before initialize the config is still null, so the copy is skipped and agentsInfo is
        // never read, but the flag is kept for publishAgentsInfo to use later.
        if (floatingDisabled != disabled) {
            floatingDisabled = disabled
            _floatingConfig.value = _floatingConfig.value?.copy(
                visible = agentsInfo.floatEnabled != 0 && !disabled
            )
        }
    }

    @MainThread
    fun setPullDownDisabled(disabled: Boolean) {
        // Visibility is recomputed from projectList and the new flag, keeping the text and list of
        // the current config.
        if (pullDownDisabled != disabled) {
            pullDownDisabled = disabled
            _pullDownConfig.value = _pullDownConfig.value?.copy(
                visible = !agentsInfo.projectList.isNullOrEmpty() && !disabled,
            )
        }
    }


    /**
     * 初始化AI助手配置信息
     * @param miniAppArgs AI助手页面传值
     * @param agentsInfo AI助手呈现配置
     */
    fun initialize(miniAppArgs: MiniAppArgsParser, agentsInfo: ProductAIInfoBean) {
        // It calls publishAgentsInfo, which sets LiveData values, so it must be called on the main
        // thread.
        miniAppArgsParser = miniAppArgs
        this.agentsInfo = agentsInfo
        publishAgentsInfo(agentsInfo)
    }

    /**
     * AI助手初始化配置信息更新
     * @param agentsInfo AI助手配置信息
     */
    @MainThread
    private fun publishAgentsInfo(agentsInfo: ProductAIInfoBean) {
        //下拉滑块是否可见
        _pullDownConfig.value = (
                if (!agentsInfo.projectList.isNullOrEmpty()) {
                    // The list is shown only when projectList has entries and the pull-down was
                    // not disabled before this point.
                    PullDownAgentsConfig(
                        !pullDownDisabled,
                        agentsInfo.dropDownText,
                        agentsInfo.projectList
                    )
                } else {
                    PullDownAgentsConfig(false)
                })

        //悬浮框是否可见
        _floatingConfig.value = agentsInfo.floatProject?.let {
            // The bubble is visible only when floatEnabled is nonzero and floating was not
            // disabled. A null floatProject gives FloatingAgentConfig(false).
            FloatingAgentConfig(
                agentsInfo.floatEnabled != 0 && !floatingDisabled,
                agentsInfo.floatProject
            )
        } ?: FloatingAgentConfig(false)
    }
}
