/*
 * An image button that shows a popup tooltip beside itself when clicked. XML attributes set the
 * text, width limits, spacing, side and backgrounds. The tooltip layout is inflated when the view
 * attaches to a window and released when it detaches. A click switches to the pressed background,
 * builds the PopupWindow once with hidden content and shows it at the origin. After layout,
 * PositionUpdater moves the popup next to the button's on-screen rectangle and a later layout pass
 * reveals it; dismissing restores the normal background and clears the popup.
 */
package kr.co.talvorix.common.ui.tooltip

import kr.co.talvorix.R

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import kr.co.talvorix.databinding.BannerFrameBinding
import kr.co.talvorix.etc.extension.replaceSpacesWithNbsp
import kr.co.talvorix.etc.extension.runOnGlobalLayout

class TooltipButton : AppCompatImageView {
    enum class Placement { TOP, BOTTOM, LEFT, RIGHT }

    private var popupWindow: PopupWindow? = null
    private var tooltipView: View? = null
    private var text: String? = ""
    private var tooltipWidth = LayoutParams.WRAP_CONTENT
    private var maxWidth = LayoutParams.MATCH_PARENT
    private var placement = Placement.TOP
    private var contentBackground = 0
    private var backgroundRes = 0
    private var pressedBackground = 0
    private var spacing = 0

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Without attributes every field keeps its default, and neither a background nor a click
        // listener is installed.
        attributeSet ?: return
        context.obtainStyledAttributes(attributeSet, R.styleable.TooltipButton).run {
            text = getString(R.styleable.TooltipButton_Text)
            tooltipWidth = getLayoutDimension(R.styleable.TooltipButton_Width, LayoutParams.WRAP_CONTENT)
            maxWidth = getLayoutDimension(R.styleable.TooltipButton_MaxWidth, LayoutParams.MATCH_PARENT)
            spacing = getLayoutDimension(R.styleable.TooltipButton_Spacing, 0)
            // The default of -1 falls into toPlacement's else branch, so TOP applies.
            placement = toPlacement(getInt(R.styleable.TooltipButton_Placement, -1))
            contentBackground = getResourceId(R.styleable.TooltipButton_ContentBackground, 0)
            backgroundRes = getResourceId(R.styleable.TooltipButton_BackgroundRes, 0)
            pressedBackground = getResourceId(R.styleable.TooltipButton_PressedBackground, 0)
            recycle()
        }

        setBackgroundResource(backgroundRes)
        setOnClickListener {
            setBackgroundResource(pressedBackground)
            showPopup()
            showTooltip()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh layout is inflated on each attach with no parent, so the PopupWindow supplies
        // its size.
        BannerFrameBinding.inflate(LayoutInflater.from(context), null, false).run {
            frame.setBackgroundResource(contentBackground)
            tooltipView = root
            // Re-applies text stored from attributes or an earlier setTooltipText call to the
            // newly inflated title view.
            setTooltipText(text)
            setTooltipWidth(tooltipWidth)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismissing also runs the dismiss listener, which restores the normal background.
        popupWindow?.dismiss()
        popupWindow = null
        tooltipView = null
    }

    /**
     * Safe to call before attach: the text is stored and copied into the view once it is inflated.
     */
    fun setTooltipText(text: String?) {
        this.text = text?.replaceSpacesWithNbsp()
        tooltipView?.findViewById<TextView>(R.id.titleText)?.run {
            this.text = this@TooltipButton.text
        }
    }

    fun setTooltipWidth(width: Int) {
        // Has effect only when the next popup is built, because showPopup keeps an existing
        // window.
        tooltipWidth = width
    }

    /**
     * Narrows only WRAP_CONTENT tooltips that have a max width. measure(0, 0) measures with
     * unspecified specs to get the natural width. For example, a natural width of 400 with a max
     * of 300 sets tooltipWidth to 300, which then also applies to later popups.
     */
    private fun clampWidth(tooltipLayout: View) {
        if (maxWidth == LayoutParams.MATCH_PARENT || tooltipWidth != LayoutParams.WRAP_CONTENT) return
        tooltipLayout.measure(0, 0)
        if (tooltipLayout.measuredWidth <= maxWidth) return
        tooltipWidth = maxWidth
    }

    private fun toPlacement(value: Int) = when (value) {
        0 -> Placement.TOP
        1 -> Placement.BOTTOM
        2 -> Placement.LEFT
        3 -> Placement.RIGHT
        else -> Placement.TOP
    }

    private fun showPopup() {
        if (popupWindow != null) return
        tooltipView?.run {
            clampWidth(this)
            PopupWindow(this, tooltipWidth, LayoutParams.WRAP_CONTENT).apply {
                isClippingEnabled = false
                isTouchable = true
                isOutsideTouchable = true
                // With focus and outside touch enabled, a tap outside the popup dismisses it.
                isFocusable = true
                inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
                setBackgroundDrawable(null)
                setOnDismissListener {
                    this@TooltipButton.setBackgroundResource(backgroundRes)
                    this@TooltipButton.popupWindow = null
                }
                // Hidden until PositionUpdater has moved it, so it never appears at 0,0.
                contentView.visibility = View.INVISIBLE
                this@TooltipButton.popupWindow = this
            }
        }
    }

    fun showTooltip() {
        val rect = Rect()
        getGlobalVisibleRect(rect)
        popupWindow?.apply {
            // Registered before showing, so it runs once the content has been laid out and has a
            // real size.
            contentView.runOnGlobalLayout(
                PositionUpdater(window = this, button = this@TooltipButton, rect = rect)
            )
            showAtLocation(this@TooltipButton, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    private class PositionUpdater(
        private val window: PopupWindow,
        private val button: TooltipButton,
        private val rect: Rect,
    ) : () -> Unit {
        override fun invoke() {
            with(window.contentView) {
                val contentWidth = width
                val contentHeight = height
                val x: Int
                val y: Int

                when (button.placement) {
                    Placement.TOP -> {
                        // Centres the popup horizontally above the button. For example, centerX
                        // 500, a 200×80 popup, spacing 10 and top 300 give x 400 and y 210.
                        x = rect.centerX() - contentWidth / 2
                        y = rect.top - contentHeight - button.spacing
                    }
                    Placement.BOTTOM -> {
                        x = rect.centerX() - contentWidth / 2
                        y = rect.bottom + button.spacing
                    }
                    Placement.LEFT -> {
                        // Places the popup's right edge spacing pixels left of the button.
                        x = rect.left - contentWidth - button.spacing
                        y = rect.centerY() - contentHeight / 2
                    }
                    Placement.RIGHT -> {
                        x = rect.right + button.spacing
                        y = rect.centerY() - contentHeight / 2
                    }
                }

                // 위치 갱신 후 다음 레이아웃에서 표시
                runOnGlobalLayout(VisibilityShower(window))
                // Applies the position and measured size; the resulting layout pass triggers
                // VisibilityShower.
                window.update(x, y, contentWidth, contentHeight)
            }
        }

        private class VisibilityShower(
            private val window: PopupWindow,
        ) : () -> Unit {
            override fun invoke() {
                window.contentView.visibility = View.VISIBLE
            }
        }
    }

}
