/*
 * Lists the device's albums and hands the chosen one back to the gallery screen below. initView
 * wires the data-binding variables, the list and the toolbar buttons. afterInitView then watches
 * the folder ViewModel: it re-sorts each album list before passing it to the adapter. On a
 * selection event it writes the album into the activity-scoped GalleryViewModel and pops itself.
 */
package kr.co.talvorix.ui.image_editor.gallery.folder

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.TextSortComparator
import kr.co.talvorix.databinding.GalleryFolderBinding
import kr.co.talvorix.etc.extension.popBackStackFragment
import kr.co.talvorix.ui.image_editor.gallery.GalleryViewModel
import contents.ContentsViewModel
import javax.inject.Inject

@AndroidEntryPoint
class GalleryFolderFragment: GalleryFolderBaseFragment<GalleryFolderBinding, GalleryFolderViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_gallery_folder

    /**
     * Activity 범위에서 공유하는 ViewModel
     */
    private val galleryViewModel: GalleryViewModel by activityViewModels()
    val folderViewModel: GalleryFolderViewModel by viewModels()
    @Inject
    lateinit var toolbarVM: ContentsViewModel
    private val adapter = FolderAdapter()

    override fun initView() {
        binding!!.setFolderItem(folderViewModel)
        binding!!.setGalleryItem(toolbarVM)

        setupRecyclerView()
        bindToolbarEvents()
    }

    override fun afterInitView() {
        super.afterInitView()

        // The second sort is stable, so photo counts decide first and names only break ties:
        // counts A=3, B=5, C=3 give B, A, C.
        folderViewModel.albumsLiveData.observe(viewLifecycleOwner) { items ->
            // 이름순으로 정렬한 뒤 사진 수 기준 내림차순으로 정렬
            val sortedItems = items
                .sortedWith { a, b -> TextSortComparator.compare(a.album.name, b.album.name) }
                .sortedByDescending { it.album.count }

            adapter.submitItems(sortedItems)
        }

        // The album goes to the activity-scoped GalleryViewModel before popping, so the screen
        // underneath receives the choice.
        folderViewModel.albumSelectEvent.observe(viewLifecycleOwner) { eventItem ->
            galleryViewModel.requestSelectedAlbum(eventItem.getContent().album)
            popBackStackFragment()
        }
    }

    private fun setupRecyclerView() {
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding!!.recyclerView.addItemDecoration(divider)
        binding!!.recyclerView.adapter = adapter
        // Declares that the list's own size does not depend on its contents, so data changes skip
        // re-measuring it.
        binding!!.recyclerView.setHasFixedSize(true)
    }

    private fun bindToolbarEvents() {
        // Back and close both just pop this screen without choosing an album.
        toolbarVM.setOnBackClickListener(::onBackClicked)
        toolbarVM.setOnCloseClickListener(::onCloseClicked)
    }

    private fun onBackClicked(v: View) {
        popBackStackFragment()
    }

    private fun onCloseClicked(v: View) {
        popBackStackFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The toolbar model is injected rather than bound to the view, so it is cleared together
        // with the view; initView sets its listeners again when a new view is created.
        toolbarVM.clear()
    }
}
