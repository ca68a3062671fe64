/*
 * Declares the domain contract for audio file storage and string lookup: file operations suspend,
 * while path building and string lookup return immediately.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.repository

import androidx.annotation.StringRes
import java.io.File

interface MediaRepository {
    suspend fun makeAudiosFolder()
    suspend fun deleteAudiosFolder()
    suspend fun deleteFileOrFolder(fileName: String)
    suspend fun getMediaFile(fileNameWithPath: String): File?
    fun getPathOfMediaFile(fileName: String): String
    fun getString(@StringRes stringRes: Int): String
}
