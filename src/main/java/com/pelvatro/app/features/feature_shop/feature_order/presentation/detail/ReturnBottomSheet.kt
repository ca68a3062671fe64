/*
 * Shows a full-height bottom sheet where the user asks to return one order item. The user picks a
 * reason from a spinner dialog, types a description and takes up to three photos with the camera.
 * The arguments from newInstance are read in onCreate. After that, onViewCreated sets up the
 * views, asks for camera permission and binds the observers and click handlers. Each photo slot
 * writes its capture to a fixed file under the cache folder return_images, and the bitmap is
 * decoded from that file in onActivityResult. Submit hands the bitmaps to
 * OrderDetailViewModel.submitReturn, whose LiveData state drives the spinner, the error labels
 * and, on success, cache cleanup, a refresh of the order detail screen and dismissal.
 */
package com.pelvatro.app.features.feature_shop.feature_order.presentation.detail

import CustomController.DropDownCell
import CustomController.SnackbarUtil

import Dialog.PermissonDeniedDialog

import Helpers.FileUtils
import Helpers.RetrofitUploaderUtils

import Interfaces.OnClickCallback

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
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelvatro.app.App
import com.pelvatro.app.R
import com.pelvatro.app.databinding.BottomsheetReturnBinding
import com.pelvatro.app.features.core.presentation.utils.FragmentUtils
import com.pelvatro.app.features.feature_shop.feature_order.data.model.Reason

import java.io.File

import permissionHelper.PermissionUtils
import permissionHelper.PermissionsCallback

import repo.remote.event.Status

/**
 * Holds the form state for one return request. The three bitmap and path pairs are indexed by slot
 * 1 to 3 and match the REQUEST_IMAGE_CAPTURE_n codes one to one.
 */
class ReturnBottomSheet : BottomSheetDialogFragment() {

    /**
     * Replaced in onCreate by the order id argument when arguments are present.
     */
    private var orderId = "0"
    private var itemKey = ""
    /**
     * Header text. The same literal is the fallback passed to getString in onCreate when no title
     * argument exists.
     */
    private var title = "درخواست مرجوعی"
    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null accesses elsewhere depend on
     * it being set while the view exists.
     */
    private var binding: BottomsheetReturnBinding? = null
    /**
     * Deserialized from the arguments and handed to SpinnerDialog as the choices.
     */
    private var reasonsList: ArrayList<Reason>? = null
    /**
     * Invoked by the dismiss override when non-null; onShow is invoked by the show overrides in
     * the same way.
     */
    private var onDismiss: OnDismiss? = null
    private var onShow: OnShow? = null
    private lateinit var viewModel: OrderDetailViewModel
    /**
     * Selected reason. It stays null until the user picks one, and while null the observer shows
     * the hint; its name is sent on submit.
     */
    private val reasonLive = MutableLiveData<Reason?>(null)
    /**
     * Decoded from the captured files; submit requires at least one of the three to be non-null.
     */
    private var imageBitmap1: Bitmap?= null
    private var imageBitmap2: Bitmap? = null
    private var imageBitmap3: Bitmap? = null
    private var permissonDialog: PermissonDeniedDialog? = null
    /**
     * Mirrors a stored preference. The first denial only closes the sheet and flips this to false;
     * later denials show the settings dialog instead.
     */
    private var firstIgnore: Boolean = true
    /**
     * True after the user is sent to system settings. It stops the permission dialog's dismiss
     * listener from closing the sheet and makes onResume re-check the permission once.
     */
    private var fromSettings = false

    /**
     * Set before the camera starts so the result handler knows which file to decode; kept in
     * onSaveInstanceState because the fragment can be recreated while the camera app is in front.
     */
    private var imageFilePath1: String? = null
    private var imageFilePath2: String? = null
    private var imageFilePath3: String? = null

    companion object {
        private const val RETURN_ARGS = "return-args"
        private const val ORDER_ID_ARGS = "order-id-args"
        private const val KEY_ARGS = "key-args"
        /**
         * The request codes also identify the slot and form the file name, so slot 2 writes
         * return_30002.jpg.
         */
        private const val REQUEST_IMAGE_CAPTURE_1 = 30001
        private const val REQUEST_IMAGE_CAPTURE_2 = 30002
        private const val REQUEST_IMAGE_CAPTURE_3 = 30003
        private const val TITLE_ARGS = "title-args"
        /**
         * Packs everything into the arguments bundle so the values come back after recreation; the
         * reasons are stored as a Serializable ArrayList.
         */
        fun newInstance(reasons: ArrayList<Reason>, orderNo: String, itemKey: String, title: String) =
            ReturnBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(RETURN_ARGS, reasons)
                    putString(ORDER_ID_ARGS, orderNo)
                    putString(KEY_ARGS, itemKey)
                    putString(TITLE_ARGS, title)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the capture paths, so a result arriving after recreation can still find the
        // file.
        if (savedInstanceState != null) {
            imageFilePath1 = savedInstanceState.getString("image-path-1")
            imageFilePath2 = savedInstanceState.getString("image-path-2")
            imageFilePath3 = savedInstanceState.getString("image-path-3")
        }
        // An empty bundle leaves every field at its default.
        if(arguments != null && !requireArguments().isEmpty) {
            reasonsList = requireArguments().getSerializable(RETURN_ARGS) as ArrayList<Reason>?
            firstIgnore = App.getApp().preferences.getBoolean("first-time-after-ignore-return", true)
            orderId = requireArguments().getString(ORDER_ID_ARGS).toString()
            itemKey = requireArguments().getString(KEY_ARGS, "")
            title = requireArguments().getString(TITLE_ARGS, "درخواست مرجوعی")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetReturnBinding.inflate(inflater,container,false)
        return binding?.root
    }

    /**
     * A back press or outside tap goes through the overridden dismiss, so the onDismiss callback
     * also runs for cancels.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    /**
     * The height is adjusted from the show listener, which runs once the dialog is on screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .apply {
                setOnShowListener { setupFullHeight(it as BottomSheetDialog)}
            }
    }

    /**
     * Sets both the container height and the peek height to the screen height, so the sheet opens
     * fully expanded instead of at a partial peek; the attached callback does nothing.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val layoutParams = bottomSheet?.layoutParams
        layoutParams?.height = getWindowHeight()
        bottomSheet?.layoutParams = layoutParams
        if(bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = getWindowHeight()
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
                override fun onStateChanged(bottomSheet: View, newState: Int) {}
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    /**
     * Falls back to 1000 pixels when the fragment has no context.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        return context?.resources?.displayMetrics?.heightPixels ?: 1000
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before handleLogic, because observe subscribes to its
        // LiveData.
        viewModel = ViewModelProvider(this)[OrderDetailViewModel::class.java]
        initViews()
        ignoreErrorWhenChanging()
        handleLogic()
    }
    private fun initViews() {
        binding!!.imgClose.setOnClickListener { dismiss()}
    }
    /**
     * Runs on every view creation, so the camera permission is checked again each time the view is
     * rebuilt; the SpinnerDialog is built once here and reused for every tap.
     */
    private fun handleLogic() {
        requestPermission()
        binding!!.title.text = title
        observe()
        // Clears any reason error and stores the pick, which the reasonLive observer then renders.
        val callback = OnClickCallback<Reason?>{
            binding!!.dropdownReason.handleErrorDropDown()
            reasonLive.value = it
        }
        val dialog = SpinnerDialog(requireContext(),reasonsList,
            callback)
        binding!!.dropdownReason.setOnCardClicked {
            dialog.show()
        }
        binding!!.img1.setOnClickListener {
            dispatchTakePictureIntent(REQUEST_IMAGE_CAPTURE_1)
        }
        binding!!.img2.setOnClickListener {
            dispatchTakePictureIntent(REQUEST_IMAGE_CAPTURE_2)
        }
        binding!!.img3.setOnClickListener {
            dispatchTakePictureIntent(REQUEST_IMAGE_CAPTURE_3)
        }

        binding!!.mBtnSubmit.setOnClickListener {
            // Only the photo rule is checked here. Reason and description errors come back from
            // the server as MULTI_ERRORS.
            if(imageBitmap1 == null && imageBitmap2 == null && imageBitmap3 == null){
                SnackbarUtil.get().makeInBottomSheet("ارسال تصویر اجباری است!",requireActivity(),this@ReturnBottomSheet.dialog)
            }
            else {
                val reason = reasonLive.value?.name
                val description = binding!!.inpEdtReason.text.toString().trim()
                // The parts are named image1 to image3 by slot, and empty slots pass a null
                // bitmap.
                val image1 = RetrofitUploaderUtils.buildImageBodyPart(requireContext(), "image1", imageBitmap1)
                val image2 = RetrofitUploaderUtils.buildImageBodyPart(requireContext(), "image2", imageBitmap2)
                val image3 =  RetrofitUploaderUtils.buildImageBodyPart(requireContext(), "image3", imageBitmap3)
                viewModel.submitReturn(orderId,itemKey,reason,description,image1, image2, image3)
            }
        }

    }
    /**
     * Below API 23 permissions are granted at install, and an already granted camera permission
     * needs no request, so both cases return early.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return
        if (PermissionUtils.allowCamera(requireContext()))
            return
        try {
            PermissionUtils.requestCameraPermission(requireContext(), "خطا در دسترسی به دوربین!",
                object : PermissionsCallback {
                    override fun onPermissionRequest(isPermitted: Boolean) {
                        if (!isPermitted) {
                            // The first denial closes the sheet and remembers that it happened, so
                            // the next denial shows the explanation dialog instead.
                            if (firstIgnore) {
                                App.getApp().editor.putBoolean("first-time-after-ignore-return",false).apply()
                                firstIgnore = false
                                dismiss()
                            } else {
                                releasePermissonDialog()
                                permissonDialog = PermissonDeniedDialog(requireContext(), true)
                                permissonDialog!!
                                    .setTitle(getString(R.string.permission_meeting_title))
                                    .setMessage(getString(R.string.permission_camera))
                                    .setOnClickDialogButton {
                                        // Opens this app's details page in system settings.
                                        // fromSettings keeps the sheet open when the dialog closes
                                        // and lets onResume ask again on return.
                                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        intent.data = Uri.fromParts("package", App.getApp().ACTIVITY.packageName, null)
                                        startActivity(intent)
                                        fromSettings = true
                                        permissonDialog?.dismiss()
                                    }
                                    .setOnDismissListener {
                                        // Closing the dialog any way other than the settings
                                        // button closes the sheet too.
                                        if (!fromSettings) dismiss()
                                    }.show()
                            }
                        }
                    }

                    override fun onError(message: String?) {
                        SnackbarUtil.get().makeInBottomSheet(message,requireActivity(),dialog)
                    }
                })
        } catch (ex: Exception) {
            // Any exception thrown while requesting the permission is reported as the camera error
            // snackbar.
            SnackbarUtil.get().makeInBottomSheet("خطا در دسترسی به دوربین!",requireActivity(),dialog)
        }
    }
    /**
     * Dismisses and drops the previous dialog, so a repeated denial never leaves two dialogs on
     * screen.
     */
    private fun releasePermissonDialog() {
        if (permissonDialog != null) {
            permissonDialog?.dismiss()
            permissonDialog = null
        }
    }

    /* *************************** */
    /* -----------Observe-------- */
    /* ************************* */
    private fun observe() {
        // Both observers are bound to viewLifecycleOwner, so they are removed together with the
        // view.
        reasonLive.observe(viewLifecycleOwner){
            if(it == null)
                binding?.dropdownReason?.hint = "علت مرجوعی را انتخاب کنید"
            else
                binding?.dropdownReason?.text = it.name
        }
        viewModel.submitReturnLive.observe(viewLifecycleOwner){
            // States delivered while the sheet is not started are skipped, so the spinner and
            // button keep their previous state.
            if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                when(it.status){
                    Status.LOADING ->{
                        // Clears old field errors and swaps the button for the spinner, so a
                        // second submit cannot start while one is in flight.
                        resetAllErrors()
                        binding!!.spinkitSubmit.visibility = View.VISIBLE
                        binding!!.mBtnSubmit.isEnabled = false
                        binding!!.mBtnSubmit.visibility = View.INVISIBLE
                    }
                    Status.SUCCESS ->{
                        binding!!.spinkitSubmit.visibility = View.GONE
                        binding!!.mBtnSubmit.isEnabled = true
                        binding!!.mBtnSubmit.visibility = View.VISIBLE
                        // SUCCESS can still carry a server error message; in that case the sheet
                        // stays open with the button re-enabled.
                        if(viewModel.hasReturnSubmitError()){
                            SnackbarUtil.get().makeInBottomSheet(viewModel.getReturnSubmitError(),requireActivity(),dialog)
                        }
                        else{
                            SnackbarUtil.get().make(viewModel.getMessageSubmitReturn(),requireActivity())
                            // Deletes the capture folder so the next sheet starts with fresh
                            // files. It then refreshes the order detail fragment found by its tag,
                            // if present, before closing.
                            val path = File(requireContext().cacheDir, "return_images")
                            FileUtils.deleteDir(path)
                            val fragment = FragmentUtils.getFragmentByTag(parentFragmentManager,
                                "Order_Detail_Fragment"
                            )
                            if(fragment is OrderDetailFragment)
                                fragment.refresh()
                            dismiss()
                        }
                    }
                    Status.MULTI_ERRORS -> {
                        binding!!.spinkitSubmit.visibility = View.GONE
                        binding!!.mBtnSubmit.visibility = View.VISIBLE
                        binding!!.mBtnSubmit.isEnabled = true
                        // Each field label is set when its error text is non-empty and cleared
                        // otherwise, so errors fixed since the last attempt disappear.
                        val error = viewModel.getErrors()
                        if(error != null){
                            if(error.anyErrorExists()){
                                binding!!.dropdownReason.handleErrorDropDown(error.reasonError)
                                binding!!.reason.handleErrorInput(error.detailError)
                                binding!!.errorImg1.handleErrorImage(error.image1Error)
                                binding!!.errorImg2.handleErrorImage(error.image2Error)
                                binding!!.errorImg3.handleErrorImage(error.image3Error)
                            }
                        }
                    }
                    // Both failure kinds restore the button and show the state's message in a
                    // snackbar.
                    Status.FAILURE,
                    Status.NETWORK_ERROR -> {
                        binding!!.spinkitSubmit.visibility = View.GONE
                        binding!!.mBtnSubmit.isEnabled = true
                        binding!!.mBtnSubmit.visibility = View.VISIBLE
                        SnackbarUtil.get().makeInBottomSheet(it.message,requireActivity(),dialog)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * A null and an empty string both clear the error.
     */
    private fun DropDownCell.handleErrorDropDown(error: String? = null){
        if(!error.isNullOrEmpty()) this.setError(error)
        else this.setError(null)
    }
    private fun TextInputLayout.handleErrorInput(error: String? = null){
        if(!error.isNullOrEmpty()) this.error = error
        else this.error = null
    }

    /**
     * The label is shown only for a non-empty error; otherwise its text is emptied and it is
     * removed from layout.
     */
    private fun TextView.handleErrorImage(error: String? = null) {
        if(!error.isNullOrEmpty()){
            this.text = error
            this.visibility = View.VISIBLE
        }
        else {
            this.text = ""
            this.visibility = View.GONE
        }
    }

    /**
     * Clears the layout's error as soon as the user edits the text after a failed submit.
     */
    private fun TextInputEditText.resetInputAfterTextChanged(input: TextInputLayout){
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable) {
                input.error = null
            }
        })
    }

    /**
     * Called on LOADING so that errors from an earlier attempt never stay next to a new request.
     */
    private fun resetAllErrors() {
        binding!!.dropdownReason.handleErrorDropDown(null)
        binding!!.reason.handleErrorInput(null)
        binding!!.errorImg1.handleErrorImage(null)
        binding!!.errorImg2.handleErrorImage(null)
        binding!!.errorImg3.handleErrorImage(null)
    }

    private fun ignoreErrorWhenChanging(){
        binding!!.inpEdtReason.resetInputAfterTextChanged(binding!!.reason)
    }

    /**
     * onDismiss runs only if super.dismiss returns normally; an exception from it is caught and
     * the callback is skipped.
     */
    override fun dismiss() {
        try {
            super.dismiss()
            onDismiss?.let { it.onDismiss() }
        } catch (ignored: Exception) {
        }
    }

    /**
     * onShow runs after super.show succeeds, and an exception from super.show skips it.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
            onShow?.let { it.onShow() }
        }catch (ignored: Exception){}
    }

    /**
     * Unlike the other overload, this one calls onShow before super.show, and exceptions are not
     * caught.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        onShow?.let { it.onShow() }
        return super.show(transaction, tag)
    }

    /**
     * Checks for any camera and creates the slot's file, which also records its path. It then
     * exposes the file through FileProvider with authority packageName plus .provider. Because
     * EXTRA_OUTPUT is set, the camera writes the full image to that file, and the result is read
     * from the file rather than from the returned intent.
     */
    private fun dispatchTakePictureIntent(requestId: Int) {
        try {
            if (!requireActivity().packageManager
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            ) {
                SnackbarUtil.get().makeInBottomSheet("خطای دوربین!",requireActivity(),dialog)
                return
            }
            val photoFile = createImageFile(requestId)
            val photoURI = FileProvider.getUriForFile(
                requireContext(), requireContext().packageName + ".provider", photoFile
            )
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            try { startActivityForResult(takePictureIntent, requestId) }
            catch (ex: ActivityNotFoundException) { SnackbarUtil.get().makeInBottomSheet("خطای دوربین!",requireActivity(),dialog) }
        } catch (ex: Exception) { SnackbarUtil.get().makeInBottomSheet("خطای دوربین!",requireActivity(),dialog) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled capture changes nothing. Any successful capture clears the error labels of
        // all three slots, not just the one retaken.
        if (resultCode == Activity.RESULT_OK) {
            binding!!.errorImg1.handleErrorImage(null)
            binding!!.errorImg2.handleErrorImage(null)
            binding!!.errorImg3.handleErrorImage(null)
            // Picks the slot by request code and decodes the bitmap from the path recorded in
            // createImageFile. Glide skips both caches because a retake reuses the same file name,
            // so a cached copy would show the old photo.
            when(requestCode){
                REQUEST_IMAGE_CAPTURE_1 ->{
                    imageBitmap1 = BitmapFactory.decodeFile(File(imageFilePath1!!).toString())
                    Glide.with(requireContext()).load(imageFilePath1)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding!!.img1)
                }
                REQUEST_IMAGE_CAPTURE_2 ->{
                    imageBitmap2 = BitmapFactory.decodeFile(File(imageFilePath2!!).toString())
                    Glide.with(requireContext()).load(imageFilePath2)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding!!.img2)
                }
                REQUEST_IMAGE_CAPTURE_3 ->{
                    imageBitmap3 = BitmapFactory.decodeFile(File(imageFilePath3!!).toString())
                    Glide.with(requireContext()).load(imageFilePath3)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding!!.img3)
                }
            }
        }
    }

    /**
     * The name is fixed per slot, for example 30001 gives return_30001.jpg, so a retake overwrites
     * the earlier file. The absolute path is stored for onActivityResult.
     */
    private fun createImageFile(requestCode: Int): File {
        val imageFileName = "return_$requestCode.jpg"
        val parent = File(requireContext().cacheDir, "return_images")
        if(!parent.exists()){
            parent.mkdirs()
        }
        val image = File(parent, imageFileName)
        if(!image.exists()) image.createNewFile()
        when(requestCode){
            REQUEST_IMAGE_CAPTURE_1 ->imageFilePath1 = image.absolutePath
            REQUEST_IMAGE_CAPTURE_2 ->imageFilePath2 = image.absolutePath
            REQUEST_IMAGE_CAPTURE_3 ->imageFilePath3 = image.absolutePath
        }
        return image
    }

    /**
     * Only a return from the settings page triggers a new permission check; the flag is reset so
     * later resumes do not.
     */
    override fun onResume() {
        super.onResume()
        if(fromSettings){
            requestPermission()
            fromSettings = false
        }
    }

    /**
     * Saves the three capture paths, which onCreate reads back under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("image-path-1", imageFilePath1)
        outState.putString("image-path-2", imageFilePath2)
        outState.putString("image-path-3", imageFilePath3)
    }

    /**
     * The binding is released before the superclass tears down the view, so later callbacks see
     * null.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Declared as fun interfaces so callers can pass lambdas.
     */
    fun interface OnDismiss { fun onDismiss() }
    fun interface OnShow { fun onShow() }
}
