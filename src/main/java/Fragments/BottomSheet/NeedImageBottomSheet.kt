/*
 * Shows a bottom sheet that asks the user for one photo, taken with the camera or picked from the
 * gallery and cropped, previews it, and uploads a compressed copy. A NeedImage passed through
 * newInstance sets the texts and whether the sheet may be closed. Both image paths end in
 * onActivityResult, which stores lastPhotoUri; the submit button reads it and starts the upload.
 * The upload result comes back as an UploadCardPhotoEvent over EventBus, registered in onCreate
 * and unregistered in onDestroy. The fromSettings flag and onResume together retry the camera
 * permission after the user returns from the system settings screen.
 */
package Fragments.BottomSheet

import CustomController.SnackbarUtil

import Dialog.PermissonDeniedDialog
import Dialog.PhotoTypeDialog

import Events.UploadCardPhotoEvent

import Helpers.BitmapUtils

import Interfaces.OnClickCallback

import Models.NeedImage

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelvatro.app.App
import com.pelvatro.app.R
import com.pelvatro.app.databinding.BottomsheetNeedImageBinding
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.File
import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import permissionHelper.PermissionUtils
import permissionHelper.PermissionsCallback

class NeedImageBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set to true when the denial dialog sends the user to app settings; onResume then calls
     * requestPermission once and clears it.
     */
    private var fromSettings = false
    /**
     * Absolute path of the camera output file, set by createImageFile only for
     * REQUEST_IMAGE_CAPTURE_1; the camera branch of onActivityResult dereferences it with !!.
     */
    private var imageFilePath: String? = null
    private var permissonDialog: PermissonDeniedDialog? = null
    //views
    private var binding: BottomsheetNeedImageBinding? = null
    /**
     * handleLogic reads needImage!!.isForce!!, so the sheet must get its arguments from
     * newInstance, with isForce set.
     */
    private var needImage: NeedImage? = null
    /**
     * Default texts, used when there are no arguments; onCreate falls back to the same values when
     * a NeedImage field is null.
     */
    private var title = "ارسال مدرک"
    private var body = ""
    private var btnTitle = "ارسال"
    /**
     * The image picked or captured last; while it is null, submit shows an error instead of
     * uploading.
     */
    private var lastPhotoUri: Uri? = null
    private var imageBitmap: Bitmap? = null
    //callback
    private var onDismiss: OnDismiss? = null

    private var onShow: OnShow? = null

    /**
     * Invoked from both show overloads.
     */
    interface OnShow  {
        fun onShow()
    }

    /**
     * Invoked from dismiss once super.dismiss returns without throwing, which includes cancels
     * routed through onCancel.
     */
    interface OnDismiss  {
        fun onDismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from here to onDestroy, which is longer than the view; events that
        // arrive while binding is null throw inside the handler and are caught there.
        EventBus.getDefault().register(this)
        if (arguments != null && !requireArguments().isEmpty) {
            // The cast throws if the ARGS key is missing or holds something other than a
            // NeedImage.
            needImage = requireArguments().getSerializable(ARGS) as NeedImage
            title = needImage?.title ?: "ارسال مدرک"
            body= needImage?.body ?: ""
            btnTitle= needImage?.btn ?: "ارسال"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding stays set until onDestroyView clears it; every later access asserts it with !!.
        binding = BottomsheetNeedImageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Routes a back press or an outside tap through dismiss, so the OnDismiss callback fires
        // for those as well.
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet container is looked up only once the dialog is showing.
        dialog.setOnShowListener {
            setupFullHeight(it as BottomSheetDialog)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        handleLogic()
    }

    /**
     * Sets both the layout height and the peek height to half the window, so the sheet opens at
     * exactly that size; for example, a 2000 px window gives 1000 px.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val layoutParams = bottomSheet?.layoutParams
        val windowHeight = windowHeight
        val newH = windowHeight * 0.5
        val height = newH.toInt()
        layoutParams?.height = height
        bottomSheet?.layoutParams = layoutParams
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = height
        }
    }

    private val windowHeight: Int
        get() {
            val displayMetrics =
                context?.resources?.displayMetrics
            // With no context the value falls back to 1000, which gives a 500 px sheet.
            return displayMetrics?.heightPixels ?: 1000
        }

    private fun initViews() {
        resetAllErrors()
        binding!!.imgClose.setOnClickListener {
            dismiss()
        }
    }

    private fun handleLogic() {
        binding!!.txtTitle.text= title
        binding!!.txtBody.text= body
        binding!!.mBtnSubmit.text= btnTitle
        binding!!.c1.setOnClickListener {
            // Closes any chooser that is already attached, so repeated taps do not stack
            // PhotoTypeDialogs.
            for (fragment in childFragmentManager.fragments) {
                if (fragment is PhotoTypeDialog) {
                    fragment.dismiss()
                }
            }
            val dialog = PhotoTypeDialog.newInstance()
            dialog.onClickCamera = OnClickCallback {
                dialog.dismiss()
                // With permission granted the camera opens at once; otherwise requestPermission
                // asks for it and opens the camera when it is granted.
                if (PermissionUtils.allowCamera(requireContext()))
                    dispatchTakePictureIntent(REQUEST_IMAGE_CAPTURE_1)
                else
                    requestPermission()
            }
            dialog.onClickGallery = OnClickCallback {
                dialog.dismiss()
                try {
                    val typedValue = TypedValue()
                    // Any failure from here on, including resolving the crop colour from the
                    // theme, falls into the catch and shows the gallery error.
                    requireActivity().theme.resolveAttribute(R.attr.cropColor, typedValue, true)
                    val cropColor =  ContextCompat.getColor(requireActivity(), typedValue.resourceId)
                    // Started with this fragment, so the cropped result arrives in this fragment's
                    // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity()
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setActivityTitle(resources.getString(R.string.app_name))
                        .setCropMenuCropButtonTitle(getString(R.string.savie_avatar))
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setBorderLineColor(cropColor)
                        .setBackgroundColor(cropColor).start(requireContext(), this)
                } catch (ex: Exception) {
                    showErrorMsgBottomSheet("خطا در دسترسی به گالری!")
                }

            }
            dialog.show(childFragmentManager, null)
        }
        binding!!.mBtnSubmit.setOnClickListener {
            resetAllErrors()
            // The button stays hidden and the spinner stays visible until onUploadCardPhotoEvent
            // restores them, so a second submit cannot start while one is in progress.
            binding!!.mBtnSubmit.isEnabled = false
            binding!!.mBtnSubmit.visibility = View.INVISIBLE
            binding!!.spinkitSubmit.visibility = View.VISIBLE
            if (lastPhotoUri != null){
                var finalImage: Uri? = null
                // join makes this click handler wait for the compression, so finalImage is
                // assigned before the upload call unless the wait is interrupted, in which case it
                // may still be null.
                val thread = Thread {finalImage = BitmapUtils.compressAndResizeUri(requireContext(), lastPhotoUri!!)}
                thread.start()
                try {
                    thread.join()
                } catch (e: InterruptedException) {

                }
                // Returns no result here; the outcome arrives later as an UploadCardPhotoEvent.
                App.getApp().webApiClient.uploadCardPhoto(finalImage)
            }else {
                binding!!.mBtnSubmit.isEnabled = true
                binding!!.mBtnSubmit.visibility = View.VISIBLE
                binding!!.spinkitSubmit.visibility = View.GONE
                showErrorMsgBottomSheet("ارسال تصویر اجباری است!")
            }
        }
        // A forced sheet hides the close icon and ignores back presses and outside taps; it closes
        // itself after a successful upload.
        if (needImage!!.isForce!!){
            binding!!.imgClose.visibility= View.GONE
            isCancelable= false
        }else {
            binding!!.imgClose.visibility= View.VISIBLE
            isCancelable= true
        }
    }


    private fun requestPermission() {
        // Runtime permissions exist only from API 23, and nothing needs asking if the camera is
        // already allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        if (PermissionUtils.allowCamera(requireContext())) return
        // When called again after a visit to settings, it drops the old denial dialog before
        // asking again.
        if (fromSettings) releasePermissonDialog()
        try {
            PermissionUtils.requestCameraPermission(requireContext(), "خطا در دسترسی به دوربین!", object : PermissionsCallback{
                override fun onPermissionRequest(grand: Boolean) {
                    if (!grand) {
                        releasePermissonDialog()
                        // Only one denial dialog is kept; its button opens this app's details page
                        // in system settings and sets fromSettings so onResume can retry.
                        permissonDialog = PermissonDeniedDialog(requireContext(), true)
                        permissonDialog!!.setTitle(getString(R.string.permission_meeting_title)).setMessage(
                            getString(
                                R.string.permission_camera
                            )
                        )
                            .setOnClickDialogButton {
                                val intent =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri =
                                    Uri.fromParts("package", App.getApp().ACTIVITY.packageName, null)
                                intent.data = uri
                                startActivity(intent)
                                fromSettings = true
                                permissonDialog?.dismiss()
                            }
                            .setOnDismissListener {

                            }
                            .show()
                    } else dispatchTakePictureIntent(REQUEST_IMAGE_CAPTURE_1)
                }

                override fun onError(error: String?) {
                    // A null error message would throw here.
                    showErrorMsgBottomSheet(error!!)
                }

            })
        } catch (e: Exception) {
            showErrorMsgBottomSheet("خطا در دسترسی به دوربین!")
        }
    }

    /**
     * Dismisses the dialog and clears the reference, so the next denial creates a fresh one.
     */
    private fun releasePermissonDialog() {
        if (permissonDialog != null) {
            permissonDialog!!.dismiss()
            permissonDialog = null
        }
    }

    /**
     * Uses the default posting thread mode and updates views, so it relies on the event being
     * posted from the main thread.
     */
    @Subscribe
    fun onUploadCardPhotoEvent(event: UploadCardPhotoEvent) {
        try {
            binding!!.mBtnSubmit.isEnabled = false
            binding!!.mBtnSubmit.visibility = View.INVISIBLE
            binding!!.spinkitSubmit.visibility = View.VISIBLE
            // On failure the message appears under the image and the button comes back for a
            // retry; on success the errors are cleared, a snackbar is shown and the sheet closes.
            if (event.isHasError) {
                handleErrorImage(binding!!.errorImg1, event.message)
                binding!!.mBtnSubmit.isEnabled = true
                binding!!.mBtnSubmit.visibility = View.VISIBLE
                binding!!.spinkitSubmit.visibility = View.GONE
            } else {
                binding!!.mBtnSubmit.isEnabled = true
                binding!!.mBtnSubmit.visibility = View.VISIBLE
                binding!!.spinkitSubmit.visibility = View.GONE
                resetAllErrors()
                showSuccessMsg("با موفقیت ذخیره شد.")
                dismiss()
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * A null or empty message hides the error view and clears its text; resetAllErrors uses this
     * with null.
     */
    private fun handleErrorImage(txtErr: TextView, error: String?) {
        if (error != null && error.isNotEmpty()) {
            txtErr.text = error
            txtErr.visibility = View.VISIBLE
        } else {
            txtErr.text = ""
            txtErr.visibility = View.GONE
        }
    }

    private fun resetAllErrors() {
        handleErrorImage(binding!!.errorImg1, null)
    }

    // Shows an error inside this bottom sheet's dialog
    private fun showErrorMsgBottomSheet(message: String) {
        SnackbarUtil.get().makeInBottomSheet(message, requireActivity(), dialog)
    }

    private fun showSuccessMsg(message: String) {
        // Attached to the activity rather than the dialog, so the message stays visible after the
        // sheet is dismissed right after it.
        SnackbarUtil.get().make(message, requireActivity())
    }

    /**
     * If super.dismiss throws, the exception is swallowed and the OnDismiss callback is skipped.
     */
    override fun dismiss() {
        try {
            super.dismiss()
            if (onDismiss != null) onDismiss?.onDismiss()
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * The callback runs only after a show that does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
            if (onShow != null) onShow?.onShow()
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * This overload fires the callback before showing and does not catch exceptions.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        if (onShow != null) onShow?.onShow()
        return super.show(transaction, tag)
    }


    /**
     * The camera app writes the full-size image to the FileProvider URI given in EXTRA_OUTPUT, so
     * the result intent carries no image and onActivityResult reads the file through imageFilePath
     * instead.
     */
    private fun dispatchTakePictureIntent(requestCode: Int) {
        var photoFile: File? = null
        try {
            if (!requireActivity().packageManager
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                showErrorMsgBottomSheet("خطای دوربین!")
                return
            }
            photoFile = createImageFile(requestCode)
            // The authority, package name plus ".provider", must match the FileProvider declared
            // for the app; otherwise getUriForFile throws and the outer catch shows the camera
            // error.
            val photoURI = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                photoFile
            )
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            try {
                startActivityForResult(takePictureIntent, requestCode)
            } catch (e: ActivityNotFoundException) {
                showErrorMsgBottomSheet("خطای دوربین!")
            }
        } catch (e: Exception) {
            showErrorMsgBottomSheet("خطای دوربین!")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result changes nothing, so an earlier image remains in lastPhotoUri.
        if (resultCode == Activity.RESULT_OK) {
            handleErrorImage(binding!!.errorImg1, null)
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val extra = CropImage.getActivityResult(data)
                // The cropper returns a file URI, so Glide loads its path.
                lastPhotoUri = extra.uri
                binding!!.thumb.let { it1 ->
                    Glide
                        .with(requireContext())
                        .load(lastPhotoUri?.path!!)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(it1)
                }
            } else if (requestCode == REQUEST_IMAGE_CAPTURE_1) {
                val file = File(imageFilePath!!)
                imageBitmap = BitmapFactory.decodeFile(file.toString())
                lastPhotoUri = Uri.fromFile(file)
                binding!!.thumb.let { it1 ->
                    Glide
                        .with(requireContext())
                        .load(lastPhotoUri?.path!!)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(it1)
                }
            }
        }
    }

    /**
     * The name comes from the request code, so code 40001 always maps to
     * cacheDir/card_photos/card_photo_40001.jpg; each capture overwrites the same file.
     */
    @Throws(IOException::class)
    private fun createImageFile(requestCode: Int): File {
        // Create an image file name

        val imageFileName = "card_photo_" + requestCode + ".jpg"
        val storageDir: File = File(requireContext().cacheDir, "card_photos")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        val image = File(
            storageDir,  /* directory */
            imageFileName  /* filename */
        )
        if (!image.exists()) image.createNewFile()
        // Only the camera request code records its path for onActivityResult.
        if (requestCode == REQUEST_IMAGE_CAPTURE_1) imageFilePath = image.absolutePath
        return image
    }

    override fun onResume() {
        super.onResume()
        // Runs the permission check once after the user comes back from settings, then clears the
        // flag so later resumes do not repeat it.
        if (fromSettings) {
            requestPermission()
            fromSettings = false
        }
    }

    override fun onDestroyView() {
        // Clearing the binding lets the view be released while the fragment itself lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    companion object {
        /**
         * Used both as the camera request code and as part of the capture file name.
         */
        private const val REQUEST_IMAGE_CAPTURE_1 = 40001
        private const val ARGS = "need-image-args"
        /**
         * Stores the NeedImage as a Serializable under ARGS so it survives fragment recreation and
         * is read back in onCreate.
         */
        fun newInstance(needImage: NeedImage): NeedImageBottomSheet {
            val fragment = NeedImageBottomSheet()
            val args = Bundle()
            args.putSerializable(ARGS, needImage)
            fragment.arguments = args
            return fragment
        }
    }

}
