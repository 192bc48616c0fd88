/*
 * Shows the image being edited and uploads it on save. The image comes from the activity-shared
 * EditorViewModel bytes, or from the IMAGE_URL argument while those bytes are empty. Toolbar back
 * and save clicks reach this fragment through toolbarVM. Saving writes the bytes to a JPEG,
 * uploads it through ImageUploadViewModel and, on success, sets the activity result before
 * finishing. Type events from the view model's result navigate to the detail editor for rotation
 * or brightness.
 */
package kr.co.talvorix.ui.image_editor.editor.main

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.ArkListFragment
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.PagingLoader
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.databinding.EditorBinding
import kr.co.talvorix.etc.extension.addBackPressedAction
import kr.co.talvorix.etc.extension.findNavControllerOrNull
import kr.co.talvorix.etc.extension.saveBitmapAsJpeg
import kr.co.talvorix.etc.extension.showToastResource
import kr.co.talvorix.ui.image_editor.editor.EditType
import kr.co.talvorix.ui.image_editor.editor.EditorViewModel
import contents.ContentsViewModel
import javax.inject.Inject

@AndroidEntryPoint
class EditorMainFragment: EditorMainBaseFragment<ImageUploadViewModel, EditorBinding>() {
    private var imageUrl: String? = null
    /**
     * Falls back to 0 when PRODUCT_NUMBER is absent and is passed unchanged to the upload.
     */
    private var productNumber: Long = 0L

    override val layoutId: Int = R.layout.fragment_editor_main
    val viewModel: ImageUploadViewModel by viewModels()
    /**
     * Injected on attach, before setupViews copies it into the binding.
     */
    @Inject
    lateinit var toolbarVM: ContentsViewModel
    /**
     * Scoped to the host activity, so bytes written by other fragments of the same activity are
     * read here.
     */
    private val editorViewModel: EditorViewModel by activityViewModels()

    private fun showEditedImage() = with(binding!!) {
        // Empty bytes mean no edit has been stored yet, so the original URL is loaded instead.
        if (!editorViewModel.imageBytes.contentEquals(byteArrayOf())) {
            (editorViewModel.imageBytes).let { BitmapFactory.decodeByteArray(it, 0, it.size) }.let { editedImage.setImageBitmap(it) }
        } else
            editedImage.loadImage(imageUrl)
    }

    private fun bindToolbarActions() {
        toolbarVM.setOnBackClickListener(::onBackClicked)
        toolbarVM.setOnSaveClickListener(::onSaveClicked)
    }

    private fun onBackClicked(v: View) = finishEditor()

    private fun onSaveClicked(v: View) {
        binding!!.progressView.visibility = View.VISIBLE
        // With no edited bytes, the editor finishes without uploading and without setting a
        // result.
        if (editorViewModel.imageBytes.isNotEmpty()) {
            val apiPath = arguments?.getString("API_PATH")
            val bytes = editorViewModel.imageBytes
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val url = requireContext().saveBitmapAsJpeg(bitmap)
            val imageByteSize = bytes.size
            // If the JPEG could not be written, only the spinner is hidden and the editor stays
            // open.
            if (url != null) {
                viewModel.uploadImage(apiPath, url, imageByteSize, productNumber) {
                    // The result is set only for a response with a non-empty uploadedUrl. Any
                    // other response shows the failure toast, and both paths then finish.
                    if (it != null && it.uploadedUrl.isNotEmpty()) {
                        activity?.let { a ->
                            val intent = Intent()
                            intent.putExtra("RESPONSE_DATA", it)
                            a.setResult(Activity.RESULT_OK, intent)
                        }
                    } else
                        showToastResource(R.string.image_upload_failed)

                    finishEditor()
                }
            } else
                binding!!.progressView.visibility = View.GONE
        }
        else {
            finishEditor()
        }
    }

    private fun finishEditor() {
        // The upload callback can arrive after the fragment is detached, and requireActivity would
        // then throw, so the guard is needed.
        if (this@EditorMainFragment.activity != null && this@EditorMainFragment.isAdded) {
            binding?.progressView?.visibility = View.GONE
            requireActivity().finish()
        }
    }

    /**
     * Built with no loaders.
     */
    override fun createAdapter(): PagingAdapter = PagingAdapter(
        viewHolderFactory = ViewHolderFactory(),
        *arrayOf<PagingLoader>()
    )

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.result.observe(viewLifecycleOwner, EventObserver(this, { type, url ->
            when(type) {
                // Both branches pass the original imageUrl as ARGS_URI, not the edited bytes.
                EditType.ROTATION -> findNavControllerOrNull()?.navigate(
                    R.id.action_editor_main_to_editor_detail,
                    bundleOf("EDITOR_TYPE" to EditType.ROTATION.str, "ARGS_URI" to imageUrl)
                )
                EditType.BRIGHTNESS -> findNavControllerOrNull()?.navigate(
                    R.id.action_editor_main_to_editor_detail,
                    bundleOf("EDITOR_TYPE" to EditType.BRIGHTNESS.str, "ARGS_URI" to imageUrl)
                )
                else -> {}
            }
        }))
    }

    override fun createViewModel() = viewModel

    override fun setupViews(): ArkListFragment<ImageUploadViewModel, EditorBinding>.ViewBuilder {
        return configureOptions {
            applyBinding {
                // These must be read before showEditedImage below, which uses imageUrl.
                imageUrl = arguments?.getString("IMAGE_URL")
                productNumber = arguments?.getLong("PRODUCT_NUMBER")?:0
                setToolbarVM(this@EditorMainFragment.toolbarVM)
                setViewModel(this@EditorMainFragment.viewModel)
                // Runs after setToolbarVM so the handlers attach to the instance the binding uses.
                bindToolbarActions()
                showEditedImage()
                addBackPressedAction {
                    finishEditor()
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The injected toolbarVM belongs to the fragment, which can outlive its view, so it is
        // cleared here.
        toolbarVM.clear()
    }
}
