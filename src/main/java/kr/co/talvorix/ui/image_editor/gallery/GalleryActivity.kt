/*
 * Hosts the gallery's navigation graph, starts it with the launching intent's extras as its
 * arguments, and sends Up navigation to that graph's controller.
 */
package kr.co.talvorix.ui.image_editor.gallery

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import kr.co.talvorix.R
import kr.co.talvorix.databinding.FragmentHostBinding

@AndroidEntryPoint
class GalleryActivity : BaseGalleryActivity() {

    private lateinit var navController: NavController

    private val viewModel: GalleryViewModel by viewModels()

    /**
     * The binding is lazy, so setContentView runs on its first access in onCreate; the layout must
     * be inflated before the NavHostFragment can be looked up.
     */
    private val binding: FragmentHostBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_gallery
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this

        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        navController = host.navController

        navController.setGraph(R.navigation.gallery_graph, intent.extras)
    }

    /**
     * This relies on navController having been set in onCreate.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }
}
