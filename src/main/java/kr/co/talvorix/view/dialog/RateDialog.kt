/*
 * Shows a rating prompt built from constructor texts: either a title row or a five-star header,
 * plus content and yes/no button labels. onCreateView inflates the data-binding layout, exposes
 * this dialog to it and then fills the views in init. onClickYes and onClickNo pass true or false
 * to the one stored listener and then close the dialog.
 */
package kr.co.talvorix.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import kr.co.talvorix.R
import kr.co.talvorix.base.BaseBindingFragmentDialog
import kr.co.talvorix.databinding.DialogRateBinding
import kr.co.talvorix.etc.extension.isBlankStr
import kr.co.talvorix.etc.listener.RateDialogButtonListener

class RateDialog @JvmOverloads constructor(
    private var title: String = "",
    private var content: String,
    private var yesButton: String,
    private var noButton: String
) : BaseBindingFragmentDialog<DialogRateBinding>() {
    private var buttonClickListener: RateDialogButtonListener? = null

    /**
     * Gives empty texts so the framework can rebuild the fragment; onCreate then dismisses such
     * rebuilt copies.
     */
    constructor() : this(content = "", yesButton = "", noButton = "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, this copy has lost its texts and listener,
        // so it closes itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DialogRateBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_rate,
            container,
            false
        )
        this.binding = binding
        // Exposes this dialog to the layout's bindings, so its expressions can reach the click
        // handlers.
        this.binding.setDialog(this)
        // Must run after binding is assigned, since init reads every view through it.
        init()
        return this.binding.root
    }

    private fun init() {
        // Without a title the five-star header is shown instead of the title row
        if (title.isBlankStr()) {
            binding.rateTvFiveStar.visibility = View.VISIBLE
            binding.rateTvTitle.visibility = View.GONE
            binding.rateTvTitleCenterLine.visibility = View.GONE
        } else {
            binding.rateTvFiveStar.visibility = View.GONE
            binding.rateTvTitle.visibility = View.VISIBLE
            binding.rateTvTitleCenterLine.visibility = View.VISIBLE
            binding.rateTvTitle.text = title
        }
        binding.rateTvContent.text = content
        binding.rateTvYes.text = yesButton
        binding.rateTvNo.text = noButton
    }

    fun onClickYes() {
        // With no listener set, a tap only dismisses.
        buttonClickListener?.onClick(true)
        dismiss()
    }

    fun onClickNo() {
        buttonClickListener?.onClick(false)
        dismiss()
    }

    /**
     * The one listener receives both answers: true from yes, false from no; a later call replaces
     * it.
     */
    fun setYesButtonClickListener(listener: RateDialogButtonListener) {
        buttonClickListener = listener
    }

    companion object {
        val TAG: String = RateDialog::class.java.simpleName
    }
}
