/*
 * A Hilt-injected list fragment that supplies its base class with three things: a paging adapter,
 * its view model and a view setup. The adapter has a fresh ViewHolderFactory and no paging
 * loaders. The view model comes from a fragment-scoped delegate, and the binding block is empty.
 */
package kr.co.talvorix.ui.home.ui.tab

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.ArkListFragment
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.PagingLoader
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.databinding.RootLayoutBinding2

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class HomeTabFragment2():
    HiltViewModelBindingFragment<HomeTabViewModel2, RootLayoutBinding2>() {
    companion object {
        /**
         * The given bundle becomes the fragment's arguments as is, so a null bundle leaves the
         * fragment with no arguments.
         */
        fun newInstance(bundle: Bundle?): HomeTabFragment2 =
            HomeTabFragment2().apply {
                arguments = bundle
            }
    }

    override val layoutId = R.layout.fragment_tab_open

    /**
     * viewModels() creates the instance on first access and scopes it to this fragment, so every
     * call to createViewModel returns the same object.
     */
    private val viewModel: HomeTabViewModel2 by viewModels()

    override fun createAdapter(): PagingAdapter {
        val factory = ViewHolderFactory()

        val loaders = arrayOf<PagingLoader>()

        // The spread operator passes the array elements as varargs; with this empty array the
        // adapter receives only the factory.
        return PagingAdapter(factory, *loaders)
    }

    override fun createViewModel(): HomeTabViewModel2 {
        return viewModel
    }

    override fun setupViews(): ArkListFragment<HomeTabViewModel2, RootLayoutBinding2>.ViewBuilder = configureOptions {
        applyBinding {

        }
    }
}
