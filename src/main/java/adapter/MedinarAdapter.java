/*
 * Feeds a RecyclerView of medinar cards from an AsyncListDiffer. It shows each non-null item as a
 * collapsed card and, while more pages are expected, adds a loading row at the end. Callers push
 * each fetched page through submitList with the current page number and page count. The adapter
 * appends the page to its own copy of everything submitted so far, adds or removes the trailing
 * loading item, and hands the result to the differ, which diffs it in the background and notifies
 * the adapter. The isLoaderVisible flag and page fields set in submitList are what getItemViewType
 * later reads to pick the loader row.
 */
package adapter;

import DataBase.MedinarsCommandsDB;

import Helpers.ImageHelper;
import Helpers.SharedPrefsCache;
import Helpers.TextHelper;
import Helpers.Utils;

import Models.Medinar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.glide.slider.library.tricks.ViewPagerEx;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MedinarAdapter extends RecyclerView.Adapter<MedinarAdapter.ViewHolderMedinar> {

    /**
     * These are the only two values getItemViewType returns, and onCreateViewHolder inflates a
     * layout for each of them.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_COLLAPSE_NORMAL = 2;
    /**
     * Set true when submitList appends the id-0 loading item and false when it strips one;
     * getItemViewType treats the last row as the loader only while this is set.
     */
    private boolean isLoaderVisible = false;
    /**
     * Copy of the list last handed to the differ in the paginated path, loading item included;
     * each new page is appended to a fresh copy of it. A null paginated page resets it to empty,
     * and a non-paginated submit resets it to a copy of the given list.
     */
    private ArrayList<Medinar> lastSubmittedList = new ArrayList<>();
    private final Context context;
    private final OnCardViewClicked onCardViewClicked;

    //adapter pagination
    private int currentPage, pages;
    /**
     * Source of every row: getItemCount and onBindViewHolder read getCurrentList, and only
     * submitList (directly or through clear) replaces it.
     */
    public AsyncListDiffer<Medinar> differ;

    /**
     * this object is used by DiffUtil while creating two list to compare two items
     * call back
     */
    private final DiffUtil.ItemCallback<Medinar> diffUtil = new DiffUtil.ItemCallback<Medinar>() {
        // Both checks pass only when compareTo returns 0, so an item that compares non-zero to its
        // old copy is not matched as the same row and is dispatched as a removal plus an insertion
        // rather than a change.
        @Override
        public boolean areItemsTheSame(@NonNull Medinar oldItem, @NonNull Medinar newItem) {
            return oldItem.compareTo(newItem) == 0;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Medinar oldItem, @NonNull Medinar newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };


    /**
     * Passing this adapter to the differ makes it dispatch its diff results straight to this
     * adapter's notify methods.
     */
    public MedinarAdapter(Context context, OnCardViewClicked onCardViewClicked) {
        this.context = context;
        this.onCardViewClicked = onCardViewClicked;
        differ = new AsyncListDiffer<>(this, diffUtil);
    }


    /**
     * Both view types share ViewHolderMedinar, so the loading row gets the same holder class even
     * though onBindViewHolder binds only collapsed rows.
     */
    @NonNull
    @Override
    public ViewHolderMedinar onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                v = LayoutInflater.from(context).inflate(R.layout.item_pagination_loading_linear, parent, false);
                break;
            case VIEW_TYPE_COLLAPSE_NORMAL:
                v = LayoutInflater.from(context).inflate(R.layout.item_medinar_collapse, parent, false);
                break;

        }
        return new ViewHolderMedinar(v);
    }


    /**
     * Each call reads the item by position from the differ's current list, so it binds whichever
     * list the differ applied most recently.
     */
    @Override
    public void onBindViewHolder(ViewHolderMedinar holder, int position) {
        // Rows with a null item are left unbound, and the loading row is not bound either. The
        // multi-teacher label below runs after bindCollapse so that it replaces the teacher name
        // set there.
        if (differ.getCurrentList().get(position) != null) {
            if (getItemViewType(position) == VIEW_TYPE_COLLAPSE_NORMAL) {
                holder.bindCollapse(differ.getCurrentList().get(position), onCardViewClicked, position);
            }

            // courses with more than one teacher show a generic teacher label
            if (differ.getCurrentList().get(position).isCourse() && !differ.getCurrentList().get(position).isSingleTeacher())
                holder.txtTecaher.setText("چند مدرس");
        }
    }


    /**
     * The last row is the loader only when isLoaderVisible is set and there is more than one page;
     * every other case is a normal card. For example, with the loader visible, pages = 3 and 21
     * rows, position 20 is VIEW_TYPE_LOADING and position 19 is a normal card; with pages = 1,
     * position 20 would also be a normal card.
     */
    @Override
    public int getItemViewType(int position) {
        return isLoaderVisible ? position == differ.getCurrentList().size() - 1 ? isSinglePage() ? VIEW_TYPE_COLLAPSE_NORMAL : VIEW_TYPE_LOADING : VIEW_TYPE_COLLAPSE_NORMAL : VIEW_TYPE_COLLAPSE_NORMAL;
    }

    /**
     * Stores the page numbers first, because the loader decisions below read them through
     * isSinglePage, canPaginate and isLastPage. Example with 10 items a page: page 1 of 3 gives 10
     * items plus a loading item (11 rows). Page 2 of 3 drops the loading item, appends 10 and adds
     * a new one (21 rows). Page 3 of 3 drops it and appends 10 without one (30 rows, loader
     * hidden).
     */
    public void submitList(ArrayList<Medinar> wrapper, boolean isPaginatable, int currentPage, int pages) {
        this.currentPage = currentPage;
        this.pages = pages;

        boolean inputResponseIsNull = wrapper == null;
        // Both flags are false when pages is 1; showOrHideLoading is true while pages remain and
        // both strips the old loading item and adds a new one, while isRemovingLoading only strips
        // it on the final page.
        boolean showOrHideLoading = !isSinglePage() && (canPaginate());
        boolean isRemovingLoading = !isSinglePage() && isLastPage();

        if (isPaginatable) {
            if (!inputResponseIsNull) {
                // Edits go to a copy of the last submitted list, since getCurrentList keeps the old
                // one until its diff ends. Submitting a new list instance is also what makes the
                // differ compute a diff.
                ArrayList<Medinar> list = new ArrayList<>(lastSubmittedList);

                // A page whose contents equal the accumulated list, loading item included, is
                // ignored, leaving the differ, the loader flag and lastSubmittedList as they were.
                if (list.equals(wrapper))
                    return;

                if (list.size() > 0) {
                    // The trailing placeholder is removed before the new page is appended.
                    if (isRemovingLoading || showOrHideLoading) {
                        isLoaderVisible = false;
                        int lastItem = list.size() - 1;

                        Medinar listItem = list.get(lastItem);
                        if (listItem != null) {
                            // Only the last element is checked, and it is dropped only when its id
                            // is 0, the id submitList gives the loading item.
                            if (listItem.getId() == 0) {
                                Medinar loadMedinarItem = list.get(lastItem);
                                list.remove(loadMedinarItem);
                            }
                        }

                    }
                }

                list.addAll(wrapper);

                if (list.size() > 0) {
                    if (showOrHideLoading) {
                        isLoaderVisible = true;
                        // The loading item is an empty Medinar with id 0; it sits in the last
                        // position, which getItemViewType reports as the loader, and the next
                        // paginated call removes it.
                        Medinar m = new Medinar();
                        m.setId(0);
                        list.add(m);
                    }
                }

                // Stored before submitting so the next page is appended to exactly this list,
                // loading item included.
                lastSubmittedList = list;
                differ.submitList(list);

            } else {
                // AsyncListDiffer treats a null list as empty, so a null paginated page removes
                // every row.
                lastSubmittedList = new ArrayList<>();
                differ.submitList(wrapper);
            }

        } else {
            // A non-paginated list is shown as given, with no loading item, and a copy is kept so
            // a later paginated call appends to it.
            lastSubmittedList = wrapper != null ? new ArrayList<>(wrapper) : new ArrayList<>();
            differ.submitList(wrapper);
        }
    }

    /**
     * With pages = 1, submitList neither adds nor strips a loading item, and getItemViewType never
     * reports a loader.
     */
    private boolean isSinglePage() {
        return pages == 1;
    }

    private boolean canPaginate() {
        return currentPage < pages;
    }

    private boolean isLastPage() {
        return currentPage == pages;
    }

    /**
     * Empties the display through the non-paginated path with a null list, which also resets
     * lastSubmittedList, and keeps the stored page numbers.
     */
    public void clear() {
        submitList(null, false, currentPage, pages);
    }


    /**
     * Counts the differ's current list, so a trailing loading item counts as a row.
     */
    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }


    /**
     * Holds one card's views, each looked up once when the holder is created; the flags below
     * belong to the holder and carry over when it is recycled for another row.
     */
    public class ViewHolderMedinar extends RecyclerView.ViewHolder implements ViewPagerEx.OnPageChangeListener {
        private final TextView txtTitle, txtTecaher, txtStartAt, txtPrice, txtOldPrice;
        private final CardView cardView;
        private final AppCompatImageView imgBookmark, photo, imgFreeOrNot, img10MinFree, imgPaid, imgContact, imgSavedIcon;
        private final LinearLayout lyt10MinFree;
        private final SliderLayout slider;
        private final PagerIndicator indicator;
        private boolean isBookmarked = false;
        private int sessionCount;

        /**
         * findViewById returns null for an id the inflated layout lacks, which is why imgBookmark
         * is null-checked before use.
         */
        public ViewHolderMedinar(View v) {
            super(v);
            txtTitle = v.findViewById(R.id.itemMedinar_txt_title);
            txtTecaher = v.findViewById(R.id.itemMedinar_txt_teacher);
            txtStartAt = v.findViewById(R.id.itemMedinar_txt_startAt);
            cardView = v.findViewById(R.id.itemMedinar_card);
            photo = v.findViewById(R.id.itemMedinar_aImg_photo);

            txtPrice = v.findViewById(R.id.itemMedinar_txt_price);
            txtOldPrice = v.findViewById(R.id.itemMedinar_txt_oldPrice);

            lyt10MinFree = v.findViewById(R.id.itemMedinar_lyt_10min);
            imgBookmark = v.findViewById(R.id.itemMedinar_aImg_bookmark);
            imgFreeOrNot = v.findViewById(R.id.itemMedinar_aImg_freeOrNot);
            img10MinFree = v.findViewById(R.id.itemMedinar_aImg_10min);
            imgPaid = v.findViewById(R.id.itemMedinar_aImg_registered);
            imgContact = v.findViewById(R.id.itemMedinar_aImg_contact);
            imgSavedIcon = v.findViewById(R.id.itemMedinar_savedIcon);
            slider = v.findViewById(R.id.itemMedinar_gSlider);
            indicator = v.findViewById(R.id.itemMedinar_indicator);
        }

        //show expand mode of medinar items
        private void bindExpand(@NonNull Medinar item, OnCardViewClicked onCardViewClicked, int position) {

            txtTitle.setText(item.getTitle());
            txtTecaher.setText(item.getTeacher_name());

            //its a group of medinars
            if (item.isCourse()) {
                if (item.getMedinars() != null)
                    sessionCount = item.getMedinars().size();

                txtStartAt.setText(MessageFormat.format("{0} جلسه", sessionCount));
            } else {
                txtStartAt.setText(item.getDate_at());
            }

            //call the contact number of this medinar
            if (item.getContact() != null && !item.getContact().isEmpty()) {
                imgContact.setVisibility(View.VISIBLE);
                imgContact.setOnClickListener(view -> Utils.callPhoneNumber(context, item.getContact()));
            } else {
                imgContact.setVisibility(View.GONE);
            }

            String strDiscountedPrice = item.getDiscountedPrice();
            if (strDiscountedPrice != null) {
                txtOldPrice.setVisibility(View.VISIBLE);
                txtOldPrice.setText(item.getPriceString());
                txtPrice.setText(strDiscountedPrice);
                TextHelper.discountedTextView(txtOldPrice);
            } else {
                txtOldPrice.setVisibility(View.GONE);
                txtPrice.setText(item.getPriceString());
            }

            //bookmark state
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:medinars", String.valueOf(item.getId()));
            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);

                imgBookmark.setOnClickListener(view -> {
                    if (isBookmarked) {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:medinars", String.valueOf(item.getId()));
                        item.setBookmarked(false);

                        MedinarsCommandsDB.getCommands().deleteBookmark(item.getId());
                    } else {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                        isBookmarked = true;

                        SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:medinars", String.valueOf(item.getId()));
                        item.setBookmarked(true);

                        MedinarsCommandsDB.getCommands().saveBookmark(item);
                    }
                });
            }


            imgSavedIcon.setImageResource(item.getSavedIcon());

            //registered medinars
            if (App.getApp().webApiClient.registeredMedinars.contains(item.getId())) {
                txtPrice.setVisibility(View.GONE);
                txtOldPrice.setVisibility(View.GONE);
                imgPaid.setVisibility(View.VISIBLE);
                lyt10MinFree.setVisibility(View.GONE);
            } else {
                imgPaid.setVisibility(View.GONE);
                txtPrice.setVisibility(View.VISIBLE);
                if (strDiscountedPrice == null)
                    txtOldPrice.setVisibility(View.GONE);
                else
                    txtOldPrice.setVisibility(View.VISIBLE);

                //10 min free badge only for non-free pre medinars
                if (item.isFreeMedinar())
                    lyt10MinFree.setVisibility(View.GONE);
                else
                    lyt10MinFree.setVisibility(item.isPre() ? View.VISIBLE : View.GONE);

            }

            cardView.setOnClickListener(view -> onCardViewClicked.onClick(item, position));

            //show galleries in slider, otherwise a single photo
            if (item.getGalleries() != null && !item.getGalleries().isEmpty()) {
                handleSlider(item, position);
                photo.setVisibility(View.INVISIBLE);
                slider.setVisibility(View.VISIBLE);
            } else {
                photo.setVisibility(View.VISIBLE);
                slider.setVisibility(View.GONE);
                ImageHelper.getImage().loadImageGlideVideo(photo, "https://api.lecture-host.example/assets/medinars/" + item.getImage(), context);
            }
        }

        //show collapse mode of medinar items
        private void bindCollapse(@NonNull Medinar item, OnCardViewClicked onCardViewClicked, int position) {

            txtTitle.setText(item.getTitle());
            txtTecaher.setText(item.getTeacher_name());
            txtStartAt.setText(item.getDate_at());

            // A course shows its session count, taken from the size of getMedinars (0 when that
            // list is null), in place of the start date; a single medinar keeps its date.
            if (item.isCourse()) {
                sessionCount = item.getMedinars() != null ? item.getMedinars().size() : 0;
                txtStartAt.setText(MessageFormat.format("{0} جلسه", sessionCount));
            } else {
                txtStartAt.setText(item.getDate_at());
            }

            imgSavedIcon.setImageResource(item.getSavedIcon());

            //check for registered or free items
            if (App.getApp().webApiClient.registeredMedinars.contains(item.getId())) {
                imgPaid.setVisibility(View.VISIBLE);
                imgFreeOrNot.setVisibility(View.GONE);
                img10MinFree.setVisibility(View.GONE);
            } else {
                imgPaid.setVisibility(View.GONE);
                imgFreeOrNot.setVisibility(View.VISIBLE);

                if (item.isFreeMedinar())
                    imgFreeOrNot.setImageResource(R.drawable.ic_free);
                else
                    imgFreeOrNot.setImageResource(R.drawable.ic_doller);


                // The 10-minute badge shows only for a pre item that is not free; for example, a
                // free pre item gets the free icon and no badge.
                if (item.isPre() && !item.isFreeMedinar())
                    img10MinFree.setVisibility(View.VISIBLE);
                else
                    img10MinFree.setVisibility(View.GONE);

            }

            // The listener captures the item and the position from this bind, so a click reports
            // that position until the row is bound again, even if rows have shifted since.
            cardView.setOnClickListener(view -> onCardViewClicked.onClick(item, position));
            photo.setVisibility(View.VISIBLE);
            ImageHelper.getImage().loadImageGlideVideo(photo, item.getCollpasedModeImage(), context);
        }


        /**
         * Re-reads the bookmark state for this item's id under the same bookmarks key and redraws
         * only the icon; every other view keeps what the last bind set.
         */
        public void refreshItem(@NonNull Medinar item) {
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:medinars", String.valueOf(item.getId()));
            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        private void handleSlider(Medinar medinar, int position) {
            ArrayList<String> galleries = new ArrayList<>();
            if (medinar.getImage() != null && !medinar.getImage().isEmpty()) {
                galleries.add("https://api.lecture-host.example/assets/medinars/" + medinar.getImage());
                if (medinar.getGalleries() != null)
                    galleries.addAll(medinar.getGalleries());

                RequestOptions option = new RequestOptions();
                option.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_img);


                if (galleries.size() == 0) return;


                for (int i = 0; i < galleries.size(); i++) {
                    TextSliderView textSliderView = new TextSliderView(context);
                    textSliderView.image(galleries.get(i)).setRequestOption(option).setProgressBarVisible(true)
                            .setOnSliderClickListener(v -> onCardViewClicked.onClick(medinar, position));
                    //add your extra information
                    textSliderView.bundle(new Bundle());
                    textSliderView.getBundle().putString("extra", galleries.get(i));

                    slider.addSlider(textSliderView);
                }
                slider.setPresetTransformer(SliderLayout.Transformer.Default);
                indicator.setDefaultSelectedIndicatorSize(8.5f, 8.5f, PagerIndicator.Unit.DP);
                indicator.setDefaultUnselectedIndicatorSize(6, 6, PagerIndicator.Unit.DP);
                slider.setCustomIndicator(indicator);

                slider.setCustomAnimation(new DescriptionAnimation());
                slider.setDuration(4000);

                slider.addOnPageChangeListener(this);

                slider.stopCyclingWhenTouch(true);
                slider.setCurrentPosition(0, true);
                slider.stopAutoCycle();

            } else {
                slider.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Receives the tapped item and the adapter position captured when its row was bound.
     */
    public interface OnCardViewClicked {
        void onClick(Medinar medinar, int position);
    }
}
