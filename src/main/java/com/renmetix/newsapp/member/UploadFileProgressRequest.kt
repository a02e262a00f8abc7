/*
 * Streams a file as a multipart/form-data request body and reports upload progress to a screen
 * while it writes. writeTo copies the file to OkHttp's sink in 1024-byte chunks. After each chunk,
 * it posts a ProgressUpdater to the main looper carrying the running byte count and the file size.
 * ProgressUpdater turns these into a percentage and shows it on the listener's mBrokeInfoView. At
 * 100% it replaces the percentage with the uploading_certificate string.
 */
package com.renmetix.newsapp.member

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import com.renmetix.newsapp.R
import com.renmetix.newsapp.broke.BrokePresenterCompl
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class UploadFileProgressRequest(private val mFile: File, private val mListener:
BrokePresenterCompl) : RequestBody() {

    override fun contentType(): MediaType? {
        return "multipart/form-data".toMediaTypeOrNull()
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        // Reporting the file size lets OkHttp send a fixed length, which matches what writeTo
        // writes while the file stays the same.
        return mFile.length()
    }

    override fun writeTo(sink: BufferedSink) {
        val fileLength: Long = mFile.length()
        val buffer = ByteArray(1024)
        // The stream is closed in finally even when a read or a sink write throws.
        val result = FileInputStream(mFile)
        try {
            // Views may only be changed on the main thread, but writeTo runs on OkHttp's calling
            // thread, so updates are posted through this handler.
            val handler = Handler(Looper.getMainLooper())
            var uploaded: Long = 0
            var read: Int
            while (result.read(buffer).also { read = it } != -1) {
                // The count is added before the post, so each report includes this chunk and the
                // last report covers the whole file.
                uploaded += read.toLong()
                // One update is posted per chunk; a 10240-byte file posts ten, with counts 1024
                // through 10240.
                handler.post(ProgressUpdater(
                            uploaded,
                            fileLength
                        )
                )
                sink.write(buffer, 0, read)
            }
        }
        finally {
            result.close()
        }
    }

    private inner class ProgressUpdater(private val mUploaded: Long, private val mTotal: Long) :
        Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Adding 1 starts the bar at 1%: 512 of 1024 bytes gives 51, capped at 100. An empty
            // file posts nothing, so mTotal is never zero here.
            val progress = (100 * mUploaded / mTotal + 1).toInt().coerceAtMost(100)
            // When the view is null the update is dropped, and the upload continues regardless.
            if (mListener.mBrokeInfoView != null) {
                val binding = mListener.mBrokeInfoView!!.binding
                binding.uploadStatus.visibility = View.VISIBLE
                binding.uploadStatus.text = "$progress%"
                binding.uploadProgress.progress = progress
                // The bar reaches 100 only on the final chunks, so the status then switches from a
                // percentage to the certificate text.
                if (binding.uploadProgress.progress == 100) {
                    binding.uploadStatus.text =
                        mListener.mBrokeInfoView!!.getString(R.string.uploading_certificate)
                }
            }
        }
    }

    interface UploadCallbacks {
        fun uploadSuccess(isSuccess: Boolean)
        fun updateProgress(percent: Int)
        fun onError()
        fun onFinish(isSuccess: Boolean)
    }
}
