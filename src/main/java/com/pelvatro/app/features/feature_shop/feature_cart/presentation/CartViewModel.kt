/*
 * Exposes cart actions to the UI by forwarding each call to a CartRepo and republishing that
 * repository's LiveData streams, so results arrive later through those streams rather than as
 * return values. The init block creates the repository and binds every stream once. Callers
 * trigger a fetch or change, observe the matching stream, then use the error helpers, which read
 * that stream's latest value. A separate Boolean stream carries requests to open the cart.
 */
package com.pelvatro.app.features.feature_shop.feature_cart.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.AddToCartDto
import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.CartDto
import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.RemoveFromCartDto
import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.ReorderDto
import com.pelvatro.app.features.feature_shop.feature_cart.data.model.CartItem
import com.pelvatro.app.features.feature_shop.feature_cart.data.repository.CartRepo
import com.pelvatro.app.features.feature_shop.presentation.util.BaseViewModel

import repo.remote.event.ResponseEvent

class CartViewModel : BaseViewModel<CartDto>() {
/**
 * Nullable only so that onCleared can drop it; every other method dereferences it with !!.
 */
private var repo: CartRepo? = null
    val cartLiveDate: LiveData<ResponseEvent<CartDto>>
    val removeFromCartLiveData: LiveData<ResponseEvent<RemoveFromCartDto>>
    val addToCartLiveData: LiveData<ResponseEvent<AddToCartDto>>
    val addByOneLiveData: LiveData<ResponseEvent<AddToCartDto>>
    val reduceByOneLiveData: LiveData<ResponseEvent<AddToCartDto>>
    val addToCartDefLiveData: LiveData<ResponseEvent<AddToCartDto>>
    val reorderLiveData: LiveData<ResponseEvent<ReorderDto>>

    private val openCartMutable = MutableLiveData<Boolean>()
    val openCartLive: LiveData<Boolean> get() = openCartMutable

    init {
        repo = CartRepo()
        cartLiveDate = repo!!.cartLive  as LiveData<ResponseEvent<CartDto>>
        removeFromCartLiveData = repo!!.removeFromCartLive
        addToCartLiveData = repo!!.addToCartLive
        addByOneLiveData = repo!!.addByOneLive
        reduceByOneLiveData = repo!!.reduceByOneLive
        addToCartDefLiveData = repo!!.addToCartDef
        reorderLiveData = repo!!.reorderLive
        // Hands the cart stream to BaseViewModel, whose type parameter is CartDto, so the base
        // class works on the same stream exposed here.
        setLiveDataVariable(cartLiveDate)
    }

    fun fetchData() {
        repo!!.getCart()
    }

    fun removeFromCart(cartItem: CartItem?) {
        // A null item is ignored, and the repository identifies the entry by its uniqueKey rather
        // than by product id.
        cartItem?.let { repo!!.removeFromCart(it.uniqueKey) }
    }

    fun reorder(orderNo: String) {
        repo!!.reorder(orderNo)
    }

    fun addToCart(
        id: Int,
        qty: Int,
        size: String?,
        color: String?,
        sizeQty: String,
        sizePrice: String,
        sizeKey: String,
        keys: String,
        values: String,
        prices: String
    ) {
        // The strings are forwarded unchanged; no parsing or validation happens here.
        repo!!.addToCart(id, qty, size, color, sizeQty, sizePrice, sizeKey, keys, values, prices)
    }

    fun addByOneCart(productId: Int, uniqueKey: String) {
        repo!!.addByOneCart(productId, uniqueKey)
    }

    fun reduceByOneCart(productId: Int, uniqueKey: String) {
        repo!!.reduceByOneCart(productId, uniqueKey)
    }

    fun addToCartWithDefault(productId: Int) {
        repo!!.addToCartDef(productId)
    }

    val cartBadge: Int
        get() = if (cartLiveDate.value != null && cartLiveDate.value!!.result.datas.products != null) cartLiveDate.value!!.result.datas.products!!.size else 0

    fun openCart() {
        // Only ever sets true, and nothing in this class resets it.
        openCartMutable.value = true
    }

    fun reorderHasError(): Boolean {
        // Any non-null error counts, including an empty string, while getErrorReorder maps a
        // missing error to "".
        return reorderLiveData.value?.result?.datas?.error != null
    }

    fun getErrorReorder():String{
        return reorderLiveData.value?.result?.datas?.error ?: ""
    }

    fun getMessageReorder():String{
        return reorderLiveData.value?.result?.datas?.message ?: ""
    }

    fun hasErrorAddNumCart():Boolean{
        // Any exception while reading the latest value is treated as no error.
        return try {
            addToCartLiveData.value?.result?.datas?.error != null
        }catch (e:Exception){
            false
        }
    }

    fun getErrorAddNumCart():String{
        return try {
            // Returns "" both when there is no error and when reading the value throws.
            addToCartLiveData.value?.result?.datas?.error ?: ""
        }catch (e:Exception){
            ""
        }
    }

    fun hasErrorAddByOne():Boolean{
        return try {
            addByOneLiveData.value?.result?.datas?.error != null
        }catch (e:Exception){
            false
        }
    }

    fun getErrorAddByOne():String{
        return try {
            addByOneLiveData.value?.result?.datas?.error ?: ""
        }catch (e:Exception){
            ""
        }
    }

    fun hasErrorReduceByOne():Boolean{
        return try {
            reduceByOneLiveData.value?.result?.datas?.error != null
        }catch (e:Exception){
            false
        }
    }

    fun getErrorReduceByOne():String{
        return try {
            reduceByOneLiveData.value?.result?.datas?.error ?: ""
        }catch (e:Exception){
            ""
        }
    }

    fun hasErrorAddCart():Boolean{
        return try {
            addToCartDefLiveData.value?.result?.datas?.error != null
        }catch (e:Exception){
            false
        }
    }

    fun getErrorAddCart():String{
        return try {
            addToCartDefLiveData.value?.result?.datas?.error ?: ""
        }catch (e:Exception){
            ""
        }
    }

    fun getCartId():Int{
        return try {
            // Falls back to 0 when no cart has loaded or any link in the chain is null.
            cartLiveDate.value?.result?.datas?.cartId ?: 0
        }catch (e:Exception){
            0
        }
    }

    override fun onCleared() {
        super.onCleared()
        // After this point, any method that uses repo!! throws a NullPointerException, so nothing
        // should call them once the ViewModel is cleared.
        repo = null
    }
}
