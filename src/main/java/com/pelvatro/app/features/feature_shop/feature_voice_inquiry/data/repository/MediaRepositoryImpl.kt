/*
 * Implements MediaRepository by forwarding each media call to MediasLocalDataSource and string
 * lookups to ResourceProvider, adding no logic of its own.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.data.repository

import com.pelvatro.app.features.core.presentation.utils.ResourceProvider
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.data.data_source.local.MediasLocalDataSource
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.repository.MediaRepository
import java.io.File

class MediaRepositoryImpl constructor(
    private val localDataSource: MediasLocalDataSource,
    private val resourceProvider: ResourceProvider
) : MediaRepository {

    override fun getString(stringRes: Int) = resourceProvider.getString(stringRes)

    /**
     * getPathOfMediaFile only builds a string and never creates the folder, so this should run
     * before files are written to those paths.
     */
    override suspend fun makeAudiosFolder() = localDataSource.makeAudiosFolder()

    override suspend fun deleteAudiosFolder() = localDataSource.deleteAudiosFolder()

    override fun getPathOfMediaFile(fileName: String) = localDataSource.getPathOfMediaFile(fileName)

    override suspend fun getMediaFile(fileNameWithPath: String): File {
        return localDataSource.getMedia(fileNameWithPath)
    }

    /**
     * The value is used as a path, so a bare name is resolved relative to the working directory,
     * not inside the audios folder.
     */
    override suspend fun deleteFileOrFolder(fileName: String) = localDataSource.deleteFileOrFolder(fileName)
}
