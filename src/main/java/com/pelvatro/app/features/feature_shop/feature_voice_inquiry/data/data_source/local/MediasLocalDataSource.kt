/*
 * Manages an audios folder inside the app cache directory: creating it, building paths in it,
 * turning paths into File objects and deleting files or folders. Each suspending member runs its
 * filesystem work on the injected dispatcher.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.data.data_source.local

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MediasLocalDataSource(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The trailing slash lets getPathOfMediaFile append a bare name, so a.m4a becomes
     * <cacheDir>/audios/a.m4a.
     */
    private val audiosFolderPath = context.cacheDir.absolutePath.plus("/audios/")

    suspend fun makeAudiosFolder() = withContext(ioDispatcher) {
        val folder = File(audiosFolderPath)
        if (!folder.exists())
            folder.mkdir()
    }

    fun getPathOfMediaFile(fileName: String): String = audiosFolderPath.plus(fileName)

    suspend fun getMedia(path: String): File = withContext(ioDispatcher) {
        async(ioDispatcher) { File(path) }.await()
    }

    suspend fun deleteFileOrFolder(file: File) = withContext(ioDispatcher) {
        if (file.exists()) {
            // Directories go through deleteRecursively because plain delete fails on non-empty
            // ones; a missing path is skipped.
            if (file.isDirectory)
                file.deleteRecursively()
            else if (file.isFile)
                file.delete()
        }
    }

    suspend fun deleteFileOrFolder(path: String) = deleteFileOrFolder(File(path))

    suspend fun deleteAudiosFolder() = deleteFileOrFolder(audiosFolderPath)
}
