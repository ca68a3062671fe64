/*
 * Shows a fragment in shop_fragment_container by detaching the current one and attaching or adding
 * the new one with a fade, then executes the transaction immediately. It returns false if the
 * fragment is already added, otherwise the result of executePendingTransactions.
 */
package Helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.pelvatro.app.R

fun FragmentManager.switchFragment(fragment: Fragment, tag: String) : Boolean {

    val addedToList: Boolean
    if(fragment.isAdded) {
        return false
    }

    val transaction = beginTransaction()
    var previousFrag: Fragment? = findFragmentById(R.id.shop_fragment_container)
    if( previousFrag != null ) {
        transaction.detach(previousFrag)
    }

    // A detached fragment is reattached rather than added again.
    if( fragment.isDetached) {
        transaction.attach(fragment)
    } else {
        transaction.add(R.id.shop_fragment_container, fragment, tag)
    }

    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    transaction.commit()

    addedToList = this.executePendingTransactions()

    return addedToList

}
