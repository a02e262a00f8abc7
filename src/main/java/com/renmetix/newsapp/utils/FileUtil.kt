package com.renmetix.newsapp.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import java.io.File

object FileUtil {
    /**
     * A readable file path for uri: a file Uri's own path, or, for a content Uri, a copy of its
     * content in the cache directory under its display name. Null when the content can't be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: "attachment_${System.currentTimeMillis()}"
        return try {
            val file = File(context.cacheDir, File(name).name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            Log.e("FileUtil", "getPath: $uri", e)
            null
        }
    }
}
