/*
 * A bottom sheet where the user types a product name, sees suggestions pushed in by the host in an
 * autocomplete dropdown, and reports submissions and debounced text changes through listener
 * interfaces. The host builds it with newInstance, which stores the starting name in arguments;
 * onCreate reads that name and handleLogic prefills the field with it. While a request runs, the
 * host pushes suggestions through suggestionsList and drives showLoader, hideLoader and
 * setErrorInput. The binding lives only between onCreateView and onDestroyView, so the public UI
 * methods catch and ignore the exception binding!! throws outside that window.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.search

import Helpers.KeyboardInputHelper
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.os.HandlerCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.pelvatro.app.App
import com.pelvatro.app.R
import com.pelvatro.app.databinding.BottomsheetRequestProductBinding
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.SuggestionProductDto

class RequestProductBottomSheet : BottomSheetDialogFragment() {
    var onSubmitEvent: OnSubmitEvent? = null
    var onTextChangedEvent: OnTextChangedEvent? = null
    private var binding: BottomsheetRequestProductBinding? = null
    private var adapter: ArrayAdapter<SuggestionProductDto.Suggestion>? = null

    /**
     * The setter replaces the adapter's items with the new list, and a null list leaves it empty.
     * It then re-runs the filter so the dropdown reflects the new items. Before handleLogic
     * creates the adapter, only the field is stored and no items reach the dropdown.
     */
    var suggestionsList: ArrayList<SuggestionProductDto.Suggestion>? = null
        set(value) {
            field = value
            try {
                adapter?.clear()
                value?.let { adapter?.addAll(it) }
                adapter?.notifyDataSetChanged()
                binding?.autoCompleteInp?.let { it.showDropdown(adapter) }
            } catch (e: Exception) {
            }
        }

    private var productName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With absent or empty arguments, productName keeps its empty default.
        if (arguments == null || requireArguments().isEmpty) {
            return
        }

        // newInstance accepts a null name, which falls back to empty here.
        productName = requireArguments().getString(ARGS_KEY) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Once the dialog is shown, the sheet is forced to its fully expanded state.
        dialog.setOnShowListener { d ->
            adjustResize(d as BottomSheetDialog)
        }
        return dialog
    }

    private fun adjustResize(dialog: BottomSheetDialog) {
        // If the Material sheet container is not found, the sheet's state is left unchanged.
        val containerLayout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        containerLayout?.let {
            val behavior = BottomSheetBehavior.from(containerLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetRequestProductBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error-reset listener is attached before handleLogic, and the debounce is attached
        // after setText(productName). So the prefill clears any error but does not fire
        // onTextChangedEvent.
        initViews()
        ignoreErrorWhenChanging()
        handleLogic()
    }

    private fun initViews() = binding!!.apply {
        imgClose.setOnClickListener {
            this@RequestProductBottomSheet.dismiss()
        }
    }

    @Suppress("SetTextI18n")
    private fun handleLogic() = binding!!.apply {
        // Setup autocomplete
        adapter = ArrayAdapter<SuggestionProductDto.Suggestion>(
            requireContext(),
            R.layout.item_autocomplete,
            R.id.txt
        )
        // Focus text field
        focusInput()

        autoCompleteInp.setText(productName)
        mBtnSubmit.setOnClickListener {
            // The text is trimmed before it is sent, and it may be empty.
            onSubmitEvent?.onSubmit(autoCompleteInp.text.toString().trim())
        }
        //Binding adapter vào component
        autoCompleteInp.setAdapter(adapter)

        // Text Changed
        autoCompleteInp.debounce(10L) {
            onTextChangedEvent?.onChange(it.toString().trim())
        }
    }

    private fun focusInput() {
        try {
            binding!!.run {
                // After 200 ms the caret moves to the end of the text and focus goes to the input
                // layout. The keyboard is hidden both right away and after the delay.
                App.getApp().HANDLER.postDelayed({
                    autoCompleteInp.setSelection(autoCompleteInp.text.toString().length)
                    name.requestFocus()
                    KeyboardInputHelper.getKeyboardInput().hideKeyboard(context)
                }, 200)

                KeyboardInputHelper.getKeyboardInput().hideKeyboard(context)
            }
        } catch (e: Exception) {
        }
    }

    fun setErrorInput(error: String?) {
        try {
            // A null or empty error clears the layout's error.
            if (!error.isNullOrEmpty() && error.isNotEmpty()) {
                binding!!.name.error = error
            } else {
                binding!!.name.error = null
            }
        } catch (e: Exception) {
        }
    }

    private fun resetInputAfterTextChanged(editText: AutoCompleteTextView, inputLayout: TextInputLayout) {
        // Any edit clears the layout's error, so an error set by setErrorInput lasts until the
        // user types.
        editText.doOnTextChanged { _, _, _, _ ->
            inputLayout.error = null
        }
    }

    // Runs the action only after the text has stayed unchanged for the given delay
    private fun EditText.debounce(delay: Long, action: (Editable?) -> Unit) {
        doAfterTextChanged { text ->
            try {
                // The view's tag, keyed by its own id, holds the token of the pending post. For
                // example, the first edit posts token 1, and the next edit removes token 1 and
                // posts token 2.
                val previous = getTag(id)
                var counter = previous as? Int ?: 0
                handler.removeCallbacksAndMessages(previous ?: counter)
                counter++
                val token: Any = counter
                HandlerCompat.postDelayed(handler, { action(text) }, token, delay)
                setTag(id, token)
            } catch (e: Exception) {
                // The view's handler is null when the view is detached; the resulting exception
                // runs the action at once, without delay.
                action(text)
            }
        }
    }

    private fun AutoCompleteTextView.showDropdown(adapter: ArrayAdapter<SuggestionProductDto.Suggestion>?) {
        if (!TextUtils.isEmpty(text.toString()) && adapter != null) {
            // Filtering with a null constraint lets ArrayAdapter show all of its items. This runs
            // only when the field holds text.
            adapter.filter?.filter(null)
        }
    }

    fun showLoader() {
        try {
            binding!!.run {
                spinkitSubmit.visibility = View.VISIBLE
                // INVISIBLE keeps the button's space, so the layout does not shift while the
                // spinner shows.
                mBtnSubmit.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
        }
    }

    fun hideLoader() {
        try {
            binding!!.run {
                spinkitSubmit.visibility = View.GONE
                mBtnSubmit.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    private fun ignoreErrorWhenChanging() {
        binding!!.apply {
            resetInputAfterTextChanged(autoCompleteInp, name)
        }
    }


    override fun dismiss() {
        try {
            super.dismiss()
            // The listener runs only after super.dismiss returns; if dismissal throws, the
            // listener is skipped.
            onDismiss?.onDismiss()
        } catch (e: Exception) {
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
            onShow?.onShow()
        } catch (e: Exception) {
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Unlike the FragmentManager overload, this overload notifies the listener before showing
        // and does not catch exceptions.
        onShow?.onShow()
        return super.show(transaction, tag)
    }


    override fun onDestroyView() {
        // After this, binding!! throws, and the public methods catch that exception.
        binding = null
        super.onDestroyView()
    }

    // ShowEvent
    interface OnShow {
        fun onShow()
    }

    private var onShow: OnShow? = null

    // DismissEvent
    interface OnDismiss {
        fun onDismiss()
    }

    private var onDismiss: OnDismiss? = null

    interface OnTextChangedEvent {
        fun onChange(newTerm: String)
    }

    interface OnSubmitEvent {
        fun onSubmit(productName: String)
    }

    companion object {
        /**
         * The same key is used to write the name in newInstance and to read it back in onCreate.
         */
        private const val ARGS_KEY = "report-product-args"
        fun newInstance(name: String?): RequestProductBottomSheet {
            return RequestProductBottomSheet()
                .also { fragment ->
                    fragment.arguments = bundleOf(ARGS_KEY to name)
                }
        }
    }

}
