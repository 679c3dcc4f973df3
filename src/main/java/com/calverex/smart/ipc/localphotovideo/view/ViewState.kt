package com.calverex.smart.ipc.localphotovideo.view

/**
 * States of the album list page (ILocalAlbumView.showViewState).
 */
enum class ViewState {
    LOADING, CONTENT, EMPTY, ERROR
}
