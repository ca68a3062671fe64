/*
 * Hosts the shop section. A bottom navigation bar switches among five tab fragments (home, guide,
 * inquiry, cart, profile), and detail screens open on top of them with back stack entries. Each
 * tab is added once into the shared container and later hidden and shown again. Activity-scoped
 * view models for cart, inquiry, wallet and payment status drive badge counts, programmatic tab
 * switches and a payment success screen. An intent extra is dispatched by its prefix after a
 * delay. EventBus events trigger payment checks, wallet dialog updates and scroll-to-top requests.
 */
package com.pelvatro.app.features.feature_shop.presentation;

import CustomController.SnackbarUtil;

import Events.PaymentDeepEvent;
import Events.Shop.NestedGotoTopEvent;
import Events.WalletEvent;

import Helpers.AnalyticsHelper;
import Helpers.BottomNavBadgeUtil;
import Helpers.DisplayUtils;

import Models.MessageSlider;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.features.core.presentation.utils.FragmentUtils;
import com.pelvatro.app.features.feature_shop.feature_cart.presentation.CartViewModel;
import com.pelvatro.app.features.feature_shop.feature_cart.presentation.ShopCartFragment;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutFragment;
import com.pelvatro.app.features.feature_shop.feature_guide.presentation.ShopGuideFragment;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.InquiryViewModel;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.ShopInquiryFragment;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.detail.InquiryDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.StatusPayViewModel;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.SuccessPayFragment;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.detail.OrderDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.home.ShopHomeFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.SearchResultFragment;
import com.pelvatro.app.features.feature_shop.feature_profile.presentation.ShopProfileFragment;
import com.pelvatro.app.features.feature_shop.feature_wallet.presentation.WalletDialog;
import com.pelvatro.app.features.feature_shop.feature_wallet.presentation.WalletViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import repo.remote.event.Status;

/**
 * Hilt entry point whose declared base is ActivityEnhanced; inherited members used here, such as
 * lockSlide, section and section_id, come from that superclass chain.
 */
@AndroidEntryPoint(com.pelvatro.app.ActivityEnhanced.class)
public class ShopActivity extends Hilt_ShopActivity {
    /**
     * Each tab field stays null until its tab is first opened; once set, it is reused and the
     * fragment stays added to shop_fragment_container.
     */
    private ShopCartFragment cartFragment;
    private ShopInquiryFragment inquiryFragment;
    private ShopHomeFragment homeFragment;
    private ShopGuideFragment guideFragment;
    public ShopProductDetailFragment productDetailFrg;
    public SearchResultFragment searchResultFrg;
    private ShopProfileFragment profileFragment;
    private BottomNavigationView bottomNavigation;
    /**
     * Last tab opened, set only by the open*Fragment methods; onBackPressed uses it to choose
     * between scrolling home to the top and returning to home.
     */
    private Fragment currentFragment;
    private boolean homeIsScrolled = true;
    private Guideline guidelineH;
    /**
     * Created in handleObserver; showNav and hideNav are no-ops while it is still null.
     */
    private MutableLiveData<NavVisibility> navVisibilityLiveData;
    private InquiryViewModel inquiryViewModel;
    /**
     * Read only when the guide fragment is first created, so a later change does not reach an
     * existing guide tab.
     */
    public String guideUrl = "";

    /**
     * Scratch list refilled on every back press.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private CartViewModel cartViewModel;
    private StatusPayViewModel statusPayViewModel;

    private WalletDialog walletDialog;
    private WalletViewModel walletViewModel;
    /**
     * Pending delayed intent handler. It sets this field back to null when it runs, so onResume
     * cannot post it a second time.
     */
    private Runnable appLinkRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        lockSlide();
        // Required for the @Subscribe handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);

        AnalyticsHelper.SelectContentEvent("", "", "shop");
        // initViews must run first because openHomeFragment, handleBottomNavigation and observe
        // all use views it looks up. observe must run before handleAppLink, whose runnable calls
        // statusPayViewModel.
        initViews();
        openHomeFragment();
        handleBottomNavigation();

        section = "shop_product";

        observe();

        handleAppLink();
    }



    /**
     * Writes the inherited section_id field.
     */
    public void setSectionId(int newId) {
        section_id = newId;
    }

    public void showReport() {
        showReportDialog();
    }

    public void showMessageSlider(ArrayList<MessageSlider> messageSlider) {
        showMessageSliderDialog(messageSlider);
    }

    private void observe() {
        // ViewModelProvider(this) scopes these instances to the activity, so any fragment that
        // requests them with the activity as owner gets the same objects.
        cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
        inquiryViewModel = new ViewModelProvider(this).get(InquiryViewModel.class);
        walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        statusPayViewModel = new ViewModelProvider(this).get(StatusPayViewModel.class);

        // First fetch; onResume refetches only on later resumes, guarded by isFirst.
        cartViewModel.fetchData();
        inquiryViewModel.fetchData();

        cartViewModel.getCartLiveDate().observe(this, event -> {
            // Badges change only on SUCCESS, so a failed fetch leaves the previous badge shown.
            if (event.getStatus() == Status.SUCCESS) {
                BottomNavBadgeUtil
                        .with(bottomNavigation)
                        .displayIn(R.id.shopCartFragment)
                        .setBadge(cartViewModel.getCartBadge());
            }
        });

        inquiryViewModel.getInquiryLiveDate().observe(this, event -> {
            if (event.getStatus() == Status.SUCCESS) {
                BottomNavBadgeUtil
                        .with(bottomNavigation)
                        .displayIn(R.id.shopInquiryFragment)
                        .setBadge(inquiryViewModel.getInquiryBadge());
            }
        });

        cartViewModel.getOpenCartLive().observe(this, open -> {
            if (open){
                openCartFragment();
                // Keeps the highlighted tab in sync with the fragment just shown.
                bottomNavigation.setSelectedItemId(R.id.shopCartFragment);
            }
        });

        inquiryViewModel.getOpenInquiryLive().observe(this, open -> {
            if (open){
                openInquiryFragment();
                bottomNavigation.setSelectedItemId(R.id.shopInquiryFragment);
            }
        });

        statusPayViewModel.getCheckOrderLive().observe(this, event -> {
            // A check result delivered while the activity is started but not resumed is skipped
            // and not shown later.
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                switch (event.getStatus()){
                    case SUCCESS:
                        // A SUCCESS status can still carry an error; in that case only a snackbar
                        // appears and no navigation happens.
                        if (statusPayViewModel.hasError()){
                            SnackbarUtil.get().make(statusPayViewModel.getError(), this);
                        }else{
                            // The wallet amount is updated only when both parts are valid, e.g.
                            // balance 3000 plus credit 2000 gives 5000.
                            if (statusPayViewModel.currentBalanceIsValid() && statusPayViewModel.currentCreditIsValid()){
                                walletViewModel.setAmount(statusPayViewModel.getCurrentBalanceInt() + statusPayViewModel.getCurrentCreditInt());
                            }
                            FragmentUtils.popAllFragmentsWithException(getSupportFragmentManager(), SuccessPayFragment.class);

                            SuccessPayFragment newFrg = SuccessPayFragment.newInstance();
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            // The tag Success_Pay_Fragment is what both navigation listeners
                            // search for to pop this screen when a tab is tapped.
                            fragmentTransaction.add(R.id.shop_fragment_container, newFrg, "Success_Pay_Fragment");
                            fragmentTransaction.addToBackStack("Success_Pay_Fragment");
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            fragmentTransaction.commit();
                        }
                        break;
                    case FAILURE:
                    // Any other status is ignored.
                    case NETWORK_ERROR:
                        SnackbarUtil.get().make(event.getMessage(), this);
                        break;
                }
            }
        });
    }


    private void handleAppLink() {
        // The extra is handled only after a 1000 ms delay. onPause cancels it and onResume posts
        // it again, so it runs only once the activity has stayed resumed that long.
        Bundle bun = getIntent().getExtras();
        // With no extras or empty extras, nothing is posted and appLinkRunnable stays null.
        if (bun != null && !bun.isEmpty()) {

            String outSide = bun.getString("id-product- detail-bundle");


            appLinkRunnable = () -> {
                appLinkRunnable = null;

                // A null id or an unmatched prefix makes the runnable do nothing.
                if (outSide != null) {
                    if (outSide.startsWith("MP-")){
                        ShopProductDetailFragment newFrg = ShopProductDetailFragment.newInstance(outSide);
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.shop_fragment_container, newFrg, "Product_Detail_Fragment");
                        fragmentTransaction.addToBackStack("Product_Detail_Fragment");
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.commit();
                    } else if (outSide.startsWith("MC-")) {
                        OrderDetailFragment newFrg = OrderDetailFragment.newInstance(outSide);
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.shop_fragment_container, newFrg, "Order_Detail_Fragment");
                        fragmentTransaction.addToBackStack("Order_Detail_Fragment");
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.commit();
                    } else if (outSide.startsWith("W-a")) {
                        // The whole id, prefix included, is appended to the base path.
                        WebViewBottomSheet sheet = WebViewBottomSheet.newInstance("https://app-host.example/sshop/" + outSide, true, true);
                        sheet.show(getSupportFragmentManager(), null);
                    } else if (outSide.startsWith("W-")) {
                        WebViewBottomSheet sheet = WebViewBottomSheet.newInstance("https://app-host.example/sshop/" + outSide, true, false);
                        sheet.show(getSupportFragmentManager(), null);
                    } else if (outSide.startsWith("MI-")) {
                        InquiryDetailFragment newFrg = InquiryDetailFragment.newInstance(outSide);
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.shop_fragment_container, newFrg, "Inquiry_Detail_Fragment");
                        fragmentTransaction.addToBackStack("Inquiry_Detail_Fragment");
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.commit();
                    } else if (outSide.startsWith("P-")) {
                        // replace removes every "P-" in the id, e.g. "P-123" becomes "123". The
                        // check result reaches the check-order observer in observe.
                        String key = outSide.replace("P-", "");
                        statusPayViewModel.checkOrder(null, key);
                    }
                }

            };
            App.getApp().HANDLER.postDelayed(appLinkRunnable, 1000);
        }
    }

    @Subscribe
    public void onPaymentDeepEvent(PaymentDeepEvent e) {
        try {
            List<Fragment> all = getSupportFragmentManager().getFragments();
            for (Fragment fragment : all) {
                if (fragment instanceof CheckoutFragment) {
                    return;
                }
            }
            String hash = e.getHash();
            statusPayViewModel.checkOrder(null, hash);
        }catch (Exception ignored){

        }
    }

    private void handleBottomNavigation() {

        // Any open payment success screen is popped before switching tabs. Returning true lets the
        // tapped item become selected.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {

            Fragment success_fragment = FragmentUtils.getFragmentByTag(getSupportFragmentManager(), "Success_Pay_Fragment");
            if (success_fragment instanceof SuccessPayFragment){
                FragmentUtils.popAllSameFragment(getSupportFragmentManager(), SuccessPayFragment.class, "Success_Pay_Fragment");
            }

            switch (item.getItemId()) {
                case R.id.shopGuideFragment:
                    openGuideFragment();
                    break;
                case R.id.shopInquiryFragment:
                    openInquiryFragment();
                    break;
                case R.id.shopCartFragment:
                    openCartFragment();
                    break;
                case R.id.shopProfileFragment:
                    openProfileFragment();
                    break;
                default:
                    openHomeFragment();
                    break;
            }

            return true;
        });

        // Called after the selected listener is set and before the reselected listener is set, so
        // this initial selection cannot post a scroll-to-top event.
        bottomNavigation.setSelectedItemId(R.id.shopHomeFragment);
        bottomNavigation.setOnNavigationItemReselectedListener(item -> {

            Fragment success_fragment = FragmentUtils.getFragmentByTag(getSupportFragmentManager(), "Success_Pay_Fragment");
            if (success_fragment instanceof SuccessPayFragment){
                FragmentUtils.popAllSameFragment(getSupportFragmentManager(), SuccessPayFragment.class, "Success_Pay_Fragment");
            }

            // Re-tapping cart, home or inquiry posts the same NestedGotoTopEvent once that tab
            // exists; guide and profile do nothing.
            switch (item.getItemId()) {
                case R.id.shopCartFragment:
                    if (cartFragment != null) {
                        EventBus.getDefault().post(new NestedGotoTopEvent());
                    }
                    break;
                case R.id.shopHomeFragment:
                    if (homeFragment != null) {
                        EventBus.getDefault().post(new NestedGotoTopEvent());
                    }
                    break;
                case R.id.shopInquiryFragment:
                    if (inquiryFragment != null) {
                        EventBus.getDefault().post(new NestedGotoTopEvent());
                    }
                    break;
            }
        });

    }

    /**
     * The first call adds the fragment into the container without a back stack entry. Later calls
     * hide all fragments through FragmentUtils and show the cached one.
     */
    private void openGuideFragment() {
        if (guideFragment == null) {
            guideFragment = ShopGuideFragment.newInstance(guideUrl);
            getSupportFragmentManager().beginTransaction().add(R.id.shop_fragment_container, guideFragment).commit();
        } else {
            FragmentUtils.hideAllFragments(getSupportFragmentManager());
            getSupportFragmentManager().beginTransaction().show(guideFragment).commit();
        }
        currentFragment = guideFragment;
    }

    private void openProfileFragment() {
        if (profileFragment == null) {
            profileFragment = ShopProfileFragment.newInstance();
            // Only the profile tab gets a tag here.
            getSupportFragmentManager().beginTransaction().add(R.id.shop_fragment_container, profileFragment, "Profile_Fragment").commit();
        } else {
            FragmentUtils.hideAllFragments(getSupportFragmentManager());
            getSupportFragmentManager().beginTransaction().show(profileFragment).commit();
        }
        currentFragment = profileFragment;
    }


    /**
     * Same create-or-show pattern as openGuideFragment.
     */
    private void openInquiryFragment() {
        if (inquiryFragment == null) {
            inquiryFragment = ShopInquiryFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.shop_fragment_container, inquiryFragment).commit();
        } else {
            FragmentUtils.hideAllFragments(getSupportFragmentManager());
            getSupportFragmentManager().beginTransaction().show(inquiryFragment).commit();
        }
        currentFragment = inquiryFragment;
    }

    /**
     * Same create-or-show pattern; also reached from the cart view model's open request.
     */
    private void openCartFragment() {
        if (cartFragment == null) {
            cartFragment = ShopCartFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.shop_fragment_container, cartFragment).commit();
        } else {
            FragmentUtils.hideAllFragments(getSupportFragmentManager());
            getSupportFragmentManager().beginTransaction().show(cartFragment).commit();
        }
        currentFragment = cartFragment;
    }


    /**
     * Called from onCreate, so homeFragment exists for the rest of the activity's life.
     */
    private void openHomeFragment() {
        if (homeFragment == null) {
            homeFragment = ShopHomeFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.shop_fragment_container, homeFragment).commit();
        } else {
            FragmentUtils.hideAllFragments(getSupportFragmentManager());
            getSupportFragmentManager().beginTransaction().show(homeFragment).commit();
        }
        currentFragment = homeFragment;
    }



    private void initViews() {
        lockSlide();
        bottomNavigation = findViewById(R.id.shop_bottomNav);
        guidelineH = findViewById(R.id.guideLineH);
        // Needs bottomNavigation and guidelineH looked up first.
        handleObserver();
    }

    @Override
    public void onBackPressed() {
        // Back press is resolved in order: search results, then any tagged stacked screen, then
        // home scroll-to-top, then any other tab returns to home.
        Fragment productDetailFrg = getSupportFragmentManager().findFragmentByTag("Product_Detail_Fragment");
        Fragment personalInfoFrg = getSupportFragmentManager().findFragmentByTag("Personal_Info_Fragment");
        Fragment accountInfoFrg = getSupportFragmentManager().findFragmentByTag("Account_Info_Fragment");
        Fragment addressFrg = getSupportFragmentManager().findFragmentByTag("Address_Fragment");
        Fragment orderFrg = getSupportFragmentManager().findFragmentByTag("Order_Fragment");
        Fragment searchShopFrg = getSupportFragmentManager().findFragmentByTag("Search_Shop_Fragment");
        Fragment searchResultFrg = getSupportFragmentManager().findFragmentByTag("Search_Result_Fragment");
        Fragment checkoutFrg = getSupportFragmentManager().findFragmentByTag("Checkout_Fragment");
        Fragment wishListFrg = getSupportFragmentManager().findFragmentByTag("WishList_Fragment");
        Fragment inquiryFrg = getSupportFragmentManager().findFragmentByTag("Inquiry_Fragment");
        Fragment inquiryDetailFrg = getSupportFragmentManager().findFragmentByTag("Inquiry_Detail_Fragment");

        // Search results are tested separately below, not through this list.
        fragmentList.clear();
        fragmentList.add(productDetailFrg);
        fragmentList.add(personalInfoFrg);
        fragmentList.add(accountInfoFrg);
        fragmentList.add(addressFrg);
        fragmentList.add(orderFrg);
        fragmentList.add(searchShopFrg);
        fragmentList.add(checkoutFrg);
        fragmentList.add(wishListFrg);
        fragmentList.add(inquiryFrg);
        fragmentList.add(inquiryDetailFrg);

        // If a product detail screen is on top of the back stack, search results do not get the
        // press. It then falls through to the list check, which finds the product detail and pops
        // it.
        if (searchResultFrg instanceof SearchResultFragment && searchResultFrg.isAdded() && !(FragmentUtils.getLastFragmentBackStack(getSupportFragmentManager()) instanceof ShopProductDetailFragment)) {
            SearchResultFragment frg = (SearchResultFragment) searchResultFrg;
            if (frg.isBackPressNeedToBeHandled()) {
                frg.handleBackPressed();
            } else {
                super.onBackPressed();
            }
        } else if (anyChildFragmentShown(fragmentList)) {
            super.onBackPressed();
        } else {
            if (currentFragment instanceof ShopHomeFragment) {
                // If home can still scroll up, a first back press scrolls it to the top; a press
                // when already at the top leaves through super.
                if (homeFragment != null && homeFragment.nested.canScrollVertically(-1)) {
                    EventBus.getDefault().post(new NestedGotoTopEvent());
                    homeIsScrolled = false;
                } else {
                    super.onBackPressed();
                }
            } else {
                // On any other tab, back returns to home instead of leaving. openHomeFragment's
                // hide-all path also hides the inquiry tab.
                if (cartFragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(cartFragment).commit();
                }
                if (profileFragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(profileFragment).commit();
                }
                if (guideFragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(guideFragment).commit();
                }
                openHomeFragment();
                bottomNavigation.setSelectedItemId(R.id.shopHomeFragment);
            }
        }
    }

    /**
     * Returns false for a null or empty list; null entries are skipped and the first added
     * fragment returns true.
     */
    private boolean anyChildFragmentShown(List<Fragment> fragmentList) {

        if (fragmentList == null) {
            return false;
        }

        for (Fragment fragment : fragmentList) {
            if (fragment != null && fragment.isAdded()) {
                return true;
            }
        }

        return false;
    }

    public enum NavVisibility {SHOW, HIDE}

    private void handleObserver() {

        // Created before the null check, so showNav and hideNav still store values even if no
        // observer gets attached.
        navVisibilityLiveData = new MutableLiveData<>();
        if (bottomNavigation == null) return;

        navVisibilityLiveData.observe(this, navVisibility -> {

            switch (navVisibility) {

                case HIDE:
                    bottomNavigation.setVisibility(View.GONE);
                    // End 0 lets the layout tied to this guideline use the space the bar leaves.
                    guidelineH.setGuidelineEnd(0);
                    break;

                case SHOW:
                    bottomNavigation.setVisibility(View.VISIBLE);
                    // Restores 60 dp, converted to pixels, for the visible bar.
                    guidelineH.setGuidelineEnd((int) DisplayUtils.getDisplay().dpToPx(this, 60));
                    break;
            }
        });
    }

    public void showNav() {
        if (navVisibilityLiveData == null) return;
        // setValue must be called on the main thread.
        navVisibilityLiveData.setValue(NavVisibility.SHOW);
    }

    public void hideNav() {
        if (navVisibilityLiveData == null) return;
        navVisibilityLiveData.setValue(NavVisibility.HIDE);
    }


    /**
     * Skips refetching on the first resume because observe already fetched in onCreate.
     */
    private boolean isFirst = true;
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst){
            cartViewModel.fetchData();
            inquiryViewModel.fetchData();
        }
        isFirst = false;
        // Removing before reposting restarts the full 1000 ms delay after each resume.
        if (appLinkRunnable != null) {
            App.getApp().HANDLER.removeCallbacks(appLinkRunnable);
            App.getApp().HANDLER.postDelayed(appLinkRunnable, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (appLinkRunnable != null) {
            // Cancels the pending app link while paused; the field stays set so onResume can post
            // it again.
            App.getApp().HANDLER.removeCallbacks(appLinkRunnable);
        }
    }

    /**
     * Shows the dialog in a loading state right away; onWalletEvent later fills it in or dismisses
     * it.
     */
    public void callWallet(){
        App.getApp().webApiClient.wallet("shop");

        walletDialog = new WalletDialog(this);
        walletDialog.setLoading(true);
        walletDialog.show();
    }

    @Subscribe
    public void onWalletEvent(WalletEvent e) {
        try {
            if (!e.isLoaded()) {
                if (walletDialog != null) {
                    walletDialog.setLoading(true);
                }
            } else {
                if (e.isSuccess()) {
                    if (walletDialog != null) {
                        walletDialog.setWallet(e.getWallet());
                        if (e.getWallet() != null && e.getWallet().getShop() != null && e.getWallet().getCash() != null){
                            int amount = e.getWallet().getShop() + e.getWallet().getCash();
                            walletViewModel.setAmount(amount);
                        }
                    }
                } else {
                    if (walletDialog != null) {
                        walletDialog.setWallet(null);
                        walletDialog.dismiss();
                    }
                    // A fixed fallback text is used when the event has no message.
                    String msg = e.getMessage() != null
                            ? e.getMessage()
                            : "خطا در دریافت اطلاعات!";
                    SnackbarUtil.get().make(msg, this, null);
                }
            }
        }catch (Exception exception){
            if (walletDialog != null) {
                walletDialog.setWallet(null);
                walletDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
