/*
 * Shows one medinar's details and drives registration, viewing and preview from its status. The
 * intent extras choose the entry path. A serialized item goes straight to callLocal. Otherwise
 * callApi asks the web client for content, and onContentEvent either finishes, redirects a
 * top-level item to CourseDetailActivity, or fills the screen through callLocal. Button presses
 * only set a pressed flag and call updateStatus; the action itself runs later in handleViews, once
 * onMedinarDetailEvent has stored the registration, preview and dialog fields for the matching id.
 * The activity joins EventBus in onCreate and leaves in onDestroy, and the guide tours are chained
 * callbacks that record the steps seen in shared preferences.
 */
package activities;

import CustomController.SquareImageView;

import DataBase.MedinarsCommandsDB;

import Dialog.MedinarRegisterDialog;
import Dialog.PollMedinarDialog;
import Dialog.RegLoadingDialog;
import Dialog.TeacherDialog;

import Events.ContentEvent;
import Events.MedinarChangeListEvent;
import Events.MedinarDetailEvent;
import Events.MedinarLastTimeEvent;
import Events.MedinarRegResultEvent;
import Events.MedinarRegisterEvent;
import Events.PaymentDeepEvent;
import Events.PollMedinarEvent;

import Helpers.AnalyticsHelper;
import Helpers.GuideHelper;
import Helpers.ImageHelper;
import Helpers.KeyboardInputHelper;
import Helpers.NetworkingHelper;
import Helpers.ShareHelper;
import Helpers.SharedPrefsCache;
import Helpers.TextHelper;
import Helpers.ToastHelper;

import Models.Medinar;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import controllers.nonUiController.OpenGatewayController;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.seifhadjhassen.recyclerviewpager.PagerModel;
import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.evtario.shadowlib.ShadowLayout;

/**
 * Extends ActivityEnhanced, whose section_id, section, runActivity, lockSlide and showReportDialog
 * are used here; the section fields are set once the medinar is known.
 */
public class MedinarDetailActivity extends ActivityEnhanced {

    //region Views
    private TextView txtTitle;
    /**
     * Heading for the description; it is hidden together with txtDesc when the description is null
     * or empty.
     */
    private TextView txtTdesc;
    private TextView txtTeacher;
    private TextView txtDate;
    private TextView txtPrice;
    private TextView txtDesc;
    private TextView txtStatus;
    private TextView txtOldPrice;
    private TextView txtConnectinError;
    private TextView txtError;
    private TextView txtDuration;
    private TextView txtSuccessReg;
    private TextView txtErrorReg;
    private SquareImageView imgMedinar;
    private AppCompatImageView imgShare;
    private AppCompatImageView imgHelp;
    private AppCompatImageView imgBookmark;
    private AppCompatImageView imgSavedIcon;
    /**
     * Image pager shown instead of imgMedinar and cardBg when the medinar has gallery images.
     */
    private RecyclerViewPager slider;
    private ConstraintLayout lytContent;
    private MaterialButton btnRetry;
    private MaterialButton btnReg;
    private MaterialButton btnShow;
    private MaterialButton btnShare;
    private MaterialButton btnFree;
    private CircleImageView teacherPhoto;
    private LinearLayout lytError;
    private LinearLayout lytSuccess;
    private LinearLayout lytTeacher;
    private LinearLayout lytConnectionError;
    private NestedScrollView nested;
    private CardView cardBg;
    /**
     * Slider source list: the main image URL first, then the gallery URLs. The whole list goes to
     * SliderImageActivity together with the tapped index.
     */
    private List<String> imgUrls;
    /**
     * Small progress shown while a status check from updateStatus is pending; onMedinarDetailEvent
     * hides it.
     */
    private SpinKitView spinkit;
    /**
     * Full-content loader, visible while callApi waits for the content result.
     */
    private SpinKitView spinContent;
    /**
     * Horizontal guideline that handleScrolling animates to 1 on the first scroll.
     */
    private Guideline guidelineH;
    private ShadowLayout shadowLayout;

    /**
     * A new instance is created on each doRegister call; onMedinarRegisterEvent dismisses the most
     * recent one.
     */
    private MedinarRegisterDialog regDialog;
    /**
     * Set only in onMedinarLastTimeEvent when the poll is shown; onPollMedinarEvent drives it
     * afterwards.
     */
    private PollMedinarDialog pollDialog;
    /**
     * Loading dialog shown while a registration request is in flight; it is dismissed in
     * onMedinarRegisterEvent.
     */
    private RegLoadingDialog dialog;
    //endregion

    //region Values

    private static final int REQUEST_CODE_REG_MEDINAR = 1001;

    /**
     * Non-empty text blocks doShow, which then toasts this text instead of opening the player.
     * handleViews resets it to empty, then sets it for registered PRESTART, SCHEDULED and ENDED,
     * unregistered SAVED, and CANCELED.
     */
    private String status = "";
    /**
     * Toast text for the preview button when isFreeToast is set; handleViews fills it for
     * unregistered STARTED, PRESTART, SCHEDULED and ENDED states.
     */
    private String statusPreviewMessage = "";
    /**
     * Copied from each status or registration event; chooses between the show and register
     * buttons.
     */
    private boolean isRegistered = false;
    /**
     * Set when a registration result reports code 2; handleViews shows the error message once and
     * then clears it.
     */
    private boolean regFailed = false;
    private boolean isEnded = false;
    private boolean isCanceled = false;
    private boolean isBookmarked = false;
    /**
     * The pressed flags record a request that waits for the next status result. handleViews
     * consumes them and onBackPressed clears them.
     */
    private boolean isShowBtnPressed = false;
    private boolean isRegBtnPressed = false;
    /**
     * handleViews recomputes these from the status, so a pressed flag acts only when its button is
     * valid for the fresh state.
     */
    private boolean showBtnIsShown = false;
    private boolean regBtnIsShown = false;
    /**
     * onCreate clears this, so the delayed refresh in onResume may run from the first resume
     * onward.
     */
    private boolean isFirstRun = true;
    /**
     * Set when a payment URL is opened; updateStatus clears it.
     */
    private boolean isRegistering = false;
    /**
     * Set when a registration failure is shown while the register button is visible.
     */
    private boolean errorRelease = false;
    /**
     * Once a registration result has arrived, onResume stops issuing its own status refresh.
     */
    private boolean fromResultEvent = false;
    /**
     * Taken from the status event; when true, no poll is offered after playback.
     */
    private boolean isVoted = false;
    /**
     * Server flag from the status event. It decides whether the preview button opens the player or
     * falls back to handleFreeBttonTextAction.
     */
    private boolean hasPreview = false;
    /**
     * True from the moment a preview is launched until the next playback-end event. While it is
     * true, status and registration events are ignored.
     */
    private boolean inPreview = false;
    /**
     * etime and link are passed unchanged to the player in preview mode, under the keys etime and
     * ln.
     */
    private int etime = 0;
    private String link = null;
    private boolean isFreeBtnPressed = false;
    /**
     * True for unregistered PRESTART and SCHEDULED: the preview button then toasts the status
     * instead of opening registration.
     */
    private boolean isFreeToast = false;
    /**
     * Makes the header collapse animation run only on the first scroll event.
     */
    private boolean isScrolled = false;
    /**
     * Register-dialog text supplied by the server; when it is null, doRegister falls back to
     * string resources.
     */
    private String dialogBody = null;
    private String dialogBtn = null;
    /**
     * Only the first successful status result starts the guide.
     */
    private boolean isFirstGuide = true;
    /**
     * True while callApi awaits content; a failed ContentEvent is shown only during that window.
     */
    private boolean isLoading = false;
    /**
     * Message from the last registration result; showMsg uses it once and then clears it.
     */
    private String regEventMsg = null;
    /**
     * Hash from the payment redirect. A PaymentDeepEvent carrying the same hash triggers one
     * status refresh, after which the hash is cleared.
     */
    private String callbackHash = null;

    /**
     * Playback timing: initTime is stamped when the player opens and lastTime when it reports its
     * end. The difference in seconds decides whether the poll appears.
     */
    private long diffTimeSecond;
    private Date initTime;
    private Date lastTime;

    //endregion

    //region Data
    private Medinar medinar;
    /**
     * Decides whether payment URLs open in an external browser or in WebRegActivity.
     */
    private OpenGatewayController openGatewayController;
    //endregion

    //region LifeCycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up any view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medinar_detail);
        // Registered before initBundle because callApi may send the content request right away,
        // and its result is handled in onContentEvent.
        EventBus.getDefault().register(this);

        // Cleared before the first onResume, so even the first resume may refresh the status after
        // its delay.
        isFirstRun = false;

        initViews();

        // Must run after initViews because callLocal writes into the views; it also sets medinar,
        // which the next line reads.
        initBundle();
        section_id = medinar.getId();
        section = "Medinar";
        // One controller per screen; onMedinarRegisterEvent sets it to inbound or not before
        // asking for the open type.
        openGatewayController = new OpenGatewayController();
    }

    // Full guide on the first visit, afterwards only the preview-button guide until it has been seen
    private void handleGuideStep1() {
        // The presence of each key, not its value, marks a guide as seen. The course-detail key
        // counts too, so anyone who has seen either tour gets the shorter path.
        boolean isSeenedDetail = App.getApp().preferences.contains("guide_medinar_detail");
        boolean isSeenedCourse = App.getApp().preferences.contains("guide_course_detail");
        boolean isSeenedPreview = App.getApp().preferences.contains("guide_medinar_10minfree");

        // Seen before: only the preview-button step remains. It is shown when that button is
        // visible, and its key is written when the step closes.
        if (isSeenedDetail || isSeenedCourse) {
            if (isSeenedPreview)
                return;

            if (!isSeenedPreview) {
                if (btnFree.getVisibility() == View.VISIBLE) {
                    GuideHelper.get(this).show(btnFree, getString(R.string.guide_10min_medinar), () -> {
                        App.getApp().editor.putString("guide_medinar_10minfree", "guide_medinar_10minfree").apply();
                    });
                }
            }
        } else {
            // First visit: the chain runs the register button, the banner if a gallery exists, the
            // teacher, share, then the preview button if it is visible. The detail key is written
            // only at the end of the chain, so leaving early shows the full tour again next time.
            if (btnReg.getVisibility() == View.VISIBLE) {
                GuideHelper.get(this).show(btnReg, getString(R.string.guide_register_medinar), () -> {

                    if (medinar.getGalleries() != null && !medinar.getGalleries().isEmpty()) {
                        // The banner step targets the first slider card when it is bound,
                        // otherwise the slider itself.
                        GuideHelper.get(this).show(getFirstViewBanner() != null ? getFirstViewBanner() : slider, getString(R.string.guide_course_banner_medinar), () -> {
                            GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                                GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), () -> {
                                    if (btnFree.getVisibility() == View.VISIBLE) {
                                        GuideHelper.get(this).show(btnFree, getString(R.string.guide_10min_medinar), () -> {
                                            App.getApp().editor.putString("guide_medinar_10minfree", "guide_medinar_10minfree").apply();
                                            // Both keys are saved here because the preview step
                                            // was just shown as part of the tour.
                                            App.getApp().editor.putString("guide_medinar_detail", "guide_medianr_detail").apply();
                                        });
                                    } else {
                                        // No preview button right now, so only the detail key is
                                        // stored; the preview guide can still appear on a later
                                        // visit.
                                        App.getApp().editor.putString("guide_medinar_detail", "guide_medianr_detail").apply();
                                    }
                                });
                            });
                        });
                    } else {
                        GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                            GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), () -> {
                                if (btnFree.getVisibility() == View.VISIBLE) {
                                    GuideHelper.get(this).show(btnFree, getString(R.string.guide_10min_medinar), () -> {
                                        App.getApp().editor.putString("guide_medinar_10minfree", "guide_medinar_10minfree").apply();
                                        App.getApp().editor.putString("guide_medinar_detail", "guide_medianr_detail").apply();
                                    });
                                } else {
                                    App.getApp().editor.putString("guide_medinar_detail", "guide_medianr_detail").apply();
                                }
                            });
                        });
                    }

                });
            } else {
                // Same chain without the register step, used when that button is hidden.
                if (medinar.getGalleries() != null && !medinar.getGalleries().isEmpty()) {
                    GuideHelper.get(this).show(getFirstViewBanner() != null ? getFirstViewBanner() : slider, getString(R.string.guide_course_banner_medinar), () -> {
                        GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                            GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), () -> {
                                if (btnFree.getVisibility() == View.VISIBLE) {
                                    GuideHelper.get(this).show(btnFree, getString(R.string.guide_10min_medinar), () -> {
                                        App.getApp().editor.putString("guide_medinar_10minfree", "guide_medinar_10minfree").apply();
                                        App.getApp().editor.putString("guide_medinar_detail", "guide_medianr_detail").apply();
                                    });
                                } else {
                                    App.getApp().editor.putString("guide_medinar_detail", "guide_medianr_detail").apply();
                                }
                            });
                        });
                    });
                } else {
                    GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                        GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), () -> {
                            if (btnFree.getVisibility() == View.VISIBLE) {
                                GuideHelper.get(this).show(btnFree, getString(R.string.guide_10min_medinar), () -> {
                                    App.getApp().editor.putString("guide_medinar_10minfree", "guide_medinar_10minfree").apply();
                                    App.getApp().editor.putString("guide_medinar_detail", "guide_medianr_detail").apply();
                                });
                            } else {
                                App.getApp().editor.putString("guide_medinar_detail", "guide_medianr_detail").apply();
                            }
                        });
                    });
                }
            }
        }
    }

    /**
     * Replays the whole tour from the help icon, with the same visibility checks but without
     * writing any seen keys.
     */
    private void handleGuideCompleteSteps() {
        if (btnReg.getVisibility() == View.VISIBLE) {
            GuideHelper.get(this).show(btnReg, getString(R.string.guide_register_medinar), () -> {

                if (medinar.getGalleries() != null && !medinar.getGalleries().isEmpty()) {
                    GuideHelper.get(this).show(getFirstViewBanner() != null ? getFirstViewBanner() : slider, getString(R.string.guide_course_banner_medinar), () -> {
                        GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                            GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), () -> {
                                if (btnFree.getVisibility() == View.VISIBLE) {
                                    // A null callback ends the chain.
                                    GuideHelper.get(this).show(btnFree, getString(R.string.guide_10min_medinar), null);

                                }
                            });
                        });
                    });
                } else {
                    GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                        GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), () -> {
                            if (btnFree.getVisibility() == View.VISIBLE) {
                                GuideHelper.get(this).show(btnFree, getString(R.string.guide_10min_medinar), null);
                            }
                        });
                    });
                }

            });
        } else {
            if (medinar.getGalleries() != null && !medinar.getGalleries().isEmpty()) {
                GuideHelper.get(this).show(getFirstViewBanner() != null ? getFirstViewBanner() : slider, getString(R.string.guide_course_banner_medinar), () -> {
                    GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                        GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), () -> {
                            if (btnFree.getVisibility() == View.VISIBLE) {
                                GuideHelper.get(this).show(btnFree, getString(R.string.guide_10min_medinar), null);
                            }
                        });
                    });
                });
            } else {
                GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                    GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), () -> {
                        if (btnFree.getVisibility() == View.VISIBLE) {
                            GuideHelper.get(this).show(btnFree, getString(R.string.guide_10min_medinar), null);
                        }
                    });
                });
            }
        }
    }

    /**
     * Returns the card at adapter position 0 if its view holder exists, scrolling the pager back
     * to it; otherwise it returns the slider as a whole. The ternary in the banner steps calls it
     * twice when it returns non-null.
     */
    private View getFirstViewBanner() {
        RecyclerView.ViewHolder viewHolder = slider.findViewHolderForAdapterPosition(0);
        if (viewHolder == null)
            return slider;

        slider.smoothScrollToPosition(0);
        return viewHolder.itemView;
    }

    /**
     * Reads the item from medinar_detail_bundle. api_detail_bundle wins over
     * serializable_detail_bundle when both are set; with neither flag the medinar is stored but
     * nothing is loaded.
     */
    private void initBundle() {
        Bundle isFromNoti = getIntent().getExtras();
        if (isFromNoti != null) {
            if (!isFromNoti.isEmpty()) {
                medinar = (Medinar) isFromNoti.getSerializable("medinar_detail_bundle");

                if (isFromNoti.getBoolean("api_detail_bundle")) {
                    callApi();
                } else if (isFromNoti.getBoolean("serializable_detail_bundle")) {
                    callLocal();
                }
            } else {
                // Empty or missing extras close the screen.
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * Fills every static part of the screen from medinar and wires its click handlers. Button
     * states are left to handleViews, which runs after the status check.
     */
    private void callLocal() {
        // Logs a content-selection analytics event with the id, title and the medinar type.
        AnalyticsHelper.SelectContentEvent(String.valueOf(medinar.getId()), medinar.getTitle(), "medinar");
        txtTitle.setText(medinar.getTitle());
        txtTeacher.setText(MessageFormat.format("{0}", medinar.getTeacher_name()));

        // A canceled medinar cannot be shared from either the share button or the toolbar icon.
        if (medinar.getStatus() == Medinar.Status.CANCELED) {
            btnShare.setVisibility(View.GONE);
            imgShare.setOnClickListener(null);
        }

        // With gallery images the pager replaces the single image and its card background.
        if (medinar.getGalleries() != null && !medinar.getGalleries().isEmpty()) {
            slider.setVisibility(View.VISIBLE);
            handleSlider(medinar);
            imgMedinar.setVisibility(View.GONE);
            cardBg.setVisibility(View.GONE);
        } else {
            imgMedinar.setVisibility(View.VISIBLE);
            slider.setVisibility(View.GONE);
            cardBg.setVisibility(View.VISIBLE);

            // The image file name is appended to the fixed medinar asset path; the teacher photo
            // below uses the teachers subpath.
            ImageHelper.getImage()
                    .loadImageGlideVideo(imgMedinar, "https://api.app-host.example/assets/medinars/" + medinar.getImage(), this);
        }

        ImageHelper.getImage().loadImageGlideVideo(teacherPhoto, "https://api.app-host.example/assets/medinars/teachers/" + medinar.getTeacher_photo(), this);

        // Opens the main image full screen with the zoom transition.
        imgMedinar.setOnClickListener(v -> {
            Bundle imgBundle = new Bundle();
            imgBundle.putString("zoomImageBundle", "https://api.app-host.example/assets/medinars/" + medinar.getImage());
            runActivity(ZoomImageActivity.class, imgBundle);
            overridePendingTransition(R.anim.fade_in_zoom, R.anim.fade_out_zoom);
        });

        // Shows the date, duration and price before the status request returns.
        syncMedinrValues();

        if (medinar.getDesc() == null || medinar.getDesc().equals("")) {
            txtTdesc.setVisibility(View.GONE);
            txtDesc.setVisibility(View.GONE);
        } else {
            txtTdesc.setVisibility(View.VISIBLE);
            txtDesc.setVisibility(View.VISIBLE);
            // Text containing '<' is treated as markup and rendered with Html.fromHtml; other text
            // is set as it is.
            if (medinar.getDesc().contains("<"))
                txtDesc.setText(Html.fromHtml(medinar.getDesc()));
            else
                txtDesc.setText(medinar.getDesc());
        }

        lytTeacher.setOnClickListener(view -> {
            new TeacherDialog(this, medinar.getTeacher_photo(), medinar.getTeacher_name(), medinar.getTeacher_bio()).show();
        });

        // Bookmark state comes from the shared prefs cache. Each toggle updates the cache, the
        // model flag and the database together so the three stay in step.
        isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:medinars", String.valueOf(medinar.getId()));
        imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
        imgBookmark.setOnClickListener(v -> {
            if (isBookmarked) {
                imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                isBookmarked = false;
                SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:medinars", String.valueOf(medinar.getId()));

                medinar.setBookmarked(false);
                MedinarsCommandsDB.getCommands().deleteBookmark(medinar.getId());
            } else {
                imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                isBookmarked = true;

                SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:medinars", String.valueOf(medinar.getId()));

                medinar.setBookmarked(true);
                MedinarsCommandsDB.getCommands().saveBookmark(medinar);
            }
        });

        // Retry after a failed status check: hides the error block and asks again.
        btnRetry.setOnClickListener(v -> {
            lytError.setVisibility(View.GONE);
            updateStatus();
        });
    }

    /**
     * Builds the URL list with the main image first, then the gallery entries as given. For
     * example, one image and two gallery URLs give three pages with indices 0, 1 and 2. Without a
     * main image the slider is hidden even when galleries exist.
     */
    private void handleSlider(Medinar medinar) {
        imgUrls = new ArrayList<>();

        if (medinar.getImage() == null || medinar.getImage().isEmpty()) {
            slider.setVisibility(View.GONE);
            return;
        }

        imgUrls.add("https://api.app-host.example/assets/medinars/" + medinar.getImage());

        if (medinar.getGalleries() != null) {
            imgUrls.addAll(medinar.getGalleries());
        }

        if (imgUrls == null) return;
        else if (imgUrls.size() == 0) return;

        // One bundle is reused for every tap; each tap overwrites both keys before starting
        // SliderImageActivity.
        Bundle imgBundle = new Bundle();

        for (int i = 0; i < imgUrls.size(); i++) {
            slider.addItem(new PagerModel(imgUrls.get(i), ""));
        }

        // Cards fill 85% of the width and height, and auto-advance is off.
        slider.setCardWidthRatio(0.85f);
        slider.setCardHeightRatio(0.85f);
        slider.setCardElevationDP(6);
        slider.setCardRadiusDP(12);
        slider.setAutoRun(false);
        slider.animate();
        slider.start();

        slider.setOnItemClickListener(position -> {
            // The cast relies on imgUrls having been created as an ArrayList above.
            imgBundle.putStringArrayList("SliderImageActivityUrls", (ArrayList<String>) imgUrls);
            imgBundle.putInt("SliderImageActivityPosition", position);
            runActivity(SliderImageActivity.class, imgBundle);
            overridePendingTransition(R.anim.fade_in_zoom, R.anim.fade_out_zoom);
        });
    }

    /**
     * Refreshes the date, duration, price and saved icon from the current model. handleViews calls
     * this after each status result because the model has been replaced.
     */
    private void syncMedinrValues() {

        txtDate.setText(medinar.getDate_at());
        txtDuration.setText(medinar.getDur());

        String discountedPrice = medinar.getDiscountedPrice();

        // A discounted price shows the old price struck through beside the new one. When the price
        // shown equals the fixed label compared here, the preview button is hidden; handleViews
        // then sets it again from isPre.
        if (discountedPrice != null) {
            txtOldPrice.setVisibility(View.VISIBLE);
            txtOldPrice.setText(medinar.getPriceString());

            txtPrice.setText(discountedPrice);
            TextHelper.discountedTextView(txtOldPrice);
            if (discountedPrice.equals("رایگان")) {
                btnFree.setVisibility(View.GONE);
            }
        } else {
            txtOldPrice.setVisibility(View.GONE);
            if (medinar.getPriceString().equals("رایگان")) {
                btnFree.setVisibility(View.GONE);
            }

            txtPrice.setText(medinar.getPriceString());
        }
        imgSavedIcon.setImageResource(medinar.getSavedIcon());
    }

    /**
     * Hides the content behind the loader and asks the web client for this medinar's content by
     * id. isLoading lets onContentEvent know that a failure belongs to this request.
     */
    private void callApi() {
        lytContent.setVisibility(View.GONE);
        spinContent.setVisibility(View.VISIBLE);
        lytConnectionError.setVisibility(View.GONE);
        isLoading = true;

        App.getApp().webApiClient.content("medinar", medinar.getId());
    }

    /**
     * Binds the views and toolbar actions; it must run before initBundle because callLocal and
     * callApi use these fields.
     */
    private void initViews() {
        lockSlide();
        findViewById(R.id.action_aImg_back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.action_aImg_report).setOnClickListener(view -> showReportDialog());
        imgShare = findViewById(R.id.action_aImg_share);
        imgShare.setOnClickListener(view -> shareMedinar());
        imgHelp = findViewById(R.id.action_aImg_medinarHelp);
        imgHelp.setOnClickListener(view -> {
            nested.smoothScrollTo(0, 0);
            // Scrolls to the top first and gives the scroll 500 ms before the tour starts.
            App.getApp().HANDLER.postDelayed(this::handleGuideCompleteSteps, 500);
        });
        btnShare = findViewById(R.id.meinarDetail_mBtn_share);
        btnShare.setOnClickListener(v -> shareMedinar());

        // Created once and reused for every registration request.
        dialog = new RegLoadingDialog(this);

        txtTitle = findViewById(R.id.medinarDetail_txt_title);
        txtTeacher = findViewById(R.id.medinarDetail_txt_teacher);
        txtDate = findViewById(R.id.medinarDetail_txt_startAt);
        txtPrice = findViewById(R.id.medinarDetail_txt_price);
        txtOldPrice = findViewById(R.id.medinarDetail_txt_oldPrice);
        txtDesc = findViewById(R.id.medinarDetail_txt_desc);
        txtTdesc = findViewById(R.id.medinarDetail_txt_tDesc);
        txtDuration = findViewById(R.id.medinarDetail_txt_duration);

        imgMedinar = findViewById(R.id.medinarDetail_aImg_image);
        slider = findViewById(R.id.medinarDetail_rVp_slider);

        cardBg = findViewById(R.id.medinarDetail_card_bg);

        btnReg = findViewById(R.id.meinarDetail_mBtn_reg);
        btnShow = findViewById(R.id.medinarDetail_mBtn_show);
        btnFree = findViewById(R.id.meinarDetail_mBtn_free);

        txtStatus = findViewById(R.id.medinarDetail_txt_status);

        btnRetry = findViewById(R.id.medinarDetail_mBtn_retry);
        txtError = findViewById(R.id.medinarDetail_txt_retry);
        txtErrorReg = findViewById(R.id.medinarDetail_txt_errorReg);
        txtSuccessReg = findViewById(R.id.medinarDetail_txt_successReg);

        teacherPhoto = findViewById(R.id.itemMedinar_aImg_teacherPhoto);
        lytTeacher = findViewById(R.id.itemMedinar_lyt_teacher);
        lytError = findViewById(R.id.medinarDetail_lyt_error);
        lytSuccess = findViewById(R.id.medinarDetail_lyt_success);
        spinkit = findViewById(R.id.medinarDetail_spinkit);
        imgBookmark = findViewById(R.id.action_aImg_bookmark);
        imgSavedIcon = findViewById(R.id.medinarDetail_aImg_savedIcon);
        nested = findViewById(R.id.medinarDetail_nested);
        guidelineH = findViewById(R.id.medinarDetail_guideLineH);
        shadowLayout = findViewById(R.id.medinarDetail_lytShadow);
        lytConnectionError = findViewById(R.id.errorConnection_lyt);
        lytContent = findViewById(R.id.medinarDetail_lyt_content);
        txtConnectinError = findViewById(R.id.errorConnection_txt);
        spinContent = findViewById(R.id.spinkit);

        // The connection retry repeats the content request.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(v -> {
            lytConnectionError.setVisibility(View.GONE);
            spinContent.setVisibility(View.VISIBLE);
            callApi();
        });

        // Scroll handling is attached once the views exist.
        handleScrolling();
    }

    /**
     * Builds the share text from the title, the teacher and the date, and uses medinar/ plus the
     * id as the link path.
     */
    private void shareMedinar() {
        String shareText = "مدینار \"" + medinar.getTitle() + "\"\n";
        shareText += medinar.getTeacher_name() + "\n";

        // Date text that contains ★ is left out of the share text.
        if (!medinar.getDate_at().contains("★")) {
            shareText += "تاریخ مدینار: " + medinar.getDate_at();
        }
        // Logs a share analytics event before the share sheet opens.
        AnalyticsHelper.ShareEvent(String.valueOf(medinar.getId()), medinar.getTitle(), "medinar");
        ShareHelper.getShare().shareString(this, shareText, "medinar/" + medinar.getId());
    }

    /**
     * On the first scroll the guideline animates from its current percent to 1 over 600 ms (for
     * example 0.4 to 1.0) and the shadow is flattened. isScrolled keeps this from repeating.
     */
    private void handleScrolling() {
        nested.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!isScrolled) {
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) guidelineH.getLayoutParams();
                ValueAnimator anim = ValueAnimator.ofFloat(layoutParams.guidePercent, 1f);
                anim.setDuration(600);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.addUpdateListener(valueAnimator -> {
                    ConstraintLayout.LayoutParams params =
                            (ConstraintLayout.LayoutParams) guidelineH.getLayoutParams();
                    params.guidePercent = (float) valueAnimator.getAnimatedValue();
                    guidelineH.setLayoutParams(params);
                });
                anim.start();

                // Shadow offset and blur are set to zero together with the collapse.
                runOnUiThread(() -> {
                    shadowLayout.setShadowDy(0);
                    shadowLayout.setShadowBlur(0);
                });
                isScrolled = true;
            }
        });
    }

    /**
     * Sets every status-dependent view from the latest medinar and isRegistered, then runs at most
     * one pending action. The flags are reset first so values from an earlier status cannot carry
     * over.
     */
    private void handleViews() {

        regBtnIsShown = false;
        showBtnIsShown = false;

        status = "";
        isEnded = false;
        isCanceled = false;
        isFreeToast = false;

        // Hidden first, then set again after the switch from isPre; syncMedinrValues may also hide
        // it.
        btnFree.setVisibility(View.GONE);

        syncMedinrValues();

        // Case table: registered users get the show button for STARTED, PRESTART, SCHEDULED, SAVED
        // and RELEASED. Unregistered users get the register button in every state except SAVED and
        // CANCELED. CANCELED hides both buttons.
        switch (medinar.getStatus()) {
            case STARTED:

                txtStatus.setVisibility(View.GONE);

                if (isRegistered) {
                    btnShow.setVisibility(View.VISIBLE);
                    btnReg.setVisibility(View.GONE);
                    btnFree.setVisibility(View.GONE);
                    showBtnIsShown = true;
                } else {
                    btnShow.setVisibility(View.GONE);
                    btnReg.setVisibility(View.VISIBLE);
                    statusPreviewMessage = getString(R.string.after10minStarted);
                }
                // In STARTED, regBtnIsShown is set even for registered users, so a pending
                // register press still runs.
                regBtnIsShown = true;
                break;
            case PRESTART:
                if (isRegistered) {
                    btnReg.setVisibility(View.GONE);
                    btnShow.setVisibility(View.VISIBLE);
                    // A registered PRESTART still shows the show button, but the non-empty status
                    // makes doShow toast it instead of opening the player.
                    status = getString(R.string.Medinar_Prestart);
                    txtStatus.setVisibility(View.GONE);
                    showBtnIsShown = true;
                } else {
                    isFreeToast = true;
                    btnShow.setVisibility(View.GONE);
                    btnReg.setVisibility(View.VISIBLE);
                    txtStatus.setVisibility(View.GONE);
                    statusPreviewMessage = getString(R.string.Medinar_Prestart);
                    regBtnIsShown = true;
                }
                break;
            case SCHEDULED:
                if (isRegistered) {
                    btnReg.setVisibility(View.GONE);
                    btnShow.setVisibility(View.VISIBLE);
                    status = getString(R.string.Medinar_Scheduled, medinar.getDate_at());
                    txtStatus.setVisibility(View.GONE);
                    showBtnIsShown = true;
                } else {
                    isFreeToast = true;
                    btnReg.setVisibility(View.VISIBLE);
                    btnShow.setVisibility(View.GONE);
                    txtStatus.setVisibility(View.GONE);
                    regBtnIsShown = true;
                    statusPreviewMessage = getString(R.string.Medinar_Scheduled, medinar.getDate_at());
                }
                break;
            case ENDED:
                btnReg.setVisibility(View.GONE);
                btnShow.setVisibility(View.GONE);

                if (isRegistered) {
                    status = getString(R.string.Medinar_Ended_show);
                    txtStatus.setVisibility(View.VISIBLE);
                    txtStatus.setText(status);
                } else {
                    btnReg.setVisibility(View.VISIBLE);
                    btnShow.setVisibility(View.GONE);
                    txtStatus.setVisibility(View.GONE);
                    statusPreviewMessage = getString(R.string.after10minEnded);
                    regBtnIsShown = true;
                }

                // isEnded keeps the registered banner off for ended medinars.
                isEnded = true;
                break;
            case SAVED:
                btnReg.setVisibility(View.GONE);

                if (isRegistered) {
                    btnShow.setVisibility(View.VISIBLE);
                    showBtnIsShown = true;
                } else {
                    btnShow.setVisibility(View.GONE);
                    status = getString(R.string.Medinar_Saved);
                    txtStatus.setVisibility(View.VISIBLE);
                    txtStatus.setText(status);
                }
                break;
            case CANCELED:
                btnReg.setVisibility(View.GONE);
                btnShow.setVisibility(View.GONE);
                status = getString(R.string.Medinar_Canceled);
                txtStatus.setVisibility(View.VISIBLE);
                txtStatus.setText(status);
                isCanceled = true;
                break;
            case RELEASED:
                if (isRegistered) {
                    btnReg.setVisibility(View.GONE);
                    btnShow.setVisibility(View.VISIBLE);
                    txtStatus.setVisibility(View.GONE);
                    showBtnIsShown = true;
                } else {
                    btnReg.setVisibility(View.VISIBLE);
                    btnShow.setVisibility(View.GONE);
                    txtStatus.setVisibility(View.GONE);
                    regBtnIsShown = true;
                }
                break;
        }

        // The preview button appears only for unregistered users of a medinar with isPre; this
        // overrides every earlier setting.
        if (!isRegistered && medinar.isPre()) {
            btnFree.setVisibility(View.VISIBLE);
        } else {
            btnFree.setVisibility(View.GONE);
        }

        // Each listener sets a pressed flag and requests a fresh status. The action runs in the
        // next handleViews, so it uses the current server state.
        btnReg.setOnClickListener(view -> {
            isRegBtnPressed = true;
            updateStatus();
        });

        btnShow.setOnClickListener(view -> {
            isShowBtnPressed = true;
            updateStatus();
        });

        btnFree.setOnClickListener(view -> {
            AnalyticsHelper.SelectContentEvent(String.valueOf(medinar.getId()), medinar.getTitle(), "medinar_preview");
            isFreeBtnPressed = true;
            updateStatus();
        });

        // The registered banner appears only for live medinars, meaning not ended and not
        // canceled.
        if (isRegistered && !isEnded && !isCanceled) {
            lytSuccess.setVisibility(View.VISIBLE);
            txtSuccessReg.setText("ثبت نام شده");
            spinkit.setVisibility(View.GONE);
            txtStatus.setVisibility(View.GONE);
            txtErrorReg.setVisibility(View.GONE);
        } else {
            lytSuccess.setVisibility(View.GONE);
        }

        // After a failed registration the message is toasted once. The inline error shows only
        // when the register button is visible and the preview button is hidden.
        if (regFailed && regBtnIsShown) {
            if (btnFree.getVisibility() == View.GONE)
                txtErrorReg.setVisibility(View.VISIBLE);
            else
                txtErrorReg.setVisibility(View.GONE);
            showMsg();
            errorRelease = true;
            spinkit.setVisibility(View.GONE);
            txtStatus.setVisibility(View.GONE);
            regFailed = false;
        } else if (regFailed) {
            showMsg();
            regFailed = false;
        }

        // Pending actions are tried in this order: show, register, preview. For example, a preview
        // press with hasPreview false and isFreeToast true toasts statusPreviewMessage; with
        // isFreeToast false it opens the register dialog.
        if (isShowBtnPressed && showBtnIsShown) {
            doShow();
        } else if (isRegBtnPressed && regBtnIsShown) {
            doRegister();
        } else if (isFreeBtnPressed && hasPreview) {
            doShow10Min();
        } else if (!hasPreview && isFreeBtnPressed) {
            handleFreeBttonTextAction();
        }
    }

    /**
     * A server message from the last result wins over the default text, and it is cleared after
     * use.
     */
    private void showMsg() {
        String message = regEventMsg != null ? regEventMsg : "خطا در ثبت نام!\n" +
                "مجددا تلاش کنید.";
        ToastHelper.getToast().toast(message, true);
        txtErrorReg.setText(message);
        regEventMsg = null;
    }

    /**
     * Clears the pressed flag before acting so a later status result does not repeat the action.
     */
    private void handleFreeBttonTextAction() {
        isFreeBtnPressed = false;
        if (isFreeToast)
            ToastHelper.getToast().toast(statusPreviewMessage, true);
        else
            doRegister();
    }

    /**
     * Clears the flag first; the dialog uses the server text when present. Its link button shows
     * the loading dialog and sends the registration request, whose outcome is handled in
     * onMedinarRegisterEvent.
     */
    private void doRegister() {
        isRegBtnPressed = false;
        regDialog = new MedinarRegisterDialog(this, false)
                .setMessage(dialogBody == null ? getString(R.string.register_to_medinar) : dialogBody)
                .setOkButtonText(dialogBtn == null ? getString(R.string.not_now) : dialogBtn)
                .setOnClickLinkButton(() -> {
                    dialog.show();
                    App.getApp().webApiClient.regMedinar(medinar.getId());

                })
                .show();
    }

    /**
     * An empty status means the medinar is playable: initTime is stamped for the poll timer and
     * ShowMedinarActivity opens at position 0. Otherwise the status text is toasted.
     */
    private void doShow() {
        isShowBtnPressed = false;
        if (status.isEmpty()) {
            initTime = Calendar.getInstance().getTime();
            Bundle bundle = new Bundle();
            bundle.putSerializable("medinar_show_bundle", medinar);
            bundle.putBoolean("medinar_is_reg_from_detail", isRegistered);
            ShowMedinarActivity.current_medinar_pos = 0;
            runActivity(ShowMedinarActivity.class, bundle);
        } else
            ToastHelper.getToast().toast(status, false);
    }

    /**
     * Sets inPreview before starting, so status and registration events are ignored until playback
     * reports its end. The server dialog texts travel with the bundle.
     */
    private void doShow10Min() {
        isFreeBtnPressed = false;

        initTime = Calendar.getInstance().getTime();
        Bundle bundle = new Bundle();
        bundle.putSerializable("medinar_show_bundle", medinar);
        bundle.putBoolean("pre", hasPreview);
        bundle.putBoolean("isPreviewMode", true);
        bundle.putInt("etime", etime);
        bundle.putString("ln", link);
        ShowMedinarActivity.current_medinar_pos = 0;
        inPreview = true;
        if (hasPreview) {
            bundle.putString("dialog-reg-body", dialogBody);
            bundle.putString("dialog-reg-btn", dialogBtn);
            runActivity(ShowMedinarActivity.class, bundle);
        }
    }

    /**
     * Without a hash this is a plain status refresh.
     */
    private void updateStatus() {

        updateStatus(null);
    }

    /**
     * Shows the small loader and asks the web client for this medinar's status. It passes whether
     * a preview is wanted, the caching preference (default false) and the payment hash, if any.
     */
    private void updateStatus(String hash) {
        spinkit.setVisibility(View.VISIBLE);
        App.getApp().webApiClient.hasMedinar(medinar.getId(), false, isFreeBtnPressed,
                App.getApp().preferences.getBoolean("caching-medinar-enabled", false), hash);
        isRegistering = false;
    }
//endregion

    //region Events

    @Subscribe
    public void onMedinarDetailEvent(MedinarDetailEvent event) {
        // Ignored while a preview is playing.
        if (inPreview)
            return;

        spinkit.setVisibility(View.GONE);

        // On error, the inline retry block shows the server message.
        if (event.isHasError()) {
            lytError.setVisibility(View.VISIBLE);
            txtError.setText(event.getMessage());
        } else {

            if (event.getMessage() != null && !event.getMessage().isEmpty()) {
                ToastHelper.getToast().toast(event.getMessage());
            }

            // The guide starts only on the first successful result, 500 ms after scrolling to the
            // top.
            if (isFirstGuide) {
                nested.smoothScrollTo(0, 0);
                App.getApp().HANDLER.postDelayed(this::handleGuideStep1, 500);
                isFirstGuide = false;
            }

            // Results for other ids are dropped. For this id the model is replaced and the server
            // fields are stored before handleViews reads them.
            if (medinar.getId() == event.getMid()) {
                medinar = event.getMedinar();

                // This is an assignment inside the test: isRegistered is always updated, and the
                // list change event is posted only when it is true.
                if (isRegistered = event.isRegister()) {
                    EventBus.getDefault().post(new MedinarChangeListEvent(medinar.getId()));
                }
                this.dialogBody = event.getDialogBody();
                this.dialogBtn = event.getDialogBtn();
                this.isVoted = event.isVoted();
                this.hasPreview = event.isPre();
                this.etime = event.getEtime();
                this.link = event.getLn();

                lytError.setVisibility(View.GONE);

                handleViews();
            }

        }
    }

    @Subscribe
    public void onContentEvent(ContentEvent event) {
        // On success, an item with a different id is accepted only if its sub medinars include the
        // current id; otherwise the screen closes. For example, with current id 7, a loaded item 3
        // whose medinars contain 7 is kept, and item 3 without 7 finishes the screen.
        if (event.isLoaded()) {
            if (event.getType().equals("medinar")) {
                Medinar medinarItem = (Medinar) event.getObject();

                if (medinarItem != null && medinarItem.getId() != medinar.getId()) {

                    boolean medinarsHasSubMedinar = false;

                    if (medinarItem.getMedinars() != null) {
                        for (Medinar item : medinarItem.getMedinars()) {
                            if (item.getId() == medinar.getId()) {
                                medinarsHasSubMedinar = true;
                                break;
                            }
                        }
                    }

                    if (!medinarsHasSubMedinar) {
                        finish();
                        return;
                    }
                }

                // The loaded item replaces the model and ends the loading window.
                medinar = medinarItem;
                isLoading = false;

                Bundle bundle = new Bundle();
                bundle.putSerializable("medinar_detail_bundle", medinarItem);
                bundle.putBoolean("serializable_detail_bundle", true);

                // A parent id of 0 routes to CourseDetailActivity with the same bundle keys.
                // Otherwise the loader is swapped for the content and callLocal fills it.
                if (medinarItem.getParent_id() == 0) {
                    runActivity(CourseDetailActivity.class, bundle, true);
                } else {
                    lytConnectionError.setVisibility(View.GONE);
                    spinContent.setVisibility(View.GONE);
                    lytContent.setVisibility(View.VISIBLE);
                    callLocal();
                }
            }
        } else {
            // Failures are shown only while this screen's own request is pending.
            if (!isLoading) {
                return;
            }
            isLoading = false;
            lytConnectionError.setVisibility(View.VISIBLE);
            lytContent.setVisibility(View.GONE);
            spinContent.setVisibility(View.GONE);
            // The error text distinguishes an offline device from a server error.
            if (!NetworkingHelper.getNetworking().isOnline()) {
                txtConnectinError.setText(getString(R.string.error_connection));
            } else {
                txtConnectinError.setText(getString(R.string.error_server));
            }

            ToastHelper.getToast().toastError(event.getMessage(), true);
        }
    }

    @Subscribe
    public void onMedinarRegisterEvent(MedinarRegisterEvent event) {
        // Ignored during a preview. Otherwise both dialogs close whether or not there was an
        // error.
        if (inPreview)
            return;
        dialog.dismiss();
        if (event.isHasError()) {
            regDialog.dismiss();
        } else {
            regDialog.dismiss();
            if (medinar.getId() == event.getMid()) {

                // Registered: a list refresh is posted. Not registered but given a URL: payment is
                // pending, so the hash is kept for onPaymentDeepEvent and the URL is opened unless
                // it contains NOK.
                if (isRegistered = event.isRegister()) {
                    EventBus.getDefault().post(new MedinarChangeListEvent(event.getMid()));
                } else {
                    if (event.getUrl() != null && !event.getUrl().isEmpty()) {
                        isRegistering = true;
                        this.callbackHash = event.getHash();

                        openGatewayController.setInbound(event.isInbound());
                        if (!event.getUrl().contains("NOK")) {
                            // BROWSER opens the URL externally; any other open type loads it in
                            // WebRegActivity under web-reg-url.
                            switch (openGatewayController.getOpenType()) {
                                case BROWSER:
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(event.getUrl()));
                                    startActivity(intent);
                                    break;
                                default:
                                    Intent webIntent = new Intent(MedinarDetailActivity.this, WebRegActivity.class);
                                    webIntent.putExtra("web-reg-url", event.getUrl());
                                    startActivity(webIntent);
                                    break;
                            }
                        }
                    }
                }
                // Views are refreshed for this id even when only a payment URL was opened.
                handleViews();
            }
        }
        // Any server message is toasted, including error messages.
        if (event.getMessage() != null)
            ToastHelper.getToast().toast(event.getMessage(), true);
    }

    @Subscribe
    public void onPaymentDeepEvent(PaymentDeepEvent event) {
        // Only the hash from the last payment redirect matches; a repeated event after the hash is
        // cleared does nothing.
        if (event.getHash() != null && event.getHash().equals(callbackHash)) {
            updateStatus(callbackHash);
            callbackHash = null;
        }
    }

    @Subscribe
    public void onMedinarRegResultEvent(MedinarRegResultEvent event) {
        // The message is kept even during a preview so a later showMsg can use it.
        if (event.getMessage() != null)
            this.regEventMsg = event.getMessage();

        if (inPreview)
            return;
        // Marks that a result arrived, which stops the refresh in onResume.
        fromResultEvent = true;
        updateStatus();
        // Result code 2 sets regFailed, which handleViews reads on the next status result.
        if (event.getResult() == 2) {
            regFailed = true;
        }
    }

    @Subscribe
    public void onPollMedinarEvent(PollMedinarEvent event) {
        // Success clears and closes the poll, while failure restores the buttons so it can be sent
        // again. The message is toasted either way.
        pollDialog.hideLoader();
        if (!event.isHasError()) {
            ToastHelper.getToast().toast(event.getMessage(), false);
            pollDialog.clearEditText();
            pollDialog.dismiss();
        } else {
            pollDialog.showButtons();
            ToastHelper.getToast().toast(event.getMessage(), false);
        }
    }

    @Subscribe
    public void onMedinarLastTimeEvent(MedinarLastTimeEvent event) {
        // For full playback, the seconds elapsed since initTime decide the poll: 360 s is above
        // 300 and opens it, while exactly 300 s does not. Preview playback skips the poll.
        lastTime = Calendar.getInstance().getTime();
        if (!event.isPreview()) {
            long different = lastTime.getTime() - initTime.getTime();
            diffTimeSecond = TimeUnit.MILLISECONDS.toSeconds(different);
            if (!isVoted) {
                if (diffTimeSecond > (60 * 5)) {
                    pollDialog = new PollMedinarDialog(this).show();
                    pollDialog.setOnClickDialogButton(() -> {
                        KeyboardInputHelper.getKeyboardInput().hideKeyboard(this);

                        pollDialog.showLoader();
                        pollDialog.hideButtons();

                        // All three ratings must be nonzero; otherwise the dialog is re-enabled
                        // with a prompt and nothing is sent.
                        String comment = pollDialog.getComment().trim();
                        int teacherRate = (int) pollDialog.getTeacherReate();
                        int contentRate = (int) pollDialog.getContentRate();
                        int qualityRate = (int) pollDialog.getQualityRate();
                        if (teacherRate == 0 || contentRate == 0 || qualityRate == 0) {
                            ToastHelper.getToast()
                                    .toast("جهت ثبت نظر، لازم است به همه موارد از ۱ تا ۵ ستاره داده شود.",
                                            false);
                            pollDialog.hideLoader();
                            pollDialog.showButtons();
                        } else {
                            App.getApp().webApiClient.rateMedinar(medinar.getId(), teacherRate, contentRate,
                                    qualityRate, comment);
                        }
                    });
                }
            }
        }
        // Any playback end leaves preview mode, so status and registration events are handled
        // again.
        inPreview = false;
    }

//endregion

    //region Activity OverRides
    @Override
    protected void onResume() {
        super.onResume();
        // After a 500 ms delay, every resume refreshes the status, provided medinar is set and no
        // registration result has arrived.
        App.getApp().HANDLER.postDelayed(() -> {
            if (medinar != null && !isFirstRun && !fromResultEvent) {
                updateStatus();
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        // Pending actions are dropped when leaving the screen.
        isShowBtnPressed = false;
        isRegBtnPressed = false;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that no events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    //endregion

}
