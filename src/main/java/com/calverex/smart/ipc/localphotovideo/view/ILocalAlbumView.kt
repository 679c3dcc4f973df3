package com.calverex.smart.ipc.localphotovideo.view

import com.calverex.smart.ipc.localphotovideo.bean.IMediaBean

/**
 * Album list view contract. Its showViewState takes ViewState, not the ContentViewState used by
 * ILocalAlbumContentView, so the two views report separate states.
 */
interface ILocalAlbumView {

    fun scrollToPosition(position: Int)

    /**
     * Show empty view.
     */
    fun showEmptyView()

    /**
     * Show mediaList
     *
     * @param mediaList
     */
    fun showMediaList(mediaList: List<IMediaBean>)

    /**
     * hide empty view.
     */
    fun hideEmptyView()

    /**
     * Show viewstate
     *
     * @param viewState
     */
    fun showViewState(viewState: ViewState)

    /**
     * Display error view
     */
    fun showAlbumError()

    /**
     * Hide the pop-up loading
     */
    fun hideLoading()

    /**
     * Show pop-up loading.
     */
    fun showLoading()
}
