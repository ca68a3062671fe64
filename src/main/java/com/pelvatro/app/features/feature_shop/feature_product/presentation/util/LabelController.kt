/*
 * Shows up to three coloured label TextViews from parallel lists of label texts and colour
 * strings. controllWith pairs the two lists by index into FeatureColor objects. It then shows as
 * many views as there are labels, from one to three, and hides all three for zero or more than
 * three. setLabelColor tints the background of each shown view. If either list is null, the views
 * are left exactly as they were.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.TextView
import com.pelvatro.app.features.feature_shop.feature_product.data.model.FeatureColor

class LabelController(private val labelColors: List<String>?, private val labelFeatures: List<String>?) {
    fun controllWith(label1View : TextView, label2View: TextView, label3View: TextView) {
        if (labelColors != null && labelFeatures != null) {
            val labels = ArrayList<FeatureColor>()

            // Pairing is driven by labelFeatures, so labelColors needs at least as many entries.
            // For example, features ["New","Sale"] with colours ["#FF0000","#00FF00"] give two
            // labels.
            for (i in labelFeatures.indices) {
                val featureColor = FeatureColor()
                featureColor.feature = labelFeatures[i]
                featureColor.color = labelColors[i]

                labels.add(featureColor)
            }

            // Views beyond the count are set to GONE explicitly, so a view shown by an earlier
            // call does not stay visible with old text.
            when (labels.size) {
                1 -> {
                    label1View.visibility = View.VISIBLE
                    label2View.visibility = View.GONE
                    label3View.visibility = View.GONE

                    label1View.text = labels[0].feature
                    setLabelColor(label1View, labels[0].color!!)
                }
                2 -> {
                    label1View.visibility = View.VISIBLE
                    label2View.visibility = View.VISIBLE
                    label3View.visibility = View.GONE

                    label1View.text = labels[0].feature
                    setLabelColor(label1View, labels[0].color!!)

                    label2View.text = labels[1].feature
                    setLabelColor(label2View, labels[1].color!!)
                }
                3 -> {
                    label1View.visibility = View.VISIBLE
                    label2View.visibility = View.VISIBLE
                    label3View.visibility = View.VISIBLE

                    label1View.text = labels[0].feature
                    setLabelColor(label1View, labels[0].color!!)

                    label2View.text = labels[1].feature
                    setLabelColor(label2View, labels[1].color!!)

                    label3View.text = labels[2].feature
                    setLabelColor(label3View, labels[2].color!!)
                }
                else -> {
                    label1View.visibility = View.GONE
                    label2View.visibility = View.GONE
                    label3View.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Color.parseColor accepts strings such as "#RRGGBB". An unparsable string throws, the
     * exception is caught, and the label keeps its current colour. Only GradientDrawable,
     * ShapeDrawable and ColorDrawable backgrounds are recoloured. Any other background, or none,
     * is left unchanged. Recolouring a GradientDrawable keeps its shape and only changes the fill.
     */
    private fun setLabelColor(label : TextView, color : String){
        try {
            val colorInt = Color.parseColor(color)

            if (label.background is GradientDrawable)
                (label.background as GradientDrawable).setColor(colorInt)
            else if (label.background is ShapeDrawable)
                (label.background as ShapeDrawable).paint.color = colorInt
            else if (label.background is ColorDrawable)
                (label.background as ColorDrawable).color = colorInt
        }
        catch (ignored: Exception){}
    }
}
