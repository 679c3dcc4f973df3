package com.calverex.smart.camera.camerasdk.thingplayer.callback

/** A view that renders a camera session's frames. */
interface IRegistorIOTCListener
