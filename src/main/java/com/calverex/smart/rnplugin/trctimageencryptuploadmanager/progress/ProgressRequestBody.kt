/*
 * Wraps another OkHttp request body so that the bytes written to the network sink are counted and
 * reported to a ProgressRequestListenerImpl, while content type and length pass through unchanged.
 */
package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.progress

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ForwardingSink
import okio.Buffer
import okio.buffer

/** A request body that tells its listener how many bytes were written. */
class ProgressRequestBody(
    private val body: RequestBody,
    private val listener: ProgressRequestListenerImpl
) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listener.onRequestProgress(written, total)
            }
        }.buffer()
        body.writeTo(counting)
        // The counting sink is buffered, so without this flush the last buffered bytes, and their
        // progress report, may not reach the sink.
        counting.flush()
    }
}
