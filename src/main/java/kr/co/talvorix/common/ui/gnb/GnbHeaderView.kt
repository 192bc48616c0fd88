/*
 * Builds a header bar from a layout supplied by a caller's builder lambda and wires it according
 * to a HeaderType. attachHeaderNavigationView takes the root, optionally grows it under the status
 * bar, then looks up only the ids that header type uses and binds their clicks to handlers that
 * route through the NavigationRouter. The later setters each take a lambda and push text, icons,
 * alpha, banner images or toggle state into whichever views that lookup found, doing nothing for
 * views the current type lacks. To switch types, callers use updateHeaderNavigationView, which
 * clears the stored references before attaching again. The flag stored by setBackEnabled is read
 * by onGuardedClick when a subtitle is tapped.
 */
package kr.co.talvorix.common.ui.gnb

import kr.co.talvorix.R

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.NavDestination
import app.ui.model.HeaderImageViewData
import app.ui.model.ImageType
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.arklibrary.widget.setViewBackgroundColor
import kr.co.talvorix.common.tracking.trackViewClick
import kr.co.talvorix.common.ui.navigation.NavigationRouter
import kr.co.talvorix.etc.extension.getStatusBarHeight
import kr.co.talvorix.etc.extension.setDrawableByName

class GnbHeaderView : HeaderNavigationView {
    /**
     * The navigator and view fields are assigned only by the branch of attachHeaderNavigationView
     * that matches the header type. Fields the branch does not touch keep their previous value,
     * which is null on a fresh instance or after clearViews, and the setters skip null views
     * through safe calls.
     */
    private var navigator: NavigationRouter? = null
    private var rootView: View? = null
    private var footerView: View? = null
    private var cartView: View? = null
    private var logoView: ImageView? = null
    private var spacerView: View? = null
    private var helpView: View? = null
    private var titleView: TextView? = null
    private var searchView: View? = null
    private var menuView: View? = null
    private var closeView: View? = null
    private var subtitleView: TextView? = null
    private var iconView: View? = null
    private var notifyView: View? = null
    private var keywordView: TextView? = null
    private var subtitleContainer: View? = null
    private var descriptionView: TextView? = null
    private var toggleView: ImageView? = null
    private var brandView: TextView? = null
    private var bannerImageView: ImageView? = null

    /**
     * Defaults to true, so guarded subtitle clicks clear the back stack until setBackEnabled
     * supplies false; clearViews does not reset it.
     */
    private var isBackEnabled = true

    /**
     * Only makes the root visible; attachHeaderNavigationView calls it only when the router
     * reports a current back-stack entry.
     */
    private fun showRootView(
        navDestination: NavDestination,
        bundle: Bundle?
    ) {
        this.rootView?.visibility = View.VISIBLE
    }

    /**
     * Order matters here: the root must exist before the status-bar adjustment and the id lookups,
     * because every later step reads rootView.
     */
    override fun attachHeaderNavigationView(
        headerType: HeaderType,
        navigator: NavigationRouter?,
        isExpandedToStatusBar: Boolean,
        builder: () -> View?
    ) {
        // The builder may return null, in which case every lookup below yields null and the header
        // stays inert.
        this.rootView = builder()
        // Uses the navigator argument because the field is not assigned until the next statement;
        // with no navigator or no current entry, the root keeps whatever visibility the builder
        // gave it.
        navigator?.navController?.currentBackStackEntry?.let {
            showRootView(it.destination, it.arguments)
        }

        this.navigator = navigator

        // The height grows by the status-bar height and the same amount becomes top padding, so
        // the original content area keeps its size below the bar. For example, a 56 px header with
        // a 24 px status bar becomes 80 px tall with 24 px of top padding.
        if (isExpandedToStatusBar) {
            rootView?.apply {
                val statusBarHeight = getStatusBarHeight(this)
                updateLayoutParams {
                    height += statusBarHeight
                }
                // This call also sets the left, right and bottom padding to zero, which replaces
                // any padding the layout declared on those sides.
                setPadding(0, statusBarHeight, 0, 0)
            }
        }

        // Each branch binds its own set of ids, so a header type only reacts to the views listed
        // in its branch. Tracked views get a trackViewClick block that registers a bundle and a
        // vibrating click handler.
        when (headerType) {
            HeaderType.MAIN_HEADER -> {
                // In the main header, a logo tap clears the back stack through onBannerClick, a
                // help tap opens the cart through onSearchClick, and a search tap opens regular
                // search. The menu and title views are looked up without listeners.
                logoView = rootView?.findViewById<ImageView>(R.id.headerLogo)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickLogoBundle)
                        setClickListenerWithVibration {
                            onBannerClick(it)
                        }
                    }
                }
                helpView = rootView?.findViewById<View>(R.id.headerHelp)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickCartBundle1)
                        setClickListenerWithVibration {
                            onSearchClick(it)
                        }
                    }
                }
                searchView = rootView?.findViewById<TextView>(R.id.headerSearch)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickSearchBundle1)
                        setClickListenerWithVibration {
                            clickHeaderSearch(it, false)
                        }
                    }
                }
                menuView = rootView?.findViewById<View>(R.id.headerMenu)
                titleView = rootView?.findViewById(R.id.headerTitle)
            }
            // Subtitle taps here register no tracking bundle and clear the back stack only while
            // isBackEnabled is true.
            HeaderType.COMMON_HEADER -> {
                closeView = rootView?.findViewById<View>(R.id.headerClose)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickBackBundle1)
                        setClickListenerWithVibration {
                            onBackClick(it)
                        }
                    }
                }
                subtitleView = rootView?.findViewById<TextView>(R.id.headerSubtitle)?.also {
                    it.trackViewClick {
                        setClickListenerWithVibration {
                            onGuardedClick(it)
                        }
                    }
                }
                searchView = rootView?.findViewById<View>(R.id.headerSearch)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickSearchBundle2)
                        setClickListenerWithVibration {
                            clickHeaderSearch(it, false)
                        }
                    }
                }
                helpView = rootView?.findViewById<View>(R.id.headerHelp)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickCartBundle2)
                        setClickListenerWithVibration {
                            onSearchClick(it)
                        }
                    }
                }
                titleView = rootView?.findViewById(R.id.headerTitle)
            }
            // The cart view routes to onCartClick, which navigates home. No title is looked up for
            // this type, so getTitleView returns null after a clear.
            HeaderType.CART -> {
                closeView = rootView?.findViewById<View>(R.id.headerClose)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickBackBundle2)
                        setClickListenerWithVibration {
                            onBackClick(it)
                        }
                    }
                }
                cartView = rootView?.findViewById<View>(R.id.headerCart)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickHomeBundle1)
                        setClickListenerWithVibration {
                            onCartClick(it)
                        }
                    }
                }
                searchView = rootView?.findViewById<View>(R.id.headerSearch)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickSearchBundle3)
                        setClickListenerWithVibration {
                            clickHeaderSearch(it, false)
                        }
                    }
                }
                subtitleView = rootView?.findViewById<TextView>(R.id.headerSubtitle)?.also {
                    it.trackViewClick {
                        setClickListenerWithVibration {
                            onGuardedClick(it)
                        }
                    }
                }
            }
            HeaderType.PDP -> {
                closeView = rootView?.findViewById<View>(R.id.headerClose)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickBackBundle3)
                        setClickListenerWithVibration {
                            onBackClick(it)
                        }
                    }
                }
                cartView = rootView?.findViewById<View>(R.id.headerCart)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickHomeBundle2)
                        setClickListenerWithVibration {
                            onCartClick(it)
                        }
                    }
                }
                searchView = rootView?.findViewById<View>(R.id.headerSearch)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickSearchBundle4)
                        setClickListenerWithVibration {
                            clickHeaderSearch(it, false)
                        }
                    }
                }
                helpView = rootView?.findViewById<View>(R.id.headerHelp)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickCartBundle3)
                        setClickListenerWithVibration {
                            onSearchClick(it)
                        }
                    }
                }
                titleView = rootView?.findViewById(R.id.headerTitle)
            }
            // The only type that fills iconView, so setIconResource has an effect only here; an
            // icon tap reloads the current destination.
            HeaderType.SIMPLE_HEADER -> {
                iconView = rootView?.findViewById<View>(R.id.headerIcon)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickCloseBundle)
                        setClickListenerWithVibration {
                            onLogoBackClick(it)
                        }
                    }
                }
                subtitleView = rootView?.findViewById<TextView>(R.id.headerSubtitle)?.also {
                    it.trackViewClick {
                        setClickListenerWithVibration {
                            onGuardedClick(it)
                        }
                    }
                }
            }
            // Keyword taps reopen search seeded with the current keyword text, while the notify
            // view reopens search with no arguments.
            HeaderType.SEARCH_RESULT_SRP -> {
                closeView = rootView?.findViewById<View>(R.id.headerClose)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickBackBundle4)
                        setClickListenerWithVibration {
                            onBackClick(it)
                        }
                    }
                }
                helpView = rootView?.findViewById<View>(R.id.headerHelp)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickCartBundle4)
                        setClickListenerWithVibration {
                            onSearchClick(it)
                        }
                    }
                }
                // The handler receives this view, but clickHeaderKeyword reads the text from the
                // keywordView field, which holds the same view.
                keywordView = rootView?.findViewById<TextView>(R.id.headerKeyword)?.also { keyword ->
                    keyword.trackViewClick {
                        configureFirebase(ClickSearchBundle5)
                        setClickListenerWithVibration {
                            clickHeaderKeyword(keyword, false)
                        }
                    }
                }

                notifyView = rootView?.findViewById<View>(R.id.headerNotify)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickSearchBundle6)
                        setClickListenerWithVibration {
                            clickHeaderKeywordReset(it, false)
                        }
                    }
                }
                titleView = rootView?.findViewById<TextView>(R.id.headerTitle)
            }
            // The only type that fills brandView, so setBrandText and the brand fade in
            // setHeaderAlpha affect this header alone.
            HeaderType.SEARCH_RESULT_BRAND -> {
                closeView = rootView?.findViewById<View>(R.id.headerClose)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickBackBundle5)
                        setClickListenerWithVibration {
                            onBackClick(it)
                        }
                    }
                }
                brandView = rootView?.findViewById(R.id.headerBrand)
                searchView = rootView?.findViewById<View>(R.id.headerSearch)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickSearchBundle7)
                        setClickListenerWithVibration {
                            clickHeaderSearch(it, false)
                        }
                    }
                }
                helpView = rootView?.findViewById<View>(R.id.headerHelp)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickCartBundle5)
                        setClickListenerWithVibration {
                            onSearchClick(it)
                        }
                    }
                }
                titleView = rootView?.findViewById(R.id.headerTitle)
            }
            // The subtitle container and description feed setDescriptionText; the toggle gets no
            // click listener here and changes only through toggleIcon, showToggle and hideToggle.
            HeaderType.CPP_LP_HEADER -> {
                closeView = rootView?.findViewById<View>(R.id.headerClose)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickBackBundle6)
                        setClickListenerWithVibration {
                            onBackClick(it)
                        }
                    }
                }
                subtitleContainer = rootView?.findViewById<ViewGroup>(R.id.headerSubtitleContainer)
                descriptionView = rootView?.findViewById(R.id.headerDescription)
                toggleView = rootView?.findViewById<ImageView>(R.id.headerToggle)?.also {
                    // Seeding the tag is required because toggleIcon only reacts to the two known
                    // drawable ids. A toggle without this tag would never switch.
                    it.tag = R.drawable.toggleDefault
                }
                searchView = rootView?.findViewById<View>(R.id.headerSearch)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickSearchBundle8)
                        setClickListenerWithVibration {
                            clickHeaderSearch(it, false)
                        }
                    }
                }
                helpView = rootView?.findViewById<View>(R.id.headerHelp)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickCartBundle6)
                        setClickListenerWithVibration {
                            onSearchClick(it)
                        }
                    }
                }
                titleView = rootView?.findViewById(R.id.headerTitle)
            }
            HeaderType.IMAGE_HEADER -> {
                // The banner here has no click listener; its content comes from setBannerImage.
                bannerImageView = rootView?.findViewById(R.id.headerBanner)
                closeView = rootView?.findViewById<View>(R.id.headerClose)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickBackBundle7)
                        setClickListenerWithVibration {
                            onBackClick(it)
                        }
                    }
                }
                searchView = rootView?.findViewById<View>(R.id.headerSearch)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickSearchBundle9)
                        setClickListenerWithVibration {
                            clickHeaderSearch(it, false)
                        }
                    }
                }
                helpView = rootView?.findViewById<View>(R.id.headerHelp)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickCartBundle7)
                        setClickListenerWithVibration {
                            onSearchClick(it)
                        }
                    }
                }
                titleView = rootView?.findViewById(R.id.headerTitle)
            }
            // Search passes true, so it opens outlet search. The outlet banner is stored in the
            // same bannerImageView field as the image header, and a tap on it opens the outlet
            // home through onHelpClick.
            HeaderType.OUTLET_COMMON -> {
                closeView = rootView?.findViewById<View>(R.id.headerClose)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickBackBundle8)
                        setClickListenerWithVibration {
                            onBackClick(it)
                        }
                    }
                }
                searchView = rootView?.findViewById<View>(R.id.headerSearch)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickSearchBundle10)
                        setClickListenerWithVibration {
                            clickHeaderSearch(it, true)
                        }
                    }
                }
                helpView = rootView?.findViewById<View>(R.id.headerHelp)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickCartBundle8)
                        setClickListenerWithVibration {
                            onSearchClick(it)
                        }
                    }
                }
                bannerImageView = rootView?.findViewById<ImageView>(R.id.headerOutletBanner)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickOutletLogoBundle)
                        setClickListenerWithVibration {
                            onHelpClick()
                        }
                    }
                }
                titleView = rootView?.findViewById(R.id.headerTitle)
            }
            // Mirrors the search-result header with the outlet flag set to true. Its banner tap
            // also opens the outlet home but registers no tracking bundle.
            HeaderType.OUTLET_SRP -> {
                closeView = rootView?.findViewById<View>(R.id.headerClose)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickBackBundle9)
                        setClickListenerWithVibration {
                            onBackClick(it)
                        }
                    }
                }
                helpView = rootView?.findViewById<View>(R.id.headerHelp)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickCartBundle9)
                        setClickListenerWithVibration {
                            onSearchClick(it)
                        }
                    }
                }
                keywordView = rootView?.findViewById<TextView>(R.id.headerOutletKeyword)?.also { keyword ->
                    keyword.trackViewClick {
                        configureFirebase(ClickSearchBundle11)
                        setClickListenerWithVibration {
                            clickHeaderKeyword(keyword, true)
                        }
                    }
                }

                notifyView = rootView?.findViewById<View>(R.id.headerNotify)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickSearchBundle12)
                        setClickListenerWithVibration {
                            clickHeaderKeywordReset(it, true)
                        }
                    }
                }
                bannerImageView = rootView?.findViewById<ImageView>(R.id.headerOutletBanner)?.also {
                    it.trackViewClick {
                        setClickListenerWithVibration {
                            onHelpClick()
                        }
                    }
                }
                titleView = rootView?.findViewById(R.id.headerTitle)
            }

            // Only the close view is bound for orders, so the title, search and the other setter
            // targets stay null.
            HeaderType.ORDER -> {
                closeView = rootView?.findViewById<View>(R.id.headerClose)?.also {
                    it.trackViewClick {
                        configureFirebase(ClickBackBundle10)
                        setClickListenerWithVibration {
                            onBackClick(it)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Clearing first drops the references found for an earlier header type before the new lookup;
     * the builder is called again inside attach, so the caller decides whether a new root is
     * produced.
     */
    override fun updateHeaderNavigationView(
        headerType: HeaderType,
        navigator: NavigationRouter?,
        isExpandedToStatusBar: Boolean,
        builder: () -> View?
    ) {
        clearViews()
        attachHeaderNavigationView(headerType, navigator, isExpandedToStatusBar) { builder() }
    }

    /**
     * Drops the navigator and the looked-up view references without touching their listeners or
     * visibility; isBackEnabled is left as it was.
     */
    override fun clearViews() {
        this.navigator = null
        this.rootView = null
        this.footerView = null
        this.logoView = null
        this.spacerView = null
        this.helpView = null
        this.titleView = null
        this.searchView = null
        this.menuView = null
        this.closeView = null
        this.subtitleView = null
        this.iconView = null
        this.bannerImageView = null
        this.notifyView = null
        this.keywordView = null
        this.subtitleContainer = null
        this.descriptionView = null
        this.toggleView = null
        this.brandView = null
    }

    /**
     * Returns null for header types whose branch does not look up a title, for example CART,
     * SIMPLE_HEADER and ORDER.
     */
    override fun getTitleView() : TextView? {
        return titleView
    }

    /**
     * The size is evaluated once and applied in dp to both the subtitle and the description, so it
     * does not follow the system font scale; for example, 14 gives 14 dp on both.
     */
    override fun setTextSize(function: () -> Int) {
        val textSize = function()
        subtitleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
        descriptionView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
    }

    /**
     * Because of the safe call, the lambda runs only when iconView is an ImageView, which happens
     * only after a SIMPLE_HEADER attach.
     */
    override fun setIconResource(function: () -> Int) {
        (iconView as? ImageView)?.setImageResource(
            function()
        )
    }

    /**
     * Only COMMON_HEADER, CART and SIMPLE_HEADER look up a subtitle; for the other types the
     * lambda still runs but its text goes nowhere.
     */
    override fun setSubtitleText(function: () -> CharSequence) {
        subtitleView?.text = function()
    }

    /**
     * GONE also removes the toggle's space from the layout, unlike INVISIBLE.
     */
    override fun hideToggle() {
        toggleView?.visibility = View.GONE
    }

    override fun showToggle() {
        toggleView?.visibility = View.VISIBLE
    }

    /**
     * The value is stored, not applied, and is read on each guarded subtitle click.
     */
    override fun setBackEnabled(function: () -> Boolean) {
        isBackEnabled = function()
    }

    /**
     * The lambda runs even when brandView is null, so it should have no required side effects.
     */
    override fun setBrandText(function: () -> String) {
        val text = function()
        brandView?.text = text
    }

    // Fades the header background in with alpha and tints the icons with the inverted grey level.
    override fun setHeaderAlpha(function: () -> Float) {
        // The fade factor is expected in the 0 to 1 range, where 0 leaves the header transparent
        // and 1 makes it opaque.
        val alpha = function()
        // Both bounds are inclusive; values outside the range, and NaN, leave the header
        // unchanged.
        if (alpha !in 0f..1f) return

        // toLong truncates, so 0.5 gives 127.5, which becomes 127, and the inverted value is 128.
        val alphaValue = (255 * alpha).toLong()
        val invertedValue = 255 - alphaValue

        // All four ARGB bytes are the same value, so the background's opacity and grey level rise
        // together: 0.5 gives #7f7f7f7f, 0 gives fully transparent black, and 1 gives opaque
        // white.
        val backgroundColorHex = String.format(
            "#%02x%02x%02x%02x",
            alphaValue,
            alphaValue,
            alphaValue,
            alphaValue
        )
        // Always opaque, with the inverse grey level: 0.5 gives #FF808080, 0 gives white icons and
        // 1 gives black icons.
        val toggleImageColorHex = String.format("#FF%02x%02x%02x", invertedValue, invertedValue, invertedValue)

        val backgroundColor = ColorParser.parseColor(backgroundColorHex)
        val toggleImageColor = ColorParser.parseColor(toggleImageColorHex)

        // The tints apply only where the close, search and help references are ImageViews; other
        // view types are skipped silently.
        rootView?.setViewBackgroundColor(backgroundColor)
        (closeView as? ImageView)?.imageTintList = ColorStateList.valueOf(toggleImageColor)
        (searchView as? ImageView)?.imageTintList = ColorStateList.valueOf(toggleImageColor)
        (helpView as? ImageView)?.imageTintList = ColorStateList.valueOf(toggleImageColor)
        // The brand text fades with the raw factor and is not recoloured.
        brandView?.alpha = alpha
    }

    /**
     * Null or empty text hides the whole subtitle container, collapsing it to GONE; any other text
     * shows it.
     */
    override fun setDescriptionText(function: () -> String?) {
        val text = function()
        descriptionView?.text = text
        subtitleContainer?.isVisible = !text.isNullOrEmpty()
    }

    override fun setKeywordText(function: () -> String) {
        val text = function()
        keywordView?.text = text
    }

    /**
     * STATIC, GIF and JSON data go through loadImage; every other image type treats imageData as a
     * drawable resource name.
     */
    override fun setBannerImage(function: () -> HeaderImageViewData) {
        val data = function()
        when (data.imageType) {
            ImageType.STATIC, ImageType.GIF, ImageType.JSON -> {
                bannerImageView?.loadImage(data.imageData)
            }
            else -> {
                bannerImageView?.setDrawableByName(data.imageData)
            }
        }
    }

    /**
     * The view argument is ignored; only the outlet flag chooses between outlet search and regular
     * search.
     */
    override fun clickHeaderSearch(view: View, isOutlet: Boolean) {
        if (isOutlet) navigator?.goOutletSearch() else navigator?.goSearch()
    }

    /**
     * Packs the keyword view's current text under the key "keyword"; when no keyword view was
     * found, the bundle carries a null value.
     */
    override fun clickHeaderKeyword(view: View, isOutlet: Boolean) {
        val args = bundleOf(
            "keyword" to keywordView?.text
        )
        if (isOutlet) navigator?.goOutletSearch(args) else navigator?.goSearch(args)
    }

    /**
     * The tag records which drawable is showing, since the ImageView is not asked for its current
     * resource. A tag holding anything other than the two ids, including a missing toggle, changes
     * nothing.
     */
    override fun toggleIcon() {
        when (toggleView?.tag) {
            R.drawable.toggleDefault -> {
                toggleView?.setImageResource(R.drawable.toggleAlternate)
                toggleView?.tag = R.drawable.toggleAlternate
            }
            R.drawable.toggleAlternate -> {
                toggleView?.setImageResource(R.drawable.toggleDefault)
                toggleView?.tag = R.drawable.toggleDefault
            }
        }
    }

    /**
     * Opens the same search destination as a keyword tap but without the keyword bundle.
     */
    override fun clickHeaderKeywordReset(view: View, isOutlet: Boolean) {
        if (isOutlet) navigator?.goOutletSearch() else navigator?.goSearch()
    }

    /**
     * Every close view is bound here, and the handler reloads the current destination rather than
     * popping back.
     */
    override fun onBackClick(view: View) {
        navigator?.reloadCurrent()
    }

    /**
     * Reached from the main header's logo; it clears the whole back stack.
     */
    override fun onBannerClick(view: View) {
        navigator?.clearBackStack()
    }

    /**
     * Reached from subtitle taps; it does nothing while setBackEnabled has stored false.
     */
    override fun onGuardedClick(view: View) {
        if (isBackEnabled) navigator?.clearBackStack()
    }

    /**
     * Reached from every help view; it navigates to the cart.
     */
    override fun onSearchClick(view: View) {
        navigator?.goCart()
    }

    /**
     * Reached from the outlet banners; it opens the outlet home.
     */
    override fun onHelpClick() {
        navigator?.goOutletHome()
    }

    /**
     * Reached from the simple header's icon; like onBackClick, it reloads the current destination.
     */
    override fun onLogoBackClick(view: View) {
        navigator?.reloadCurrent()
    }

    /**
     * Reached from the cart views of CART and PDP; it navigates home.
     */
    override fun onCartClick(view: View) {
        navigator?.goHome()
    }

    /**
     * Hiding uses GONE, so the header gives up its layout space; with no root attached, the call
     * does nothing.
     */
    override fun setHeaderVisibility(visible: Boolean) {
        rootView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
