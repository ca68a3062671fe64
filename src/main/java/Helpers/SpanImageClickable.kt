/*
 * Makes each ImageSpan in a text clickable. A tap opens SliderImageActivity with every image URL
 * collected so far and the tapped image's position, using a zoom fade transition. imageUrls
 * belongs to the instance and only grows, so repeated calls on one instance append to the same
 * list.
 */
package Helpers

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View

import activities.SliderImageActivity

import androidx.core.os.bundleOf

import com.pelvatro.app.ActivityEnhanced
import com.pelvatro.app.R

class SpanImageClickable {
    private val imageUrls = ArrayList<String>()
    private fun getIndexOfSpan(list: ArrayList<String>?, imageSpan: String): Int {
        // indexOf gives -1 when the URL is absent, and a null list gives 0.
        return list?.indexOf(imageSpan) ?: 0
    }

    fun ActivityEnhanced.handleClickableImageSpan(
        strBuilder: SpannableStringBuilder?,
        sequence: CharSequence?,
        imageBaseUrl: String
    ) {

        // The range comes from the length of sequence, not strBuilder. A null sequence gives an
        // empty range and so no spans.
        val spans: Array<ImageSpan>? = strBuilder?.getSpans(0, sequence?.length ?: 0, ImageSpan::class.java)

        spans?.indices?.forEach {
            val span = spans[it] ?: return@forEach
            imageUrls.add(imageBaseUrl + span.source)
            makeImageClickable(strBuilder, span, imageBaseUrl, imageUrls)
        }
    }

    private fun ActivityEnhanced.makeImageClickable(
        strBuilder: SpannableStringBuilder?,
        span: ImageSpan?,
        imageBaseUrl: String,
        imageUrls: ArrayList<String>
    ) {
        if (span != null) {
            // The clickable span reuses the image span's bounds and flags, so both cover the same
            // text.
            val start: Int = strBuilder!!.getSpanStart(span)
            val end: Int = strBuilder.getSpanEnd(span)
            val flags: Int = strBuilder.getSpanFlags(span)
            strBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The position is found by rebuilding the URL as imageBaseUrl plus source,
                    // which matches how handleClickableImageSpan stored it. Because the list
                    // reference is captured, the lookup also sees URLs added after this span.
                    val url: String = span.source ?: return
                    runActivity(
                        SliderImageActivity::class.java, bundleOf(
                            "SliderImageActivityUrls" to imageUrls,
                            "SliderImageActivityPosition" to getIndexOfSpan(imageUrls, imageBaseUrl + url)
                        )
                    )
                    overridePendingTransition(R.anim.fade_in_zoom, R.anim.fade_out_zoom)
                }
            }, start, end, flags)
        }
    }
}
