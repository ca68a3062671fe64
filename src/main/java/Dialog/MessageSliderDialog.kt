/*
 * Shows a list of messages as a swipeable pager inside a dialog, with a row of dot indicators and
 * next, previous and close buttons. newInstance puts the list in the fragment arguments, and
 * onCreate reads it back. onViewCreated then wires the close button, the pager, a page callback
 * and the dots. Each time a page is selected, its message id goes to the seen controller and the
 * matching dot turns the accent colour. Show, dismiss and view teardown swallow any exception they
 * raise.
 */
package Dialog

import Models.MessageSlider

import adapter.MessageSliderAdapter

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.pelvatro.app.R
import com.pelvatro.app.databinding.DialogMessageSliderBinding

import controllers.nonUiController.SeenMessageSliderController

class MessageSliderDialog : DialogFragment() {
    companion object {
        private const val ARGS = "message-slider-args"
        /**
         * The list is stored with putSerializable, so MessageSlider items go through Java
         * serialization whenever the arguments bundle is saved.
         */
        fun newInstance(list: ArrayList<MessageSlider>): MessageSliderDialog {
            val bundle = Bundle()

            val dialog = MessageSliderDialog()
            bundle.putSerializable(ARGS, list)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var binding: DialogMessageSliderBinding? = null
    private var list: ArrayList<MessageSlider>? = null

    private var dotsCount = 0
    private var dotsViews: Array<TextView?>? = null

    private lateinit var adapter: MessageSliderAdapter

    private val seenController = SeenMessageSliderController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the dialog dismisses itself and list stays null, so initIndicator
        // later builds zero dots.
        if (this.arguments == null || this.requireArguments().isEmpty) {
            dismiss()
        } else {
            list = this.requireArguments().getSerializable(ARGS) as ArrayList<MessageSlider>?
        }
    }

    override fun onStart() {
        super.onStart()
        // The window takes 90% of the screen width and 70% of its height; for example, 1080 x 2400
        // pixels gives 972 x 1680. The 900 and 600 fallbacks apply only if the display metrics are
        // null.
        val width = resources.displayMetrics?.widthPixels ?: 900
        val height = resources.displayMetrics?.heightPixels ?: 600
        dialog?.window?.setLayout((width * 0.9).toInt(), (height * 0.7).toInt())
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        this.binding = DialogMessageSliderBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        handleLogic()
    }

    private fun initViews() {
        binding!!.imgClose.setOnClickListener {
            dismiss()
        }
    }

    private fun handleLogic() {
        adapter = MessageSliderAdapter(this.list)
        val viewBinding = binding!!
        val viewPager = viewBinding.viewPager
        // ViewPager2 keeps its pages in an internal RecyclerView that is its first child. The next
        // two lines cast child 0 to that RecyclerView to turn off overscroll glow and padding
        // clipping, and the cast throws if child 0 is anything else.
        viewBinding.viewPager.adapter = adapter
        (viewPager.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        (viewPager.getChildAt(0) as RecyclerView).clipToPadding = false
        // Finds the same RecyclerView again, this time by type, and enables nested scrolling on
        // it.
        var recyclerView: RecyclerView? = null
        for (child in viewPager.children)
            if (child is RecyclerView) {
                recyclerView = child
                break
            }
        recyclerView?.isNestedScrollingEnabled = true

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Looks up the item by the pager's currentItem rather than the callback's
                // position. When the adapter returns no item, the message is not marked as seen.
                val item = adapter.getItem(viewBinding.viewPager.currentItem)

                item?.let {
                    seenController.seenMessage(it.id)
                }


                selectIndicator(position)
            }
        })

        // The dots are built after the callback is registered. selectIndicator loops only up to
        // dotsCount, so a selection that happens before this call colours no dot.
        initIndicator()

        viewBinding.imgNext.setOnClickListener {
            try {
                // Advances one page with smooth scrolling, and any exception from setCurrentItem
                // is ignored. The previous button below works the same way, one page back.
                viewBinding.viewPager.setCurrentItem(viewBinding.viewPager.currentItem + 1, true)
            } catch (ignore: Exception) {
            }
        }
        viewBinding.imgPrevious.setOnClickListener {
            try {
                viewBinding.viewPager.setCurrentItem(viewBinding.viewPager.currentItem - 1, true)
            } catch (ignore: Exception) {
            }
        }
    }

    // region INDICATOR
    private fun initIndicator() {
        // A null list counts as zero items and leaves the dots container empty.
        dotsCount = this.list?.size ?: 0
        dotsViews = arrayOfNulls(dotsCount)

        for (i in 0 until dotsCount) {
            dotsViews!![i] = null
        }

        for (i in 0 until dotsCount) {
            dotsViews!![i] = TextView(context)
            // Each dot is a TextView that shows a bullet from an HTML string resource and starts
            // out gray.
            dotsViews!![i]?.text = Html.fromHtml(this.getString(R.string.html_char_bullet))
            dotsViews!![i]?.textSize = 12f
            dotsViews!![i]?.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_gray))
            setHorizontalMargin(dotsViews!![i])

            binding!!.lytDotsContainer.addView(dotsViews!![i])
        }
    }

    private fun setHorizontalMargin(textView: TextView?) {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Gives each dot 2 dp of space on both its left and right sides.
        params.leftMargin = dp2px(2)
        params.rightMargin = dp2px(2)
        textView?.layoutParams = params
    }

    private fun selectIndicator(position: Int) {
        for (i in 0 until dotsCount) {
            if (i == position) {
                dotsViews!![i]?.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent))
            } else {
                dotsViews!![i]?.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_gray))
            }
        }
    }

    private fun dp2px(dp: Int): Int {
        // Multiplies by screen density and truncates; for example, 2 dp at density 2.75 gives 5.5,
        // returned as 5. Returns 8 when the context or the display metrics are unavailable.
        val r = this.context?.resources ?: return 8
        val horizontalPadding: Int = dp
        val density = r.displayMetrics?.density ?: return 8
        return (horizontalPadding * density).toInt()
    }

    // endregion

    override fun dismiss() {
        // Any exception from the framework dismiss is swallowed, so calls from onCreate, onCancel
        // and the close button never throw.
        try {
            super.dismiss()
        } catch (ignore: Exception) {
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ignore: Exception) {
        }
    }

    override fun onDestroyView() {
        try {
            // The binding is cleared before teardown so the fragment no longer holds the old view
            // hierarchy.
            binding = null
            super.onDestroyView()
        } catch (ignore: Exception) {

        }

    }
}
