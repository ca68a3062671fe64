/*
 * Shows a small dialog with camera, gallery and close buttons, and hands each choice to a callback
 * that the caller assigns. The camera and gallery buttons call onClick with null on the matching
 * callback and leave the dialog open, so the callback must close it if needed. Show, dismiss and
 * view teardown swallow any exception they raise.
 */
package Dialog

import Interfaces.OnClickCallback

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.pelvatro.app.databinding.DialogPhotoTypeBinding

class PhotoTypeDialog : DialogFragment() {
    companion object {
        fun newInstance(): PhotoTypeDialog {
            return PhotoTypeDialog()
        }
    }

    private var binding: DialogPhotoTypeBinding? = null

    /**
     * These are plain fields and are not kept in the arguments. A dialog recreated by the
     * framework has both set to null, and its buttons do nothing until they are assigned again.
     */
    var onClickCamera: OnClickCallback<Any>? = null
    var onClickGallery: OnClickCallback<Any>? = null

    override fun onStart() {
        super.onStart()
        // The transparent window background lets the layout's own background show in place of the
        // default dialog window background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        this.binding = DialogPhotoTypeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleLogic()
    }

    private fun handleLogic() {
        val viewBinding = binding!!
        viewBinding.imgClose.setOnClickListener {
            dismiss()
        }

        viewBinding.btnCamera.setOnClickListener {
            onClickCamera?.onClick(null)
        }

        viewBinding.btnGallery.setOnClickListener {
            onClickGallery?.onClick(null)
        }
    }

    override fun dismiss() {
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
            // The binding is dropped before teardown, so the fragment holds no reference to the
            // destroyed view.
            binding = null
            super.onDestroyView()
        } catch (ignore: Exception) {

        }

    }
}
