/*
 * Hosts an image edit screen where the user rotates, flips and adjusts the brightness of an image
 * given by URI in the fragment arguments. setupViews wires the injected toolbar and edit models,
 * remembers the starting brightness pivot and loads the image. Transform events from
 * ImageTransformViewModel then rotate the view, mirror a captured bitmap or reset state. Committed
 * results live in the activity-scoped EditorViewModel: the done handler stores the compressed
 * bitmap, rotation and flip flags there, and loadImage reads them back on a later open to restore
 * the view. Cancel restores only the brightness pivot before popping back.
 */
package kr.co.talvorix.ui.image_editor.editor.edit

import android.graphics.Bitmap
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.ceil
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.ImageLoader
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.arklibrary.util.glide.GlideLoadListener
import kr.co.talvorix.databinding.ImageEditorBinding
import kr.co.talvorix.etc.extension.compressToMaxSize
import kr.co.talvorix.etc.extension.popBackStackFragment
import kr.co.talvorix.etc.extension.rotateDrawable
import kr.co.talvorix.ui.image_editor.editor.EditorViewModel
import kr.co.talvorix.ui.image_editor.editor.ImageTransform
import contents.ContentsViewModel

/**
 * Screen bound to fragment_editor_edit whose fragment-scoped ImageTransformViewModel drives
 * rotation and the brightness filter, while pivot, rotation, flips, image height and saved bytes
 * shared with other screens sit in the activity's EditorViewModel.
 */
@AndroidEntryPoint
class EditorEditFragment : EditorEditBaseFragment<ImageTransformViewModel, ImageEditorBinding>() {

    @Inject
    lateinit var toolbarVM: ContentsViewModel
    @Inject
    lateinit var editVM: EditValuesObservable

    override val layoutId: Int = R.layout.fragment_editor_edit
    private val editorViewModel: EditorViewModel by activityViewModels()

    private var imageUri: String? = null

    /**
     * Flip state for the current session. Each flip toggles it, showBitmap toggles it again for
     * each committed flip it reapplies, and the done handler saves it to EditorViewModel.
     */
    private var horizontallyFlipped = false
    private var verticallyFlipped = false

    val viewModel: ImageTransformViewModel by viewModels()

    override fun createViewModel() = viewModel

    /**
     * Brightness pivot as it was when the view was set up. 128 maps to progress 0 in loadImage and
     * is the value INIT resets to; cancel writes this field back so slider moves are dropped.
     */
    private var sliderLevel = 128

    override fun createAdapter() =
        PagingAdapter(ViewHolderFactory())

    override fun setupViews() = configureOptions {
        applyBinding {
            // Editor type and image URI come from the arguments. Without arguments imageUri stays
            // null and loadImage only sets brightness.
            arguments?.let { bundle ->
                val editType = bundle.getString("EDITOR_TYPE")
                imageUri = bundle.getString("ARGS_URI")

                toolbarVM.setEditorType(editType)
                editVM.setEditType(editType)
            }

            setEditFocus(viewModel)
            setEditorState(toolbarVM)
            setEditTool(editVM)
            setEditorCanvas(editorViewModel)

            // Read before any slider change so that cancel can restore it.
            sliderLevel = editorViewModel.pivot
            bindToolbarListeners()
            loadImage(reload = false)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each branch yields a Bitmap to show or null. Rotations change the view itself and INIT
        // reloads or resets brightness, so only the flip branches pass a bitmap on to ImageLoader.
        viewModel.transformEvent.observe(
            viewLifecycleOwner,
            EventObserver(this) { transform, type ->
                (when (transform) {
                    ImageTransform.INIT -> {
                        // With rotation enabled, INIT undoes rotation and flips by clearing the
                        // local flags and reloading. Otherwise it only resets brightness to 128 in
                        // the shared model, the edit model and the filter.
                        if (editVM.rotationEnabled) {
                            horizontallyFlipped = false
                            verticallyFlipped = false
                            loadImage(reload = true)
                        } else {
                            editorViewModel.setPivot(128)
                            editVM.pivot = 128
                            viewModel.setBrightness(128)
                        }
                        null
                    }
                    ImageTransform.LEFT -> {
                        // An imageHeight of 0 counts as unset. The image view's current height is
                        // stored before the first rotation so that later rotations reuse it.
                        if (editorViewModel.imageHeight == 0) editorViewModel.setImageHeight(binding!!.imageView.height)

                        viewModel.rotateImage(
                            imageView = binding!!.imageView,
                            imageHeight = editorViewModel.imageHeight,
                            type = ImageTransform.LEFT
                        )
                        null
                    }
                    ImageTransform.RIGHT -> {
                        if (editorViewModel.imageHeight == 0) editorViewModel.setImageHeight(binding!!.imageView.height)

                        viewModel.rotateImage(
                            imageView = binding!!.imageView,
                            imageHeight = editorViewModel.imageHeight,
                            type = ImageTransform.RIGHT
                        )
                        null
                    }
                    // A view rotated by 90 degrees swaps the bitmap's flip axes
                    ImageTransform.HORIZONTAL_FLIP -> {
                        if (binding!!.imageView.drawable != null) {
                            if (binding!!.imageView.rotation % 180 == 0F) getHorizontalFlipBitmap()
                            else getVerticalFlipBitmap()
                        } else null
                    }
                    ImageTransform.VERTICAL_FLIP -> {
                        if (binding!!.imageView.drawable != null) {
                            if (binding!!.imageView.rotation % 180 == 0F) getVerticalFlipBitmap()
                            else getHorizontalFlipBitmap()
                        } else null
                    }
                    else -> null
                })?.apply {
                    ImageLoader.loadBitmap(requireContext(), this@apply, binding!!.imageView)
                }
            })

        viewModel.colorFilter.observe(viewLifecycleOwner) {
            binding!!.imageView.colorFilter = it
        }
    }

    fun loadImage(reload: Boolean) {
        // The pivot maps to a signed percentage. Pivot 192 gives ceil(64 / 128 * 100) = 50, pivot
        // 64 gives -50, and pivot 255 gives ceil(99.22) = 100.
        val pivot = editorViewModel.pivot
        editVM.pivot = pivot
        val progressValue = ceil(((pivot - 128) / 128F) * 100)
        editVM.progress = progressValue.toInt()
        viewModel.setBrightness(pivot)

        imageUri?.let { uri ->
            ImageLoader.preloadImage(requireContext(), uri, listener = object : GlideLoadListener {
                override fun onLoadFailed() {}

                override fun onLoadSuccess(imageUrl: String?, bitmap: Bitmap?) {
                    val imgBytes = editorViewModel.imageBytes
                    bitmap?.apply {
                        // Saved bytes on a first load mean an earlier edit was committed, so its
                        // rotation and flips are reapplied. Otherwise the view is reset to screen
                        // width, the stored imageHeight and no rotation.
                        if (!imgBytes.contentEquals(byteArrayOf()) && !reload) {
                            val rotation = editorViewModel.rotation

                            if (rotation == 0F) {
                                showBitmap(this@apply)
                            } else {
                                if (editorViewModel.imageHeight == 0) editorViewModel.setImageHeight(
                                    binding!!.imageView.height
                                )
                                // The stored imageHeight is fixed first, as for LEFT and RIGHT.
                                // The bitmap is then drawn from applyRotation's callback rather
                                // than right away.
                                viewModel.applyRotation(
                                    imageView = binding!!.imageView,
                                    imageHeight = editorViewModel.imageHeight,
                                    initRotation = rotation,
                                    bitmap = this@apply,
                                    callback = {
                                        showBitmap(this@apply)
                                    }
                                )
                            }
                        } else {
                            binding!!.imageView.run {
                                layoutParams.width = getScreenWidth()
                                layoutParams.height = editorViewModel.imageHeight
                                rotation = 0F
                                requestLayout()
                            }

                            showBitmap(this@apply)
                        }
                    }
                }
            })
        }
    }

    /**
     * Reapplies the committed flips from EditorViewModel on top of the loaded bitmap. The local
     * flags are toggled too, so after INIT clears them they again match the committed state, and a
     * later done saves the same flips.
     */
    private fun showBitmap(bitmap: Bitmap) {
        var drawBitmap = bitmap
        if (editorViewModel.isHorizontallyFlipped) {
            horizontallyFlipped = !horizontallyFlipped
            drawBitmap = mirrorHorizontally(drawBitmap)
        }

        if (editorViewModel.isVerticallyFlipped) {
            verticallyFlipped = !verticallyFlipped
            drawBitmap = mirrorVertically(drawBitmap)
        }
        ImageLoader.loadBitmap(requireContext(), drawBitmap, binding!!.imageView)
    }

    private fun getHorizontalFlipBitmap(): Bitmap {
        horizontallyFlipped = !horizontallyFlipped
        return mirrorHorizontally(bitmap = captureFilteredBitmap(view = binding!!.imageView))
    }

    private fun getVerticalFlipBitmap(): Bitmap {
        verticallyFlipped = !verticallyFlipped
        return mirrorVertically(bitmap = captureFilteredBitmap(view = binding!!.imageView))
    }

    /**
     * Captures the view's drawable with no rotation while a temporary LightingColorFilter built
     * from toColorChannel is set. It then restores the filter from the colorFilter LiveData so the
     * on-screen brightness stays as it was.
     */
    private fun captureFilteredBitmap(view: ImageView): Bitmap {
        view.colorFilter = LightingColorFilter(viewModel.toColorChannel(0xFF), viewModel.toColorChannel(0))
        val bitmap = view.rotateDrawable(0F)
        view.colorFilter = viewModel.colorFilter.value
        return bitmap
    }

    private fun bindToolbarListeners() {
        // Cancel writes back the pivot read in setupViews, dropping brightness changes. Rotation
        // and flips need no undo here because only done stores them.
        toolbarVM.setOnCancelClickListener {
            editorViewModel.setPivot(sliderLevel)
            popBackStackFragment()
        }

        // contentLayout is shown while the bitmap is captured and hidden again before leaving. The
        // bitmap, the view rotation and both flip flags are stored together, because loadImage
        // reapplies rotation and showBitmap reapplies flips on the next open.
        toolbarVM.setOnDoneClickListener {
            binding!!.contentLayout.isVisible = true
            val bitmap = if (!editVM.rotationEnabled && binding!!.imageView.rotation == 0F) {
                binding!!.imageView.rotateDrawable(0F)
            } else {
                binding!!.imageView.rotateDrawable(binding!!.imageView.rotation)
            }

            editorViewModel.setImageBytes(bitmap.compressToMaxSize())
            editorViewModel.setRotation(binding!!.imageView.rotation)
            editorViewModel.setHorizontallyFlipped(horizontallyFlipped)
            editorViewModel.setVerticallyFlipped(verticallyFlipped)
            binding!!.contentLayout.isVisible = false
            popBackStackFragment()
        }
    }

    /**
     * toolbarVM is injected and receives this fragment's editor type and click listeners in
     * setupViews, so it is cleared once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toolbarVM.clear()
    }

    /**
     * Mirrors across the vertical centre line. Scaling x by -1 sends a point at x to -x, and
     * translating by the width moves it back, so in a 100 px wide bitmap x = 10 lands at 90. Apart
     * from the sign flip nothing is scaled, so filtering is off.
     */
    private fun mirrorHorizontally(bitmap: Bitmap): Bitmap {
        val matrix = Matrix().apply {
            setScale(-1F, 1F)
            postTranslate(bitmap.width.toFloat(), 0F)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }

    /**
     * Works like mirrorHorizontally on the y axis: y becomes height minus y, so the top row of a
     * 50 px tall bitmap moves to the bottom edge.
     */
    private fun mirrorVertically(bitmap: Bitmap): Bitmap {
        val matrix = Matrix().apply {
            setScale(1F, -1F)
            postTranslate(0F, bitmap.height.toFloat())
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }
}
