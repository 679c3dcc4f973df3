/*
 * Defines the single callback through which a view receives a MediaContentBean to display.
 */
package com.calverex.smart.ipc.localphotovideo.view

import com.calverex.smart.ipc.localphotovideo.bean.MediaContentBean

interface ICommonAlbumContentView {

    fun showMediaContent(mediaBean: MediaContentBean)
}
