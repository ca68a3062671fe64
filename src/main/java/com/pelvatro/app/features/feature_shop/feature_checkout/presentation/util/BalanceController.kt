/*
 * Sets up a switch and its text label from two stored integers. withValues and withViews store
 * their arguments and return this same instance, so they can be chained. control then sets the
 * row's visibility, the switch's isActive flag and its checked state, in that order. If withViews
 * was never called, the ?. calls update nothing.
 */
package com.pelvatro.app.features.feature_shop.feature_checkout.presentation.util

import CustomController.SwitchCaption
import android.view.View
import android.widget.TextView

class BalanceController {
    private var current = 0
    private var amount = 0
    private var txt: TextView? = null;
    private var switchCompat: SwitchCaption? = null;
    
    
    fun withValues(current : Int, amount : Int): BalanceController {
        this.current = current
        this.amount = amount
        return this
    }
    fun withViews(txt: TextView , switchCompat: SwitchCaption): BalanceController {
        this.txt = txt
        this.switchCompat = switchCompat
        return this
    }
    /**
     * Each step writes a different property and reads only the stored fields, so reordering them
     * gives the same result.
     */
    fun control(){
        handleRowVisibility()
        handleEnability()
        handleDefaultCheck()
    }
    
    private fun handleRowVisibility(){
        // For example, amount -1 hides both views, amount 0 shows them unchecked and amount 4
        // shows them checked.
        if (amount<0){
            switchCompat?.visibility = View.GONE
            txt?.visibility = View.GONE
        }else{
            switchCompat?.visibility = View.VISIBLE
            txt?.visibility = View.VISIBLE
        }
    }
    private fun handleEnability(){
        // Depends only on current, so current 0 with amount 4 gives a switch that is checked but
        // not active.
        switchCompat?.isActive = current > 0
    }
    private fun handleDefaultCheck(){
        switchCompat?.isChecked = amount > 0
    }
}
