package com.calverex.smart.ipc.localphotovideo.view

/**
 * Internal states of an album content page (ILocalAlbumContentView.showViewState).
 */
enum class ContentViewState {
    LOADING, CONTENT, EMPTY, ERROR, RETRY
}
