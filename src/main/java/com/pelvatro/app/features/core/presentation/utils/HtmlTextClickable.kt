/*
 * Parses HTML strings into spanned text and replaces each URLSpan with a span whose click sends
 * the link's URL to a caller's OnClickCallback. make returns the rebuilt text for the caller to
 * set, after giving the TextView a movement method and link color. setTextViewHTMLWithoutUnderline
 * sets the text itself, with URLSpan subclasses that drop the underline. Both methods store their
 * callback in a field of the shared get() instance before building spans, and each span copies
 * that field once.
 */
package com.pelvatro.app.features.core.presentation.utils

import Helpers.TextHelper
import Interfaces.OnClickCallback
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelvatro.app.R

/**
 * Shared instance from get(). Callbacks live in fields, and each span captures the callback of
 * the call that built it.
 */
class HtmlTextClickable private constructor() {
    /**
     * make writes this before its spans are built, and makeLinkClickable reads it.
     */
    private var onClickCallback: OnClickCallback<String>? = null
    private var onClickCallbackForNoUnderline: OnClickCallback<String>? = null

    /**
     * Example: for <a href="x">here</a>, the text here keeps its range but clicking it calls
     * onClickLink with "x". The returned text is not set on textView.
     */
    fun make(textView: TextView, str: String, onClickLink: OnClickCallback<String>): Spanned {
        onClickCallback = onClickLink

        val htmlText = Html.fromHtml(str)
        // The parsed text is copied into a mutable builder so spans can be swapped. getSpans then
        // collects every URLSpan across the whole text.
        val strBuilder = SpannableStringBuilder(htmlText)
        val urls = strBuilder.getSpans(0, htmlText.length, URLSpan::class.java)

        for (span in urls) {
            // If converting one link throws, that link is skipped and the remaining links are
            // still processed.
            try {
                makeLinkClickable(strBuilder, span)
            } catch (e: Exception) {
            }

        }

        val primaryColor = ContextCompat.getColor(textView.context, R.color.primary)
        // Without LinkMovementMethod, ClickableSpans receive no taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setLinkTextColor(primaryColor)

        return strBuilder
    }

    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        // The new span reuses the link's range and flags. The URLSpan is then removed so only the
        // callback reacts to taps.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val callback = onClickCallback
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                val url = span.url
                // Captured when the span is built, so this uses the callback of its own make call.
                if (callback != null)
                    callback.onClick(url)
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    private fun makeLinkClickableWithoutUnderline(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val url = span.url
        val callback = onClickCallbackForNoUnderline
        // Keeps the URL in a URLSpan subclass, but overrides onClick so the callback replaces
        // URLSpan's default handling.
        val clickable = object : URLSpanNoUnderline(url) {
            override fun onClick(view: View) {
                if (callback != null)
                    callback.onClick(span.url)
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    fun setTextViewHTMLWithoutUnderline(
        text: TextView,
        html: String,
        onClickLink: OnClickCallback<String>
    ) {
        // Must be set before the loop below, since makeLinkClickableWithoutUnderline copies it
        // into each span.
        onClickCallbackForNoUnderline = onClickLink

        val sequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        // This loop has no try/catch, so an exception stops the call before the text is set.
        for (span in urls) {
            makeLinkClickableWithoutUnderline(strBuilder, span)
        }
        text.text = strBuilder
        text.movementMethod = LinkMovementMethod.getInstance()
        TextHelper.removeUnderlineTextView(text)
    }

    /**
     * Declared open so makeLinkClickableWithoutUnderline can subclass it anonymously.
     * super.updateDrawState applies the link color, and only the underline is then turned off.
     */
    private open class URLSpanNoUnderline(url: String) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    companion object {

        private var instance: HtmlTextClickable? = null

        /**
         * The instance is created on first use and reused afterwards, so every caller shares the
         * callback fields.
         */
        fun get(): HtmlTextClickable {
            if (instance == null)
                instance = HtmlTextClickable()
            return instance!!
        }
    }
}
