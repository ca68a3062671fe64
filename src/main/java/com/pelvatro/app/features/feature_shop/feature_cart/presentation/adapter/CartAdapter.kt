/*
 * Shows cart entries in a RecyclerView, using an AsyncListDiffer whose current list drives both
 * binding and item count. Callers pass new lists to differ. Each bound row loads the product image
 * with Glide, fills in the title, color swatch, price lines and spec text, and passes remove,
 * plus, minus and image taps to the lambdas given to the constructor. The adapter keeps no cart
 * data apart from the differ's list, and it handles taps only by forwarding them.
 */
package com.pelvatro.app.features.feature_shop.feature_cart.presentation.adapter

import Helpers.TextHelper

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.pelvatro.app.R
import com.pelvatro.app.databinding.ItemCartBinding
import com.pelvatro.app.features.feature_shop.feature_cart.data.model.CartItem
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.ItemAddToCartButton

class CartAdapter(private val context:Context,private val onRemoveClicked:(item:CartItem)->Unit,private val onPlusClicked:(item:CartItem)->Unit,private val onMinusClicked:(item:CartItem)->Unit,private val onImageClicked:(item:Product2)->Unit) :
    RecyclerView.Adapter<CartAdapter.CartViewHolder>() {

    /**
     * Both checks use CartItem.compareTo returning 0, so identity and content are the same test.
     * An entry that compares non-zero to its old version is treated as a removal plus an
     * insertion, not as a change.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<CartItem>() {
        override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
            return oldItem.compareTo(newItem) == 0
        }

        override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
            return oldItem.compareTo(newItem) == 0
        }
    }

    /**
     * New lists go through differ.submitList, and currentList is what onBindViewHolder and
     * getItemCount read.
     */
    val differ = AsyncListDiffer(this, diffCallback)

    inner class CartViewHolder(private val binding: ItemCartBinding) : RecyclerView.ViewHolder(binding.root) {
        private val img: AppCompatImageView = binding.aImgProduct
        private val txtTitle: TextView = binding.txtTitle
        private val cardColor: CardView = binding.cardColor
        private val colorView: AppCompatImageView = binding.colorView
        private val txtSpec: TextView = binding.txtProperty
        private val txtDiscount: TextView = binding.txtDiscount
        private val txtPrice: TextView = binding.txtPrice
        private val imgRemove: AppCompatImageView = binding.aImgRemove
        private val addToCart: ItemAddToCartButton = binding.btnAddToCart

        // Listeners are set again on every bind, so a recycled row calls back with the cart entry
        // it currently shows.
        fun bind(cart: CartItem,onRemoveClicked:(item:CartItem)->Unit,onPlusClicked:(item:CartItem)->Unit,onMinusClicked:(item:CartItem)->Unit,onImageClicked:(item:Product2)->Unit) {
            binding.root.requestLayout()
            txtSpec.requestLayout()
            // Corners are rounded by 12 dp, converted to pixels with dp2px, and the placeholder
            // shows while the image loads.
            Glide.with(context).load("https://shop.store.example/assets/images/products/" + cart.item?.photo).transition(
                DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop(), RoundedCorners(12.dp2px))
                .placeholder(R.drawable.placeholder_img)
                .into(img)

            img.setOnClickListener {
                // Does nothing when cart.item is missing.
                cart.item?.let { onImageClicked.invoke(it) }
            }

            txtTitle.text = cart.item?.name

            try {//color
                // The color may be stored with or without a leading '#', for example "ff0000"
                // becomes "#ff0000". Any string Color.parseColor rejects throws, and the catch
                // hides the swatch.
                if(cart.color!=null&&cart.color!!.isNotEmpty()){
                    cardColor.visibility=View.VISIBLE
                    //set color
                    if(cart.color!!.contains("#")){
                        colorView.setBackgroundColor(Color.parseColor(cart.color))
                    }else{
                        colorView.setBackgroundColor(Color.parseColor("#"+cart.color))
                    }
                }else{
                    //hide color
                    cardColor.visibility=View.GONE
                }
            }catch (e:Exception){
                cardColor.visibility=View.GONE
            }

            // Prepaid products show only the prepayment note. The discount view is hidden but
            // keeps its space.
            if(cart.item?.prePayment!=null){
                txtDiscount.visibility=View.INVISIBLE
                binding.txtNotesPrice.text="*(پیش پرداخت)"
            }else{
                //normal payment
                //show price for one count
                val priceForOne = TextHelper.toPersianPrice(cart.price/cart.qty)+" تومان"
                // The unit price is the line total divided by the quantity, for example 300000
                // with qty 3 shows 100000 per item.
                binding.txtNotesPrice.text = "*(قیمت هر عدد $priceForOne)"

                // The discount view is shown only when the product has a nonzero previous price
                // and the discount is positive. Its text is still set below when it is hidden.
                if((cart.item?.previous_price?:0)!=0 && cart.discount>0){
                    txtDiscount.visibility=View.VISIBLE
                }else{
                    txtDiscount.visibility=View.INVISIBLE
                }
                val showDiscount = TextHelper.toPersianPrice(cart.discount)
                txtDiscount.text = "$showDiscount تومان تخفیف"
            }

            //show price
            val price = TextHelper.toPersianPrice(cart.price)+" تومان"
            txtPrice.text = price


            // The spec text is reset first because rows are recycled. Size comes first, then
            // values with commas turned into separators, so size "XL" and values "Cotton,Blue"
            // give "XL  |  Cotton  |  Blue".
            txtSpec.text = ""
            if (cart.size != null && cart.size!!.isNotEmpty()) {
                txtSpec.text = cart.size
            }
            if (cart.values != null && cart.values!!.isNotEmpty()) {
                if(txtSpec.text.toString().isNotEmpty())
                    txtSpec.append("  |  " + cart.values!!.replace(",","  |  "))
                else
                    txtSpec.append(cart.values!!.replace(",","  |  "))
            }

            // INVISIBLE, not GONE, keeps the spec line's space in the row even when it is empty.
            if(txtSpec.text.isNotEmpty()){
                txtSpec.visibility=View.VISIBLE
            }else{
                txtSpec.visibility=View.INVISIBLE
            }

            imgRemove.setOnClickListener {
                onRemoveClicked.invoke(cart)
            }

            // The button shows the quantity from the cart entry, and plus and minus only report
            // the tap to the callbacks.
            addToCart.setCount(cart.qty)
            addToCart.setOnPlusClickListener {
                onPlusClicked.invoke(cart)
            }

            addToCart.setOnMinusClickListener {
                onMinusClicked.invoke(cart)
            }

        }

        // Converts dp to whole pixels using the display metrics of the adapter's context.
        private val Number.dp2px
            get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources?.displayMetrics).toInt()


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        // Inflated with the adapter's context and attachToRoot false, since RecyclerView attaches
        // rows itself.
        val binding = ItemCartBinding.inflate(LayoutInflater.from(context), parent, false)
        return CartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        val cart = differ.currentList[position]
        holder.bind(cart,onRemoveClicked,onPlusClicked,onMinusClicked,onImageClicked)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


}
