/*
 * Shows the media of the chosen album as a selectable list and, on confirm, uploads the selected
 * images as a multipart request, then finishes the host activity. An album chosen on the
 * album-list screen arrives through the activity-scoped view model and is forwarded to this
 * fragment's view model, whose item list feeds the adapter and whose album event sets the toolbar
 * title. The toolbar callbacks and the back-press action are wired in initView and must exist
 * before afterInitView starts observing. Before upload, any file over 7 MB or without a jpg, jpeg,
 * png or gif extension is re-encoded as JPEG under 7 MB, keeping its EXIF orientation.
 */
package kr.co.talvorix.ui.image_editor.gallery.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.event.EventOwner
import kr.co.talvorix.databinding.AnimatedListBinding
import kr.co.talvorix.etc.extension.TransitionType
import kr.co.talvorix.etc.extension.addBackPressedAction
import kr.co.talvorix.etc.extension.createImageFile
import kr.co.talvorix.etc.extension.findNavControllerOrNull
import kr.co.talvorix.etc.extension.navOptions
import kr.co.talvorix.etc.extension.showToastResource
import kr.co.talvorix.etc.util.UriPathResolver
import kr.co.talvorix.ui.image_editor.data.Album
import kr.co.talvorix.ui.image_editor.data.Media
import kr.co.talvorix.ui.image_editor.gallery.main.data.ResponseData
import contents.ContentsViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@AndroidEntryPoint
internal class GalleryMainFragment : HiltBaseFragment<AnimatedListBinding, GalleryViewModel>(), EventOwner {
    override fun getLayoutId() = R.layout.fragment_gallery_main
    @Inject
    lateinit var toolbarVM : ContentsViewModel
    val viewModel by viewModels<GalleryViewModel>()
    /**
     * Scoped to the activity so the album-list destination and this fragment share it; its
     * selectedAlbum event is consumed here.
     */
    private val albumViewModel by activityViewModels<kr.co.talvorix.ui.image_editor.gallery.GalleryViewModel>()
    private lateinit var adapter : MediaAdapter
    /**
     * Filled from the "PRODUCT_NUMBER" argument, which is 0 when absent, and sent as the
     * product_number part.
     */
    private var productNumber: Long = 0L

    override fun initView() {
        binding!!.setViewModel(toolbarVM)
        adapter = MediaAdapter(viewModel)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.setHasFixedSize(true)
        productNumber = arguments?.getLong("PRODUCT_NUMBER") ?: 0L
        toolbarVM.setOnBackClickListener(::finishOnClick)
        toolbarVM.setOnConfirmClick(::confirmSelection)
        toolbarVM.setOnAlbumClick(::openAlbumPicker)
        // The first back press with a selection only clears it; a back press with nothing selected
        // finishes the activity.
        addBackPressedAction { clearOrFinish() }
    }
    override fun getOwnerId(): String = javaClass.name

    private fun clearOrFinish() {
        if (viewModel.selectedItems.isNotEmpty()) {
            viewModel.selectedItems.clear()
        } else {
            finishActivity()
        }
    }
    override fun afterInitView() {
        albumViewModel.selectedAlbum.observe (viewLifecycleOwner) {
            // Only a non-null album from the event is passed on, so the same event does not reload
            // the list twice.
            it.getContentIfNotHandled(this)?.let { album -> viewModel.selectAlbum(album) }
        }
        viewModel.albumItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.selection.event.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled(this) == true) {
                showToastResource(R.string.selectionToast)
            }
        }
        viewModel.selection.count.observe(viewLifecycleOwner) {
            // Confirm is enabled only while the selection count is non-zero.
            toolbarVM.setConfirmEnabled(it != 0)
        }
        viewModel.albumEvent.observe(viewLifecycleOwner) {
            val album = it.getContentIfNotHandled(this) ?: return@observe
            // An album with an empty name shows the default title string instead.
            val toolbarTitle = if (album.name.isEmpty()) {
                this@GalleryMainFragment.getString(R.string.defaultAlbumTitle)
            } else {
                album.name
            }
            toolbarVM.setTitle(toolbarTitle)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        toolbarVM.clear()
    }
    private fun openAlbumPicker(view: View) {
        findNavControllerOrNull(this)?.navigate(
            R.id.albumList, null, navOptions(navAnimation = TransitionType.TOP)
        )
    }
    private fun finishOnClick(view: View) {
        finishActivity()
    }
    private fun confirmSelection(view: View) {
        // Shown while the upload runs and hidden again in finishActivity.
        binding!!.rootLayout.visibility = View.VISIBLE
        val selectedImages = viewModel.collectSelectedImages()

        // With nothing selected the activity finishes without setting a result.
        if (selectedImages.isEmpty()) {
            finishActivity()
        } else {
            lifecycleScope.launch {
                // RESULT_OK with RESPONSE_DATA is set only when the response carries a non-empty
                // uploadedUrl; otherwise a failure toast is shown, and either way the activity
                // finishes.
                uploadSelectedMedia(selectedImages, productNumber) { responseData ->

                    if (responseData != null && responseData.uploadedUrl.isNotEmpty()) {

                        val resultIntent = Intent()
                        resultIntent.putExtra("RESPONSE_DATA", responseData)

                        // activity null 방지
                        activity?.setResult(Activity.RESULT_OK, resultIntent)

                    } else {
                        showToastResource(R.string.uploadFailed)
                    }

                    finishActivity()
                }


            }
        }
    }
    private fun finishActivity() {
        // The callback may run after the fragment is detached, when requireActivity would throw,
        // so finishing is skipped then.
        if (activity != null && isAdded) { //액티비티 사용 시 유효성 검사
            val targetActivity = requireActivity()
            binding?.rootLayout?.visibility = View.GONE
            targetActivity.finish()
        }
    }
    private suspend fun uploadSelectedMedia(
        mediaList: ArrayList<Media>,
        productNumber: Long,
        onResult: (ResponseData?) -> Unit
    )  = withContext(Dispatchers.IO) {
        // May be null and is passed to loadMedia as is.
        val apiPath = arguments?.getString("API_PATH")

        // These six lists stay index-aligned, with one entry per file that reaches the part list.
        val partList = ArrayList<MultipartBody.Part>()
        val nameInfo = ArrayList<String>()
        val typeInfo = ArrayList<String>()
        val tmpNameInfo = ArrayList<String>()
        val errorInfo = ArrayList<Int>()
        val sizeInfo = ArrayList<Int>()

        mediaList.forEach { item ->
            val path = UriPathResolver.getPath(item.uri, requireContext()) ?: return@forEach
            var imageFile = File(path)

            // 7 * 1024 * 1024 is 7,340,032 bytes; for example a 9 MB .jpg or a 2 MB .webp is
            // re-encoded, while a 3 MB .png is sent unchanged.
            if (imageFile.exists() && (imageFile.length() > (7 * 1024 * 1024) || isNotImageFile(imageFile))) {
                // The JPEG written from the bitmap carries no EXIF, so the orientation is read
                // first and written back afterwards.
                val exif = ExifInterface(imageFile).getAttribute(ExifInterface.TAG_ORIENTATION)
                // If re-encoding fails, the item is skipped.
                imageFile = compressToFile(path) ?: return@forEach

                ExifInterface(imageFile).apply {
                    setAttribute(ExifInterface.TAG_ORIENTATION, exif)
                    saveAttributes()
                }
            }

            val part = MultipartBody.Part.createFormData(
                "file[]",
                imageFile.name,
                imageFile.asRequestBody("multipart/form-data".toMediaType())
            )

            partList += part

            typeInfo += "\"image/${imageFile.extension.lowercase(Locale.ROOT)}\""
            nameInfo += "\"${imageFile.name}\""
            tmpNameInfo += "\"${imageFile.name}\""
            errorInfo += 0
            // Every file here is at most 7 MB, either unchanged or re-encoded below the limit, so
            // the length fits in an Int.
            sizeInfo += (imageFile.length().toInt())
        }
        // ArrayList.toString renders "[a, b]", so two files give, for example, "name":["a.jpg",
        // "b.jpg"] and "error":[0, 0].
        val fieldInfo =
            "\"file\":{\"name\":$nameInfo, \"type\":$typeInfo, \"tmp_name\":$tmpNameInfo, \"error\":$errorInfo, \"size\":$sizeInfo}"

        val productNumberBody = productNumber.toString().toRequestBody("text/plain".toMediaType())
        val bodyMap = hashMapOf(
            "file[]" to fieldInfo.toRequestBody("text/plain".toMediaType()),
            "product_number" to productNumberBody
        )
        // The actual request and the call to onResult are left to the view model.
        viewModel.loadMedia(apiPath, bodyMap, partList, onResult)
    }

    private fun isNotImageFile(file: File): Boolean {
        // The ROOT locale keeps lowercasing independent of the device language, so "PHOTO.JPG"
        // counts as an image.
        return when (file.extension.lowercase(Locale.ROOT)) {
            "jpg", "jpeg", "png", "gif" -> false
            else -> true
        }
    }
    private fun compressToFile(path: String): File? {
        var fos: FileOutputStream? = null

        return try {
            val bitmap = BitmapFactory.decodeFile(path)
            val imageFile = requireContext().createImageFile()

            if (imageFile != null && bitmap != null) {
                // The quality starts at 100 and drops by 5 on each pass. For example, if quality
                // 100 gives 9 MB and 95 gives 6 MB, the loop writes twice.
                var imageQuality = 100
                // Starting at the limit makes the loop body run at least once.
                var imageSize = 7 * 1024 * 1024
                // 7MB 미만이 될 때까지 JPEG 품질을 낮춰 다시 저장
                while (imageSize >= (7 * 1024 * 1024)) {
                    // The previous stream is closed before the file is reopened and rewritten from
                    // the start at the lower quality.
                    fos?.close()
                    fos = FileOutputStream(imageFile)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, fos)
                    imageSize = imageFile.length().toInt()
                    imageQuality -= 5
                }
                fos?.flush()
                imageFile
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // Closes the last stream on both the success and the failure path.
            fos?.close()
        }
    }

}
