/*
 * Builds and immediately shows a non-cancelable update prompt for the given Version. The cancel
 * button is hidden for forced updates, and a store button appears only when its link is non-empty.
 * Construction inflates the layout, sets button visibility, creates and shows the AlertDialog,
 * then wires click handlers that call the optional callback fields or else dismiss the dialog.
 * Callbacks can be assigned after construction because each click reads its field at click time.
 * setTitle and setMessage write into the view that is already on screen.
 */
package Dialog

import Helpers.AppConstants
import Models.Version

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.pelvatro.app.R

class UpdateDialog(context: Context, private val version: Version) {
    interface OnClickGooglePlayButton {
        fun onClick()
    }

    /**
     * Each of these four nullable callbacks is read only when its button is clicked; leaving one
     * null makes that button simply dismiss the dialog.
     */
    var onClickGooglePlayButton: OnClickGooglePlayButton? = null

    interface OnClickDirectButton {
        fun onClick()
    }

    var onDirectButton: OnClickDirectButton? = null

    interface OnClickCafeButton {
        fun onClick()
    }

    var onClickCafeButton: OnClickCafeButton? = null

    interface OnClickMyketButton {
        fun onClick()
    }

    var onClickMyketButton: OnClickMyketButton? = null
    private val txtMessage: TextView
    private val txtTitle: TextView

    private var dialog: AlertDialog? = null

    /**
     * Compares against the build-wide AppConstants.MARKET; with it set to "direct", isCafe and
     * isMyket are both false, so only the Google Play and direct buttons can ever appear.
     */
    private fun checkMarket(market: String): Boolean {
        return market == AppConstants.MARKET
    }

    private val isCafe: Boolean
        get() = checkMarket("cafe")

    private val isMyket: Boolean
        get() = checkMarket("myket")

    /**
     * Null and empty links both count as invalid, which keeps the matching button hidden.
     */
    private fun isValidLinkLinkVersion(link: String?): Boolean {
        return link != null && link.isNotEmpty()
    }

    private val isValidCafeLink: Boolean
        get() = isValidLinkLinkVersion(version.clink)

    private val isValidMyketLink: Boolean
        get() = isValidLinkLinkVersion(version.mlink)

    private val isValidDirectLink: Boolean
        get() = isValidLinkLinkVersion(version.link)

    private val isValidGoogleLink: Boolean
        get() = isValidLinkLinkVersion(version.glink)

    fun dismiss() = dialog?.dismiss()
    fun show() = dialog?.show()

    /**
     * dialog is assigned during init, so once a caller holds this object the text is always
     * written.
     */
    fun setTitle(title: String?) {
        if (dialog != null) txtTitle.text = title
    }

    fun setMessage(message: String?) {
        if (dialog != null) txtMessage.text = message
    }

    init {
        val builder = AlertDialog.Builder(context, R.style.TranslucentDialog)
        builder.setCancelable(false)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null, false)
        builder.setView(view)
        val mBtnGooglePlay = view.findViewById<MaterialButton>(R.id.dialogUpdate_mBtn_googleplay)
        val mBtnCafe = view.findViewById<MaterialButton>(R.id.dialogUpdate_mBtn_cafe)
        val mBtnMyket = view.findViewById<MaterialButton>(R.id.dialogUpdate_mBtn_myket)
        val mBtnDirect = view.findViewById<MaterialButton>(R.id.dialogUpdate_mBtn_direct)
        val mBtnCancel = view.findViewById<MaterialButton>(R.id.dialogUpdate_mBtn_cancel)
        txtTitle = view.findViewById(R.id.dialogUpdate_txt_title)
        txtMessage = view.findViewById(R.id.dialogUpdate_txt_message)
        // Forced updates hide the cancel button, and with setCancelable(false) above, the back key
        // cannot close the dialog either, leaving only the store buttons.
        mBtnCancel.visibility = if (version.isForce) View.GONE else View.VISIBLE
        mBtnGooglePlay.visibility = View.GONE
        mBtnCafe.visibility = View.GONE
        mBtnMyket.visibility = View.GONE
        mBtnDirect.visibility = View.GONE
        // Google Play does not depend on the market; the other three form an else-if chain where
        // at most one shows, e.g. market "direct" with a valid clink and link shows only the
        // direct button.
        if (isValidGoogleLink) mBtnGooglePlay.visibility = View.VISIBLE
        if (isCafe && isValidCafeLink) mBtnCafe.visibility =
            View.VISIBLE else if (isMyket && isValidMyketLink) mBtnMyket.visibility =
            View.VISIBLE else if (isValidDirectLink) mBtnDirect.visibility = View.VISIBLE
        // The dialog is shown here inside the constructor, so show() is only needed to bring it
        // back after dismiss().
        if (dialog == null) dialog = builder.create()
        dialog!!.show()
        //Initialize button click listeners
        mBtnCancel.setOnClickListener { dialog!!.dismiss() }
        mBtnGooglePlay.setOnClickListener {
            if (onClickGooglePlayButton != null) onClickGooglePlayButton!!.onClick() else dismiss()
        }
        mBtnCafe.setOnClickListener {
            if (onClickCafeButton != null) onClickCafeButton!!.onClick() else dismiss()
        }
        mBtnMyket.setOnClickListener {
            if (onClickMyketButton != null) onClickMyketButton!!.onClick() else dismiss()
        }
        mBtnDirect.setOnClickListener {
            if (onDirectButton != null) onDirectButton!!.onClick() else dismiss()
        }
    }
}
