/*
 * Combines a title, an optional caption and a switch, inflated from a layout binding, into one
 * constraint layout. Each public setter stores its value and then calls prepareView, which
 * rewrites all the child views from the stored fields. Taps on the switch or on either text call
 * onClicked, and a text tap also flips the switch first.
 */
package CustomController

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvatro.app.databinding.CaptionSwitchLayoutBinding

class SwitchCaption : ConstraintLayout {
    private lateinit var binding: CaptionSwitchLayoutBinding

    /**
     * Empty strings read back as null, so prepareView hides the caption for an empty value as well
     * as for null.
     */
    var caption: String? = null
        get() {
            return if (field.isNullOrEmpty()) null else field
        }
        set(value) {
            field = value
            prepareView()
        }

    var switchTitle: String? = null
        set(value) {
            field = value
            prepareView()
        }

    var isChecked: Boolean = false
        set(value) {
            field = value
            prepareView()
        }

    val switchCheked: Boolean get() = binding.switchCompat.isChecked

    /**
     * Must be assigned before any tap reaches the switch or the texts, since every click listener
     * calls it with no check.
     */
    lateinit var onClicked: () -> Unit

    var isActive: Boolean = false
        set(value) {
            field = value
            prepareView()
        }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initView()
    }


    private fun initView() {

        binding = CaptionSwitchLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.switchCompat.setOnClickListener {
            onClicked()
        }

        val txtSwitchOnClick = View.OnClickListener{
            // Sets the switch to the opposite of the stored isChecked field, not of the switch's
            // current on-screen state.
            binding.switchCompat.isChecked = !isChecked
            onClicked()
        }
        binding.txtSwitchTitle.setOnClickListener(txtSwitchOnClick)
        binding.txtSwitchCaption.setOnClickListener(txtSwitchOnClick)

        // Property initializers fill the backing fields without running their setters, so this
        // call is the first time the views are synced.
        prepareView()

    }

    private fun prepareView() {
        if (caption != null) {
            // The caption is shown with a space and a fixed suffix character appended.
            binding.txtSwitchCaption.text = "$caption ت"
            binding.txtSwitchCaption.visibility = View.VISIBLE
        } else {
            binding.txtSwitchCaption.text = ""
            binding.txtSwitchCaption.visibility = View.GONE
        }

        if (switchTitle != null)
            binding.txtSwitchTitle.text = switchTitle
        else
            binding.txtSwitchTitle.text = ""

        binding.switchCompat.isChecked = isChecked
        // isActive enables or disables the switch and both texts together.
        binding.switchCompat.isEnabled = isActive
        binding.txtSwitchTitle.isEnabled = isActive
        binding.txtSwitchCaption.isEnabled = isActive

    }
}
