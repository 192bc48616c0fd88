/*
 * Passes upload requests unchanged to the injected data source, which is also handed to
 * CacheRepository; upload only delegates to uploadImages and adds no caching or error handling.
 */
package kr.co.talvorix.ui.image_editor.editor.main.data

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.ui.image_editor.gallery.main.data.ResponseData
import kr.co.talvorix.ui.image_editor.gallery.main.data.UploadDataSource
import javax.inject.Inject
import ui.imagepicker.RequestData

class ImageUploadRepository @Inject constructor(dataSource: UploadDataSource) :
    CacheRepository<Unit, Unit>(dataSource) {
    private val uploadDataSource = dataSource

    suspend fun upload(baseUrl: String?, data: RequestData, callback: (ResponseData?) -> Unit) {
        uploadDataSource.uploadImages(baseUrl, data, callback)
    }
}
