/*
 * Hosts the image editor screen. It gives its base activity a view model, a layout and a paging
 * adapter. In the options build step it finds the navigation host fragment, keeps its controller,
 * and starts the editor graph with the launching intent's extras as start arguments. Up navigation
 * is then handed to that controller.
 */
package kr.co.talvorix.ui.image_editor.editor

import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.databinding.ContainerLayoutBinding

@AndroidEntryPoint
class EditorActivity : EditorBaseActivity<EditorViewModel, ContainerLayoutBinding>() {

    private val layoutId: Int = R.layout.activity_editor
    private val viewModel: EditorViewModel by viewModels()

    private lateinit var navController: NavController

    override fun createOptions(): OptionsBuilder {
        return configure {
            build {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
                navController = navHostFragment.navController
                navController.setGraph(R.navigation.editor, intent.extras)
            }
        }
    }

    override fun createViewModel() = viewModel

    override fun getLayoutId() = layoutId

    /**
     * navController is lateinit, so this throws if the options build block has not run yet.
     */
    override fun onSupportNavigateUp() = navController.navigateUp()

    override fun createListAdapter() = PagingAdapter(
        ViewHolderFactory()
    )
}
