package com.calverex.smart.ipc.localphotovideo.view

interface ILocalAlbumContentView:ICommonAlbumContentView {

    fun showEmptyContent()

    fun hideEmptyContent()

    fun showRetry()

    fun hideRetry()

    fun dismissProgress()

    fun showContentError()

    /**
     * internal status
     *
     * @param viewState
     */
    fun showViewState(viewState: ContentViewState)

    /**
     * Hide the pop-up loading
     */
    fun hideLoading()

    /**
     * Show pop-up loading.
     */
    fun showLoading()

    /**
     * Closed by dismissProgress, separately from the pop-up loading toggled by showLoading and
     * hideLoading.
     */
    fun showProgress(progress: Int)
}
