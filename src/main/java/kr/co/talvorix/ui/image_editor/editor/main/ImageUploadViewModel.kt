/*
 * Turns one local image Uri into a multipart upload and reports the server reply, or null, through
 * the caller's callback. uploadImage builds a file part and two text parts (the file description
 * and the product number). upload wraps them in RequestData and launches the repository call in
 * viewModelScope, so the call is cancelled when the view model is cleared. The result LiveData,
 * set by type, is a separate channel that carries the chosen edit type as a one-shot Event2.
 */
package kr.co.talvorix.ui.image_editor.editor.main

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.etc.util.UriPathResolver
import kr.co.talvorix.ui.image_editor.editor.EditType
import kr.co.talvorix.ui.image_editor.editor.main.data.ImageUploadRepository
import kr.co.talvorix.ui.image_editor.gallery.main.data.ResponseData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ui.imagepicker.RequestData

@HiltViewModel
class ImageUploadViewModel @Inject constructor(
    private val repo: ImageUploadRepository
) : RepositoryViewModel<Unit, Unit>(repo) {

    val result = MutableLiveData<Event2<EditType>>()

    private fun upload(
        baseUrl: String?,
        map: HashMap<String, RequestBody>,
        list: ArrayList<MultipartBody.Part>,
        callback: (ResponseData?) -> Unit
    ) {
        viewModelScope.launch {
            repo.upload(
                baseUrl,
                RequestData(
                    map,
                    list
                ),
                callback
            )
        }
    }

    fun uploadImage(
        baseUrl: String?,
        uri: Uri,
        size: Int,
        productNumber: Long,
        callback: (ResponseData?) -> Unit
    ) {
        val files = ArrayList<MultipartBody.Part>()
        val nameList = ArrayList<String>()
        val typeList = ArrayList<String>()
        val tmpNameList = ArrayList<String>()
        val errorList = ArrayList<Int>()
        val sizeList = ArrayList<Int>()

        val name = uri.toString().split("/").last()
        // If the path cannot be resolved, the method returns silently and the callback is never
        // invoked.
        val filePath =
            UriPathResolver.getPath(uri, MainApplication.instance)
                ?: return

        val file = File(filePath)

        files.add(
            MultipartBody.Part.createFormData(
                "file[]",
                UriPathResolver.getPath(uri, MainApplication.instance),
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
        )

        // Each entry is wrapped in quotes so that the list's toString prints JSON-like arrays;
        // with name 42 and size 1024 the description reads "file":{"name":["42"],
        // "type":["image/jpeg"], "tmp_name":["42"], "error":[0], "size":[1024]}.
        nameList.add("\"$name\"")
        typeList.add("\"image/jpeg\"")
        tmpNameList.add("\"$name\"")
        errorList.add(0)
        // The size comes from the caller and is not measured from the file.
        sizeList.add(size)

        // File description sent with the part: name, type, tmp_name, error and size lists
        val fileDescription = "\"file\":{\"name\":$nameList, \"type\":$typeList, \"tmp_name\":$tmpNameList, \"error\":$errorList, \"size\":$sizeList}"

        val map = HashMap<String, RequestBody>()

        map["file[]"] = fileDescription.toRequestBody("text/plain".toMediaTypeOrNull())
        map["product_number"] = productNumber.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        upload(baseUrl, map, files, callback)
    }

    /**
     * This uses value rather than postValue, so it must be called on the main thread.
     */
    fun type(type: EditType) {
        result.value = (Event2(type))
    }

    override suspend fun loadData(data: Any?): List<ArkItem<*>> {
        return emptyList()
    }
}
