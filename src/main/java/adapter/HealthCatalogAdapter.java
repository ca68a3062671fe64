/*
 * Shows a paged product grid through an AsyncListDiffer, with a loading row at the end while more
 * pages are expected. Append-mode submitList builds each new list from lastSubmittedList: it
 * strips a trailing placeholder, adds the page and puts a fresh placeholder back. While
 * isLoaderVisible is set, getItemViewType gives the last position the loading layout, and
 * removeLoadingLastPage later drops the placeholder. Each card shows a product and toggles its
 * bookmark in shared preferences and in the database.
 */
package adapter;

import DataBase.ProductCommandsDB;

import Helpers.ImageHelper;
import Helpers.SharedPrefsCache;

import Models.Product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class HealthCatalogAdapter extends RecyclerView.Adapter<HealthCatalogAdapter.ViewHolderHealthCatalog> {

    private final Context context;
    private final OnCardViewClicked onCardViewClicked;

    /**
     * Public so callers can read getCurrentList. Counting and binding both go through its current
     * list, which changes only after a diff finishes.
     */
    public AsyncListDiffer<Product> differ;

    @SuppressLint("NotifyDataSetChanged")
    public HealthCatalogAdapter(final Context context, final OnCardViewClicked onCardViewClicked) {
        this.context = context;
        this.onCardViewClicked = onCardViewClicked;

        // Both checks use compareTo equal to zero. Two products therefore count as the same item,
        // and as unchanged, exactly when compareTo returns 0, and such a row is never redrawn.
        DiffUtil.ItemCallback<Product> diffCallback = new DiffUtil.ItemCallback<Product>() {

            @Override
            public boolean areItemsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
                return oldItem.compareTo(newItem) == 0;
            }

            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
                return oldItem.compareTo(newItem) == 0;
            }

        };
        differ = new AsyncListDiffer<>(this, diffCallback);
    }

    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    /**
     * When true, the last position is drawn as the loading row. submitList sets it when it appends
     * a placeholder, and append mode, a replacing submitList and removeLoadingLastPage clear it.
     */
    private boolean isLoaderVisible = false;
    /**
     * Every path that submits to the differ also assigns this field, so it matches the latest
     * submission, placeholder included.
     */
    private ArrayList<Product> lastSubmittedList = new ArrayList<>();


    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public ViewHolderHealthCatalog onCreateViewHolder(@NonNull final ViewGroup parent,
                                                      final int viewType) {
        // Stays null for any type other than the two constants, and getItemViewType returns only
        // those two.
        View view = null;
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                view = LayoutInflater.from(context).inflate(R.layout.item_product_fav, parent, false);
                break;
            case VIEW_TYPE_LOADING:
                view = LayoutInflater.from(context).inflate(R.layout.item_pagination_loading_grid, parent, false);
                break;
        }

        return new ViewHolderHealthCatalog(view);
    }


    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolderHealthCatalog holder, final int position) {
        // Rows whose product or name is null are not bound. A row is bound only when it also has
        // the normal type, and the loading row has no bind step.
        if(differ.getCurrentList().get(position) != null && differ.getCurrentList().get(position).getName() != null)
            if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
                holder.bind(differ.getCurrentList().get(position), onCardViewClicked);
            }

    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Example: with isLoaderVisible set and five items, position 4 is the loading row and
        // positions 0 to 3 are normal. With it cleared, all five are normal.
        return isLoaderVisible
                ? position == differ.getCurrentList().size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL
                : VIEW_TYPE_NORMAL;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        // Goes through the replacing branch with null, which empties the differ, resets
        // lastSubmittedList and hides the loader.
        submitList(null, false);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void submitList(final ArrayList<Product> productList, final boolean addItemAtTheEnd) {
        // Append mode works on a copy of the last submitted list, since getCurrentList keeps the
        // old one until its diff ends. It stops early when the incoming page equals that list
        // element by element.
        if (addItemAtTheEnd && productList != null) {
            final ArrayList<Product> oldList = new ArrayList<>(lastSubmittedList);
            final ArrayList<Product> newList;
            // List.equals compares elements with Product.equals, so a page equal to the whole
            // previous list, placeholder included, is ignored.
            if (oldList.equals(productList)) return;
            newList = new ArrayList<>(oldList);
            /*
             * remove loading item if last item is loading, we want to add items exactly after latest item
             * not after loading
             * */
            if (oldList.size() > 0) {
                isLoaderVisible = false;
                final int lastIndex = oldList.size() - 1;
                final Product lastItem = oldList.get(lastIndex);
                // Id 0 is reserved for the placeholder. Example: old [A, B, loader] plus page [C,
                // D] gives [A, B, C, D, loader].
                if (lastItem != null && lastItem.getId() == 0) {
                    newList.remove(newList.get(lastIndex));
                }
            }

            newList.addAll(productList);
            /*
             * add loading item at the end of current list, to show a progress bar at the item view type
             * */

            if (newList.size()>0){
                isLoaderVisible = true;
                final Product product = new Product();
                product.setId(0);
                newList.add(product);
            }
            lastSubmittedList = newList;
            differ.submitList(newList);

        } else {
            // A non-append call replaces the whole list, which has no loading row.
            isLoaderVisible = false;
            // The stored copy keeps later appends from changing the caller's list, while the
            // differ receives the caller's list itself.
            lastSubmittedList = productList != null ? new ArrayList<>(productList) : new ArrayList<>();
            differ.submitList(productList);
        }
    }

    public void removeLoadingLastPage() {
        // Cleared at once, so the last row is treated as the normal type by any bind that happens
        // before the delayed removal.
        isLoaderVisible = false;
        // new Handler() binds to the calling thread's looper, so this method must be called from a
        // thread that has one.
        final Handler handler = new Handler();
        // This runs after 200 ms on the looper of the calling thread. It reads the last submitted
        // list at that moment, so a page submitted in the meantime is included.
        handler.postDelayed(() -> {
            final ArrayList<Product> products = new ArrayList<>(lastSubmittedList);
            // On an empty list, get(-1) throws, and the empty catch turns that into doing nothing.
            try {
                final Product product = products.get(products.size() - 1);

                // Only a trailing id-0 placeholder is removed. If the last item is a real product,
                // nothing is submitted.
                if (product != null && product.getId() == 0) {
                    products.remove(product);
                    lastSubmittedList = products;
                    differ.submitList(products);
                }
            } catch (final Exception ignored) {
            }
        }, 200);
    }




    public interface OnCardViewClicked {
        void onClick(final Product product);
    }

    public class ViewHolderHealthCatalog extends RecyclerView.ViewHolder {

        private final CardView productCard;
        private final ImageView productImg;
        private final TextView productTxt;
        private final TextView productTxtBrand;
        private final AppCompatImageView imgBookmark;
        /**
         * Per-holder bookmark flag, re-read from shared preferences on every bind and every
         * refreshItem, so it follows the product shown now.
         */
        private boolean isBookmarked = false;

        private ViewHolderHealthCatalog(@NonNull View itemView) {
            super(itemView);
            productCard = itemView.findViewById(R.id.itemProduct_card);
            productImg = itemView.findViewById(R.id.itemProduct_img);
            productTxt = itemView.findViewById(R.id.itemProduct_txt_name);
            productTxtBrand = itemView.findViewById(R.id.itemProduct_txt_brand);
            imgBookmark = itemView.findViewById(R.id.itemProduct_aImg_bookmark);
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private void bind(final Product product, final OnCardViewClicked onCardViewClicked) {
            final String imgLink = "https://api.catalog.example/assets/images/thumbnails/" + product.getThumbnail();
            productTxt.setText(product.getName());
            productTxtBrand.setText(product.getMbrand());
            ImageHelper.getImage().loadImageGlideProduct(productImg, imgLink, context);
            // Bookmarks are stored in shared preferences under bookmarks:products with the product
            // id as a string. The toggle and refreshItem use the same key and id form.
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark(
                    "bookmarks:products", String.valueOf(product.getId()));

            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected :
                        R.drawable .ic_bookmark_unselected );
                imgBookmark.setOnClickListener(view -> {
                    // A tap changes the icon, the flag, the preference entry, the product's
                    // bookmarked field and the database row together. The item stays in this list
                    // in both directions.
                    if (isBookmarked) {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:products",
                                String.valueOf(product.getId()));
                        product.setBookmarked(false);
                        ProductCommandsDB.getCommands().deleteBookmark(product.getId());
                    } else {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                        isBookmarked = true;
                        SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:products",
                                String.valueOf(product.getId()));
                        product.setBookmarked(true);
                        ProductCommandsDB.getCommands().saveBookmark(product);
                    }
                });
            }

            productCard.setOnClickListener(view -> onCardViewClicked.onClick(product));
        }


        /**
         * Updates only the bookmark icon from shared preferences, without rebinding the text, the
         * image or the listeners.
         */
        public void refreshItem (final Product product) {
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:products",
                    String.valueOf(product.getId()));
            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected :
                        R.drawable.ic_bookmark_unselected);
            }
        }
    }

}
