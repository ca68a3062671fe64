/*
 * Lists bookmarked products for the favorites screen, binding each card with name, brand, photo
 * and a bookmark toggle. Removing a bookmark also removes the row from the adapter's list by id
 * and notifies that single removal. It then asks the FavoritesProductFragment passed in to check
 * whether the list is now empty. Bookmarking again only updates the icon and storage, and taps on
 * a card go to the callback.
 */
package adapter;

import DataBase.ProductCommandsDB;

import Fragments.FavoritesProductFragment;

import Helpers.ImageHelper;
import Helpers.SharedPrefsCache;

import Models.Product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import java.util.List;

@SuppressWarnings("ALL")
public class HealthCatalogAdapterFav extends RecyclerView.Adapter<HealthCatalogAdapterFav.ViewHolderHealthCatalog> {

    private List<Product> productList;
    private OnCardViewClicked onCardViewClicked;
    private Context context;
    /**
     * Held so that removing a bookmark can call checkEmpty on it right after the row is removed.
     */
    private FavoritesProductFragment productFragment;

    public interface OnCardViewClicked{
        void onClick(Product product);
    }

    public HealthCatalogAdapterFav(Context context, List<Product> productList,
                                   OnCardViewClicked onCardViewClicked, FavoritesProductFragment fragment) {
        this.productList = productList;
        this.onCardViewClicked = onCardViewClicked;
        this.productFragment = fragment;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolderHealthCatalog onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_fav,
                parent, false);

        return new ViewHolderHealthCatalog(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderHealthCatalog holder, int position) {
        // Rows with a null name are not bound.
        if (productList.get(position).getName() != null){
            holder.bind(productList.get(position), onCardViewClicked);
        }
    }

    public List<Product> getProductList() {
        return productList;
    }

    /**
     * Replaces the list without notifying, so the caller must notify the adapter afterwards.
     */
    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    /**
     * Linear scan that returns the first index whose id matches, or -1 when none does. Example:
     * ids [7, 3, 9] and id 9 give 2.
     */
    private int searchInArrayList(List<Product> productList, int id){
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getId() == id)
                return i;
        }
        return -1;
    }



    //******************************* ViewHolder ***********************************//

    public class ViewHolderHealthCatalog extends RecyclerView.ViewHolder{

        private CardView productCard;
        private ImageView productImg;
        private TextView productTxt;
        private TextView productTxtBrand;
        private AppCompatImageView imgBookmark;
        private boolean isBookmarked = false;

        private ViewHolderHealthCatalog(@NonNull View itemView) {
            super(itemView);
            productCard = itemView.findViewById(R.id.itemProduct_card);
            productImg = itemView.findViewById(R.id.itemProduct_img);
            productTxt = itemView.findViewById(R.id.itemProduct_txt_name);
            productTxtBrand = itemView.findViewById(R.id.itemProduct_txt_brand);
            imgBookmark = itemView.findViewById(R.id.itemProduct_aImg_bookmark);
        }

        private void bind(final Product product, final OnCardViewClicked onCardViewClicked){

            // Uses the full product photo path, not the thumbnail path that HealthCatalogAdapter
            // uses.
            String imgLink = "https://api.catalog.example/assets/images/products/" + product.getPhoto();
            productTxt.setText(product.getName());
            productTxtBrand.setText(product.getMbrand());
            ImageHelper.getImage().loadImageGlideProduct(productImg, imgLink, context);

            productCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCardViewClicked.onClick(product);
                }
            });

            // Bookmark
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:products", String.valueOf(product.getId()));
            // The state is read under bookmarks:products with the id as a string, the same form
            // HealthCatalogAdapter writes.
            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked
                        ? R.drawable.ic_bookmark_selected
                        : R.drawable.ic_bookmark_unselected);
            }

            imgBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isBookmarked) {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:products", String.valueOf(product.getId()));
                        product.setBookmarked(false);
                        // The index is looked up by id at tap time, not taken from the bind
                        // position, because earlier removals shift positions. Example: after the
                        // row at 0 is removed, a product bound at position 2 now sits at 1.
                        int index = searchInArrayList(getProductList(), product.getId());
                        productList.remove(index);
                        // notifyItemRemoved updates just that row. checkEmpty runs next, so the
                        // fragment sees the shortened list, and the database row is deleted last.
                        notifyItemRemoved(index);
                        productFragment.checkEmpty();
                        ProductCommandsDB.getCommands().deleteBookmark(product.getId());
                    } else {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                        isBookmarked = true;
                        SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:products", String.valueOf(product.getId()));
                        product.setBookmarked(true);
                        // This branch only updates the icon and storage, and the list is left as
                        // it is.
                        ProductCommandsDB.getCommands().saveBookmark(product);
                    }
                }
            });
        }
    }


}
