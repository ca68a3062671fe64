/*
 * Shows one product, either from the extras or after fetching it by id. onCreate registers for
 * events and sets up the views. initBundle then either fills the screen at once through initData,
 * or calls updateProduct, which shows the spinner and marks a request as pending. onContentEvent
 * settles that request: a matching product replaces the current one and goes through initData, and
 * a failure shows the error layout, whose retry button calls updateProduct again. initData also
 * wires the share and bookmark buttons, whose bookmark state is kept in isBookmarked, the shared
 * preferences and the product database.
 */
package activities;

import DataBase.ProductCommandsDB;

import Events.ContentEvent;

import Helpers.AnalyticsHelper;
import Helpers.NetworkingHelper;
import Helpers.ShareHelper;
import Helpers.SharedPrefsCache;
import Helpers.ToastHelper;

import Models.Product;

import adapter.GeneralSpecAdapter;
import adapter.ProductDetailViewPagerAdapter;
import adapter.SpecialSpecAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.ActivityProductDetailBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows one care product of the health catalog: gallery, brand, name, price, general and special
 * specs and the description tabs. Like the other detail screens it takes a complete Product from
 * the extras or fetches it by id, and the fetched product arrives through onContentEvent.
 */
public class ProductDetailActivity extends ActivityEnhanced {
    /**
     * Written and read on the screen's own views only after setContentView in onCreate.
     */
    private ActivityProductDetailBinding binding;
    private Product product;
    /**
     * Mirrors the saved bookmark for the shown product and decides which way the next bookmark tap
     * goes.
     */
    private boolean isBookmarked = false;
    /**
     * True only from updateProduct until the next success or failure event. This is the only way a
     * failure event, which has no type, is claimed by this screen.
     */
    private boolean isRequestPending = false;
    private AppCompatImageView imgBookmark;
    private AppCompatImageView imgShare;
    /**
     * Error layout shown after a failed fetch; its retry button runs updateProduct.
     */
    private LinearLayout lytError;
    private TextView txtError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding covers the product views, while the action bar and error views below are looked
        // up with findViewById.
        binding = ActivityProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before initBundle can start a fetch.
        EventBus.getDefault().register(this);
        // Must run before initBundle, because updateProduct uses lytError and the spinner, and
        // initData uses imgShare and imgBookmark.
        initViews();
        initBundle();
        // After finish() in initBundle the product stays null, so the section fields are left
        // unset.
        if (product == null)
            return;
        section_id = product.getId();
        section = "Product";
    }

    /**
     * "api_detail_bundle": the Product holds only an id and is fetched. "serializable_detail_bundle":
     * it is shown as passed. Missing or empty extras close the screen.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            // Both flags read the product from the same key; in the api case only its id is used
            // until the fetched product replaces it. With neither flag set, the screen is left
            // unfilled.
            product = (Product) bundle.getSerializable("product_bundle");
            if (bundle.getBoolean("api_detail_bundle")) {
                updateProduct();
            } else if (bundle.getBoolean("serializable_detail_bundle")) {
                initData();
            }
        } else {
            finish();
        }
    }

    private void initViews() {
        unlockSlide();
        findViewById(R.id.action_aImg_back).setOnClickListener(v -> finish());
        imgBookmark = findViewById(R.id.action_aImg_bookmark);
        imgShare = findViewById(R.id.action_aImg_share);
        findViewById(R.id.action_aImg_report).setOnClickListener(v -> showReportDialog());
        lytError = findViewById(R.id.errorConnection_lyt);
        txtError = findViewById(R.id.errorConnection_txt);
        // Retry goes through updateProduct, which hides the error layout again before asking the
        // server.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(v -> updateProduct());
        // Layout managers are set up front so the adapters attached later in initData can lay out
        // at once.
        binding.generalRvSpec.setLayoutManager(new LinearLayoutManager(this));
        binding.specialRvSpec.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Hides content and error and shows the spinner until onContentEvent answers. The flag is set
     * before the request so that a failure arriving for this call is recognised.
     */
    private void updateProduct() {
        binding.scrollView.setVisibility(View.GONE);
        lytError.setVisibility(View.GONE);
        binding.spinkit.setVisibility(View.VISIBLE);
        isRequestPending = true;
        // Asynchronous: the result comes back only as a ContentEvent, never as a return value.
        App.getApp().webApiClient.content("product", product.getId());
    }

    @Subscribe
    public void onContentEvent(ContentEvent event) {
        // Successful events of other types are ignored. A matching product is applied even when no
        // request is pending, so it also refreshes a screen that was filled from the extras.
        if (event.isLoaded()) {
            if (event.getType().equals("product")) {
                Product product = (Product) event.getObject();
                // Each product screen receives every product event, so keep to this one's id.
                if (product.getId() != this.product.getId())
                    return;
                this.product = product;
                isRequestPending = false;
                binding.spinkit.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);
                initData();
            }
        } else if (isRequestPending) {
            // A failed event carries no type, so only this screen's own pending request shows it.
            isRequestPending = false;
            binding.spinkit.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.GONE);
            lytError.setVisibility(View.VISIBLE);
            // Uses the server message when the device is online and the connection message
            // otherwise.
            txtError.setText(getString(NetworkingHelper.getNetworking().isOnline() ? R.string.error_server : R.string.error_connection));
            ToastHelper.getToast().toastError(event.getMessage(), true);
        }
    }

    /**
     * Fills the screen from the current product; sections without data are hidden.
     */
    private void initData() {
        // Logged each time the screen is filled, including after a successful retry.
        AnalyticsHelper.SelectContentEvent(String.valueOf(product.getId()), product.getName(), "product");
        binding.productDetailTxtName.setText(product.getName());
        binding.productDetailTxtBrand.setText(product.getMbrand());
        // A null or empty price hides the field instead of showing a blank line.
        if (product.getPrice() != null && !product.getPrice().isEmpty()) {
            binding.productDetailTxtPrice.setText(product.getPrice());
        } else {
            binding.productDetailTxtPrice.setVisibility(View.GONE);
        }
        initSlider();
        if (product.getGeneral() != null && !product.getGeneral().isEmpty()) {
            binding.generalRvSpec.setAdapter(new GeneralSpecAdapter(this, product.getGeneral()));
        } else {
            binding.generalRvSpec.setVisibility(View.GONE);
        }
        if (product.getSpecial() != null && !product.getSpecial().isEmpty()) {
            binding.specialRvSpec.setAdapter(new SpecialSpecAdapter(this, product.getSpecial()));
        } else {
            binding.specialRvSpec.setVisibility(View.GONE);
        }
        if (product.getInfos() != null && !product.getInfos().isEmpty()) {
            // Tabs are attached after the pager has its adapter, so one tab is built per info
            // page.
            binding.productDetailVpInfo.setAdapter(new ProductDetailViewPagerAdapter(getSupportFragmentManager(), product.getInfos()));
            binding.favoritesTabLyt.setupWithViewPager(binding.productDetailVpInfo);
        } else {
            binding.favoritesTabLyt.setVisibility(View.GONE);
            binding.productDetailVpInfo.setVisibility(View.GONE);
        }
        // Only set once data is shown, so a tap on share before the product loads does nothing.
        imgShare.setOnClickListener(v -> {
            AnalyticsHelper.ShareEvent(String.valueOf(product.getId()), product.getName(), "product");
            // The path "care/<id>" is the link type that opens this screen.
            ShareHelper.getShare().shareString(this, product.getMbrand() + "\n" + product.getName(), "care/" + product.getId());
        });
        // Read under the same key and string id that the bookmark toggle below writes.
        isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:products", String.valueOf(product.getId()));
        imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
        // Icon, flag, preferences (which also sync the favourites), model and database change together.
        imgBookmark.setOnClickListener(v -> {
            if (isBookmarked) {
                imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                isBookmarked = false;
                SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:products", String.valueOf(product.getId()));
                product.setBookmarked(false);
                // Removal needs only the id, while saving stores the whole product.
                ProductCommandsDB.getCommands().deleteBookmark(product.getId());
            } else {
                imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                isBookmarked = true;
                SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:products", String.valueOf(product.getId()));
                product.setBookmarked(true);
                ProductCommandsDB.getCommands().saveBookmark(product);
            }
        });
    }

    /**
     * The photo comes first, then the gallery; a tap opens the images in SliderImageActivity. With
     * no image at all the slider is hidden.
     */
    private void initSlider() {
        ArrayList<String> urls = new ArrayList<>();
        if (product.getPhoto() != null && !product.getPhoto().isEmpty())
            urls.add("https://api.catalog.example/assets/images/products/" + product.getPhoto());
        if (product.getGalleries() != null)
            for (String photo : product.getGalleries())
                urls.add("https://api.catalog.example/assets/images/galleries/" + photo);
        // With neither a photo nor a gallery image, the slider and its indicator are hidden and
        // nothing is added.
        if (urls.isEmpty()) {
            binding.productDetailGSlider.setVisibility(View.GONE);
            binding.productDetailIndicator.setVisibility(View.GONE);
            return;
        }
        // One options object shared by every slide: center crop, full disk caching and a
        // placeholder while loading.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_img);
        for (int i = 0; i < urls.size(); i++) {
            // Each slide keeps its own index. With a photo and two gallery images, tapping the
            // last slide opens the viewer at position 2 of the same three URLs.
            int position = i;
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .image(urls.get(i))
                    .setRequestOption(requestOptions)
                    .setProgressBarVisible(true)
                    .setOnSliderClickListener(slider -> {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("SliderImageActivityUrls", urls);
                        bundle.putInt("SliderImageActivityPosition", position);
                        runActivity(SliderImageActivity.class, bundle);
                    });
            binding.productDetailGSlider.addSlider(textSliderView);
        }
        binding.productDetailGSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        binding.productDetailGSlider.setCustomIndicator(binding.productDetailIndicator);
        // Auto cycling is stopped, so slides change only when the user swipes.
        binding.productDetailGSlider.stopAutoCycle();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate, so no event reaches this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
