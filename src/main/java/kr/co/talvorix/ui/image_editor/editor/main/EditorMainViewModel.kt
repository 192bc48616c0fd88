/*
 * Keeps the chosen editor type as LiveData for observers and uploads one product image.
 * uploadImage turns the Uri into a local file, wraps it as a multipart "file[]" part, builds a
 * JSON-like text block describing that single file, and passes both with the product number to the
 * repository inside viewModelScope.
 */
package kr.co.talvorix.ui.image_editor.editor.main

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import resource.Resource
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.viewmodel.BaseViewModel
import kr.co.talvorix.etc.util.FileUtil
import kr.co.talvorix.ui.image_editor.editor.EditorType
import kr.co.talvorix.ui.image_editor.editor.main.data.EditorMainRepository
import upload.SelectionChange
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject
import java.io.File

/**
 * 이미지 편집 메인 화면 viewModel
 */
@HiltViewModel
class EditorMainViewModel @Inject constructor(
    private val repository: EditorMainRepository
) : BaseViewModel<Unit, Unit>(repository) {

    private val typeData = MutableLiveData<Resource<EditorType>>()
    fun getTypeData() = typeData

    /**
     * data 입력
     *
     * @return 빈 리스트
     */
    override suspend fun loadData(data: Unit): Any {
        return listOf<Unit>()
    }

    fun postType(type: EditorType) {
        // LiveData.value must be set on the main thread, so postType is meant for UI callers.
        typeData.value = Resource(data = type)
    }

    /**
     * 상품 이미지를 업로드 하는 api 를 요청한다.
     *
     * @param imageUri 업로드 할 이미지의 Uri 경로
     * @param size 이미지 사이즈
     * @param productNumber 상품 번호?
     * @param out 이미지 업로드 요청에 전달되는 콜백
     */
    fun uploadImage(
        imageUri: Uri,
        size: Int,
        productNumber: Long,
        out: (Unit) -> Unit
    ) {
        val imageFilesList: ArrayList<MultipartBody.Part> = arrayListOf()

        val fileNames: MutableList<String> = mutableListOf()
        val types: MutableList<String> = mutableListOf()
        val temps: MutableList<String> = mutableListOf()
        val errors: MutableList<Int> = mutableListOf()
        val sizes: MutableList<Int> = mutableListOf()

        val fileName = imageUri.toString().split("/").last()

        // If the Uri cannot be resolved to a path, the upload stops here and out is never called.
        val path = FileUtil.getPath(imageUri,  MainApplication.getContext()) ?: return
        val imagesFile = File(path) // File
        val requestBody = imagesFile.asRequestBody("multipart/form-data".toMediaTypeOrNull()) // RequestBody
        val uploadFile: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file[]", FileUtil.getPath(imageUri,  MainApplication.getContext()), requestBody
        )

        imageFilesList.add(uploadFile)

        // Quotes are added so each list prints as a JSON string array, e.g. ["1234"].
        fileNames.add("\"$fileName\"")
        types.add("\"${"image/jpeg"}\"")
        temps.add("\"$fileName\"")
        errors.add(0)
        sizes.add(size)

        // List toString supplies the brackets, so one image yields "file":{"name":["1234"],
        // "type":["image/jpeg"], "tmp_name":["1234"], "error":[0], "size":[size]}.
        val fileInfo = "\"file\":{" +
                "\"name\":${fileNames}, " +
                "\"type\":${types}, " +
                "\"tmp_name\":${temps}, " +
                "\"error\":${errors}, " +
                "\"size\":${sizes}" +
                "}"

        // file_info, product_number
        val params = HashMap<String, RequestBody>()
        // This text part uses the same "file[]" key as the file part.
        params["file[]"] = fileInfo.toRequestBody("text/plain".toMediaTypeOrNull())
        params["product_number"] = "$productNumber".toRequestBody("text/plain".toMediaTypeOrNull())

        // The request runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            repository.uploadImage(SelectionChange(params, imageFilesList), out)
        }
    }
}
