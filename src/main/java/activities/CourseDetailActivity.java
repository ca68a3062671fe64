/*
 * Shows one medinar (a course made of sessions): price, teacher, gallery or cover image,
 * description, bookmark state and a list of sessions, and drives registration, payment hand-off,
 * session viewing, free previews and a rating poll. Content comes either from the launching
 * Intent's serialized object or from a content request answered by onContentEvent. Registration
 * state is never computed locally: buttons call updateStatus or updateSessionStatus, and the
 * EventBus handlers re-render through handleViews and handleSessions when the reply's id matches.
 * Many boolean fields carry intent across these asynchronous round trips, so the order in which
 * they are set and cleared matters.
 */
package activities;

import CustomController.OptimizedRecyclerView;
import CustomController.PreCachingLayoutManager;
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

import adapter.CourseAdapter;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class CourseDetailActivity extends ActivityEnhanced {

    /**
     * The course being shown; replaced by the object carried in a matching ContentEvent or
     * course-level MedinarDetailEvent, so views must be re-rendered from it after each
     * replacement.
     */
    private Medinar medinar;
    private TextView txtTitle, txtPrice, txtOldPrice, txtExpandMore, txtDesc, txtMeetingCount,
            txtTotalTime, txtStatus, txtError, txtSuccessReg, txtTeacher, txtErrorReg, txtConnectinError;
    private ConstraintLayout lytDesc, lytTeacher, lytContent;
    private MaterialButton btnMore, btnReg, btnRetry, btnShare;
    private AppCompatImageView imgBookmark, imgHelp, imgSessinIcon, imgTotalTimeIcon;
    private CircleImageView imgTeacher;
    private SquareImageView imgMedinarCourse;
    private RecyclerViewPager slider;
    private CardView cardBg;
    private LinearLayout lytError, lytSuccess, lytConnectionError;
    private SpinKitView spinkit, spinContent;
    private NestedScrollView nested;
    private Guideline guidelineH;
    private ShadowLayout shadowLayout;
    /**
     * isExpand tracks the description toggle; isScrolled makes the header collapse animation in
     * handleScrolling run only on the first scroll.
     */
    private boolean isExpand = false, isScrolled;
    private OptimizedRecyclerView rvCourse;
    private CourseAdapter courseAdapter;
    /**
     * Status text chosen by handleViews; it is filled for some registered states even when
     * txtStatus stays hidden.
     */
    private String status = "";
    /**
     * isRegistered mirrors the latest server reply; regFailed is set by a failed registration
     * result and consumed once by handleViews; isEnded and isCanceled are recomputed on each
     * handleViews pass and decide whether the success banner may show.
     */
    private boolean isRegistered = false, regFailed = false, isEnded = false, isCanceled = false;
    private boolean isBookmarked = false;
    /**
     * isRegBtnPressed remembers that the user tapped register while a fresh status check is in
     * flight, so handleViews can open the dialog once the reply confirms the button is still
     * offered.
     */
    private boolean isShowBtnPressed = false, isRegBtnPressed = false, regBtnIsShown = false, isFirstRun = true, isRegistering = false;
    /**
     * errorRelease suppresses the RELEASED label after a failed registration; fromResultEvent
     * stops onResume from sending its own status request; isVoted comes from the session reply and
     * blocks the poll.
     */
    private boolean errorRelease = false, fromResultEvent = false, isVoted = false;
    /**
     * Session list taken from the latest course-level status reply, reused when a register reply
     * rebuilds the list.
     */
    private List<Medinar> sessions;
    /**
     * Session whose show or free-preview button was pressed last; while it is non-null,
     * onMedinarDetailEvent treats replies as session replies instead of course replies, so every
     * exit path sets it back to null.
     */
    private Medinar sessionCourse;
    /**
     * Adapter position of the tapped session, stored alongside sessionCourse.
     */
    private int sessionPositionList = -1;

    /**
     * isFreeBtnPressed marks a free-preview request in flight; hasPreview comes from the reply;
     * inPreview makes the detail, register and result handlers ignore events until
     * onMedinarLastTimeEvent clears it.
     */
    private boolean isFreeBtnPressed = false, hasPreview = false, inPreview = false;
    /**
     * initTime is stamped just before a session screen opens and lastTime when it reports back;
     * their difference gates the rating poll.
     */
    private Date initTime, lastTime;
    private long diffTimeSecond;
    /**
     * Value taken from the session reply and forwarded unchanged to the preview screen under the
     * key "etime".
     */
    private int etime = 0;
    private RegLoadingDialog dialog;
    private MedinarRegisterDialog regDialog;
    /**
     * link is forwarded to the preview screen as "ln"; statusPreviewMessage is the toast shown
     * when a free preview is not offered for the session's state.
     */
    private String link = null, statusPreviewMessage = "";
    /**
     * Set by handleShowSession when a not-registered session is PRESTART or SCHEDULED, so the free
     * button shows a toast instead of the register dialog.
     */
    private boolean isFreeToast = false;
    private PollMedinarDialog pollDialog;
    private List<String> imgUrls;
    /**
     * Registration dialog body and button text supplied by the course-level reply; null means the
     * default string is used.
     */
    private String dialogBody = null, dialogBtn = null;
    private static final int REQUEST_CODE_REG_MEDINAR = 1001;
    /**
     * Lets the guided tour start only after the first successful status reply.
     */
    private boolean isFirstGuide = true;
    /**
     * True only while a callApi request is pending, so a content failure that arrives at any other
     * time is ignored.
     */
    private boolean isLoading = false;

    /**
     * Server message from the last registration result, shown once by showMsg and then cleared.
     */
    private String regEventMsg = null;

    /**
     * Hash from a register reply that opened a payment page; only a PaymentDeepEvent carrying the
     * same hash triggers a status refresh.
     */
    private String callbackHash = null;
    private OpenGatewayController openGatewayController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Register on EventBus before initBundle, because initBundle may fire callApi whose
        // ContentEvent must be caught.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        EventBus.getDefault().register(this);
        // Cleared here, so the delayed check in onResume already sends a status request on the
        // first resume.
        isFirstRun = false;
        // Views must be bound before initBundle, since callLocal writes into them straight away.
        initViews();
        initBundle();
        // section_id and section are fields inherited from ActivityEnhanced, filled with the
        // medinar loaded by initBundle.
        section_id = medinar.getId();
        section = "Medinar";

        // Decides later, in onMedinarRegisterEvent, whether a payment URL opens in a browser or in
        // WebRegActivity.
        openGatewayController = new OpenGatewayController();
    }

    /**
     * First-run guided tour, started from the first successful status reply. It returns at once if
     * the "guide_course_detail" key exists, and writes that key only inside the final step's
     * callback. If the key "guide_medinar_detail" exists, a short tour runs (banner when there is
     * a gallery, then the session list); otherwise the full tour runs: register button if visible,
     * banner if there is a gallery, teacher, session list, share button. Before the list step the
     * scroll view moves to 400 px above the list over 400 ms, and the step waits 500 ms so the
     * list is on screen when highlighted.
     */
    private void handleGuideStep1() {
        boolean guidePassed = App.getApp().preferences.contains("guide_course_detail");
        boolean guideMedianrSubPassed = App.getApp().preferences.contains("guide_medinar_detail");
        if (guidePassed) {
            return;
        }

        if (guideMedianrSubPassed) {
            if (medinar.getGalleries() != null && !medinar.getGalleries().isEmpty()) {
                GuideHelper.get(this).show(getFirstViewBanner() != null ? getFirstViewBanner() : slider,
                        getString(R.string.guide_course_banner_medinar), () -> {
                            nested.smoothScrollTo(0, rvCourse.getTop() - 400, 400);
                            App.getApp().HANDLER.postDelayed(() -> {
                                GuideHelper.get(this).show(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvCourse,
                                        getString(R.string.guide_course_titles_medinar), () -> {
                                            App.getApp().editor.putString("guide_course_detail", "guide_course_detail").apply();
                                        });
                            }, 500);
                        });
            } else {
                nested.smoothScrollTo(0, rvCourse.getTop() - 400, 400);
                App.getApp().HANDLER.postDelayed(() -> {
                    GuideHelper.get(this).show(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvCourse,
                            getString(R.string.guide_course_titles_medinar), () -> {
                                App.getApp().editor.putString("guide_course_detail", "guide_course_detail").apply();
                            });
                }, 500);
            }
            return;

        }

        if (btnReg.getVisibility() == View.VISIBLE) {
            GuideHelper.get(this).show(btnReg, getString(R.string.guide_register_medinar), () -> {
                if (medinar.getGalleries() != null && !medinar.getGalleries().isEmpty()) {
                    GuideHelper.get(this).show(getFirstViewBanner() != null ? getFirstViewBanner() : slider,
                            getString(R.string.guide_course_banner_medinar), () -> {
                                GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                                    nested.smoothScrollTo(0, rvCourse.getTop() - 400, 400);
                                    App.getApp().HANDLER.postDelayed(() -> {
                                        GuideHelper.get(this).show(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvCourse,
                                                getString(R.string.guide_course_titles_medinar), () -> {
                                                    GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), () -> {
                                                        App.getApp().editor.putString("guide_course_detail", "guide_course_detail").apply();
                                                    });
                                                });
                                    }, 500);
                                });
                            });
                } else {
                    GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                        nested.smoothScrollTo(0, rvCourse.getTop() - 400, 400);
                        App.getApp().HANDLER.postDelayed(() -> {
                            GuideHelper.get(this).show(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvCourse,
                                    getString(R.string.guide_course_titles_medinar), () -> {
                                        GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), () -> {
                                            App.getApp().editor.putString("guide_course_detail", "guide_course_detail").apply();
                                        });
                                    });
                        }, 500);
                    });
                }
            });

        } else {
            if (medinar.getGalleries() != null && !medinar.getGalleries().isEmpty()) {
                GuideHelper.get(this).show(getFirstViewBanner() != null ? getFirstViewBanner() : slider,
                        getString(R.string.guide_course_banner_medinar), () -> {
                            GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                                nested.smoothScrollTo(0, rvCourse.getTop() - 400, 400);
                                App.getApp().HANDLER.postDelayed(() -> {
                                    GuideHelper.get(this).show(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvCourse,
                                            getString(R.string.guide_course_titles_medinar), () -> {
                                                GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), () -> {
                                                    App.getApp().editor.putString("guide_course_detail", "guide_course_detail").apply();
                                                });
                                            });
                                }, 500);
                            });
                        });
            } else {
                GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                    nested.smoothScrollTo(0, rvCourse.getTop() - 400, 400);
                    App.getApp().HANDLER.postDelayed(() -> {
                        GuideHelper.get(this).show(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvCourse,
                                getString(R.string.guide_course_titles_medinar), () -> {
                                    GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), () -> {
                                        App.getApp().editor.putString("guide_course_detail", "guide_course_detail").apply();
                                    });
                                });
                    }, 500);
                });
            }
        }
    }

    /**
     * Same full tour as handleGuideStep1, replayed from the help icon; its last step passes a null
     * callback, so replaying it never writes the "guide_course_detail" key.
     */
    private void handleGuideCompleteSteps() {
        if (btnReg.getVisibility() == View.VISIBLE) {
            GuideHelper.get(this).show(btnReg, getString(R.string.guide_register_medinar), () -> {
                if (medinar.getGalleries() != null && !medinar.getGalleries().isEmpty()) {
                    GuideHelper.get(this).show(getFirstViewBanner() != null ? getFirstViewBanner() : slider,
                            getString(R.string.guide_course_banner_medinar), () -> {
                                GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                                    nested.smoothScrollTo(0, rvCourse.getTop() - 400, 400);
                                    App.getApp().HANDLER.postDelayed(() -> {
                                        GuideHelper.get(this).show(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvCourse,
                                                getString(R.string.guide_course_titles_medinar), () -> {
                                                    GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), null);
                                                });
                                    }, 500);
                                });
                            });
                } else {
                    GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                        nested.smoothScrollTo(0, rvCourse.getTop() - 400, 400);
                        App.getApp().HANDLER.postDelayed(() -> {
                            GuideHelper.get(this).show(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvCourse,
                                    getString(R.string.guide_course_titles_medinar), () -> {
                                        GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), null);
                                    });
                        }, 500);
                    });
                }
            });

        } else {
            if (medinar.getGalleries() != null && !medinar.getGalleries().isEmpty()) {
                GuideHelper.get(this).show(getFirstViewBanner() != null ? getFirstViewBanner() : slider,
                        getString(R.string.guide_course_banner_medinar), () -> {
                            GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                                nested.smoothScrollTo(0, rvCourse.getTop() - 400, 400);
                                App.getApp().HANDLER.postDelayed(() -> {
                                    GuideHelper.get(this).show(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvCourse,
                                            getString(R.string.guide_course_titles_medinar), () -> {
                                                GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), null);
                                            });
                                }, 500);
                            });
                        });
            } else {
                GuideHelper.get(this).show(lytTeacher, getString(R.string.guide_teacher_medinar), () -> {
                    nested.smoothScrollTo(0, rvCourse.getTop() - 400, 400);
                    App.getApp().HANDLER.postDelayed(() -> {
                        GuideHelper.get(this).show(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvCourse,
                                getString(R.string.guide_course_titles_medinar), () -> {
                                    GuideHelper.get(this).show(btnShare, getString(R.string.guide_share_medinar), null);
                                });
                    }, 500);
                });
            }
        }
    }

    /**
     * Anchor for the session-list guide step: the first row's view when it is bound, otherwise the
     * whole list; when a row is found the list also scrolls back to position 0 so that row is
     * visible.
     */
    private View getFirstViewRecyclerView() {
        RecyclerView.ViewHolder firstItemViewHolder = rvCourse.findViewHolderForAdapterPosition(0);
        if (firstItemViewHolder == null) {
            return rvCourse;
        } else {
            rvCourse.smoothScrollToPosition(0);
            return firstItemViewHolder.itemView;
        }
    }

    /**
     * Same as getFirstViewRecyclerView but for the image slider, so the banner step points at the
     * first card when it exists.
     */
    private View getFirstViewBanner() {
        RecyclerView.ViewHolder firstItemViewHolder = slider.findViewHolderForAdapterPosition(0);
        if (firstItemViewHolder == null) {
            return slider;
        } else {
            slider.smoothScrollToPosition(0);
            return firstItemViewHolder.itemView;
        }

    }

    /**
     * Reads the medinar and two flags from the Intent. "api_detail_bundle" fetches full content
     * through callApi; otherwise "serializable_detail_bundle" renders the passed object with
     * callLocal. Bundle.getBoolean returns false for an absent key, so with neither flag set
     * nothing is rendered. A null or empty bundle closes the screen.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!bundle.isEmpty()) {
                medinar = (Medinar) bundle.getSerializable("medinar_detail_bundle");
                boolean api = (boolean) bundle.getBoolean("api_detail_bundle");
                boolean local = (boolean) bundle.getBoolean("serializable_detail_bundle");
                if (api) {
                    callApi();
                } else if (local) {
                    callLocal();
                }
            } else {
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * Fills every static part of the page from medinar; called from initBundle and again by
     * onContentEvent after a fetch. It also rebuilds the session list and re-attaches the bookmark
     * and retry listeners.
     */
    private void callLocal() {
        AnalyticsHelper.SelectContentEvent(String.valueOf(medinar.getId()), medinar.getTitle(), "medinar");
        txtTitle.setText(medinar.getTitle());
        txtDesc.setText(Html.fromHtml(medinar.getDesc()));
        // isRegistered is still false on the first call; the list is rebuilt with the real value
        // once the status reply arrives.
        handleSessions(medinar.getMedinars(), isRegistered);
        int meetCount = medinar.getMedinars() != null ? medinar.getMedinars().size() : 0;

        if (medinar.getMedinars() != null && !medinar.getMedinars().isEmpty()) {
            // The session count is converted with TextHelper.toPersianNumber before being
            // formatted into the label; with no sessions the label and its icon are hidden
            // instead.
            String meet = TextHelper.toPersianNumber(String.valueOf(meetCount));
            txtMeetingCount.setVisibility(View.VISIBLE);
            imgSessinIcon.setVisibility(View.VISIBLE);
            txtMeetingCount.setText(MessageFormat.format("{0} جلسه", meet));
        } else {
            txtMeetingCount.setVisibility(View.GONE);
            imgSessinIcon.setVisibility(View.GONE);
        }

        if (medinar.getDur() != null && !medinar.getDur().isEmpty()) {
            txtTotalTime.setVisibility(View.VISIBLE);
            imgTotalTimeIcon.setVisibility(View.VISIBLE);
            txtTotalTime.setText(medinar.getDur());
        } else {
            txtTotalTime.setVisibility(View.GONE);
            imgTotalTimeIcon.setVisibility(View.GONE);
        }

        medinar.getMedinars();


        // Only a single-teacher course shows the teacher row; the photo URL is built from a fixed
        // assets path plus the file name from the model.
        if (medinar.isSingleTeacher()) {
            lytTeacher.setVisibility(View.VISIBLE);
            txtTeacher.setText(medinar.getTeacher_name());
            String teacherImageUrl = "https://api.sample-host.example/assets/medinars/teachers/" + medinar.getTeacher_photo();

            ImageHelper.getImage().loadImageGlideVideo(imgTeacher, teacherImageUrl, this);
        } else {

            lytTeacher.setVisibility(View.GONE);
        }

        // A non-empty gallery replaces the single cover image and its card with the slider;
        // otherwise only the cover image shows.
        if (medinar.getGalleries() != null && !medinar.getGalleries().isEmpty()) {


            slider.setVisibility(View.VISIBLE);
            handleSlider(medinar);


            imgMedinarCourse.setVisibility(View.GONE);
            cardBg.setVisibility(View.GONE);
        } else {
            imgMedinarCourse.setVisibility(View.VISIBLE);
            cardBg.setVisibility(View.VISIBLE);
            slider.setVisibility(View.GONE);

            ImageHelper.getImage().loadImageGlideVideo(imgMedinarCourse, "https://api.sample-host.example/assets/medinars/" + medinar.getImage(), this);

        }


        // Tapping the cover opens it full screen, using the same assets path as above.
        imgMedinarCourse.setOnClickListener(view -> {
            Bundle images = new Bundle();
            images.putString("zoomImageBundle", "https://api.sample-host.example/assets/medinars/" + medinar.getImage());
            runActivity(ZoomImageActivity.class, images);
            overridePendingTransition(R.anim.fade_in_zoom, R.anim.fade_out_zoom);

        });

        syncMedinrValues();

        // Bookmark state is read from SharedPrefsCache under "bookmarks:medinars"; each toggle
        // updates the icon, that cache entry, the model's flag and the local database, so all four
        // stay in step.
        isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:medinars", String.valueOf(medinar.getId()));
        imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
        imgBookmark.setOnClickListener(view -> {
            if (isBookmarked) {
                imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                isBookmarked = false;
                SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:medinars", String.valueOf(medinar.getId()));
                medinar.setBookmarked(false);
                MedinarsCommandsDB.getCommands().deleteBookmark(medinar.getId());
                return;
            } else {
                imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                isBookmarked = true;
                SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:medinars", String.valueOf(medinar.getId()));
                medinar.setBookmarked(true);
                MedinarsCommandsDB.getCommands().saveBookmark(medinar);
                return;
            }
        });

        // Retry re-asks for the status of the tapped session when one is pending, otherwise for
        // the whole course.
        btnRetry.setOnClickListener(view -> {
            lytError.setVisibility(View.GONE);
            if (sessionCourse != null) {
                updateSessionStatus(sessionCourse.getId());
            } else {
                updateStatus();
            }
        });
    }

    /**
     * Builds the slider list with the cover image first and the gallery entries after it, so
     * position 0 is the cover. The cover gets the assets path prefix, while gallery entries are
     * added as they come from the model. With no cover image the slider is hidden and galleries
     * are not shown.
     */
    private void handleSlider(Medinar medinar) {
        imgUrls = new ArrayList<>();
        if (medinar.getImage() == null || medinar.getImage().isEmpty()) {
            slider.setVisibility(View.GONE);
            return;
        }
        imgUrls.add("https://api.sample-host.example/assets/medinars/" + medinar.getImage());
        if (medinar.getGalleries() != null) {
            imgUrls.addAll(medinar.getGalleries());
        }

        if (imgUrls == null || imgUrls.size() == 0) {
            return;
        }
        final Bundle imgData = new Bundle();

        for (int i = 0; i < imgUrls.size(); i++) {
            slider.addItem(new PagerModel(imgUrls.get(i), ""));
        }

        // Each card takes 85% of the slider's width and height, with 6 dp elevation and 12 dp
        // corners; auto-advance is off.
        slider.setCardWidthRatio(0.85f);
        slider.setCardHeightRatio(0.85f);
        slider.setCardElevationDP(6);
        slider.setCardRadiusDP(12);
        slider.setAutoRun(false);
        slider.animate();
        slider.start();
        // A tap sends the full URL list and the tapped index, so SliderImageActivity opens at that
        // image; the same Bundle is refilled on every tap.
        slider.setOnItemClickListener(position -> {
            imgData.putStringArrayList("SliderImageActivityUrls", (ArrayList<String>) imgUrls);
            imgData.putInt("SliderImageActivityPosition", position);
            runActivity(SliderImageActivity.class, imgData);
            overridePendingTransition(R.anim.fade_in_zoom, R.anim.fade_out_zoom);
        });
    }

    /**
     * When a discounted price exists, the regular price moves to txtOldPrice, styled by
     * TextHelper.discountedTextView, and txtPrice shows the discount; otherwise only the regular
     * price shows.
     */
    private void syncMedinrValues() {
        String offPrice = medinar.getDiscountedPrice();
        if (offPrice != null) {
            txtOldPrice.setVisibility(View.VISIBLE);
            txtOldPrice.setText(medinar.getPriceString());
            txtPrice.setText(offPrice);
            TextHelper.discountedTextView(txtOldPrice);
        } else {
            txtOldPrice.setVisibility(View.GONE);
            txtPrice.setText(medinar.getPriceString());
        }
    }

    /**
     * Hides the page behind the spinner and marks a fetch as pending; the reply is handled in
     * onContentEvent, which matches it by type "medinar" and id.
     */
    private void callApi() {
        lytContent.setVisibility(View.GONE);
        spinContent.setVisibility(View.VISIBLE);
        lytConnectionError.setVisibility(View.GONE);
        isLoading = true;
        App.getApp().webApiClient.content("medinar", medinar.getId());
    }

    /**
     * Binds views and static listeners; called once from onCreate before any data is shown.
     */
    private void initViews() {
        // lockSlide is inherited from ActivityEnhanced.
        lockSlide();


        findViewById(R.id.action_aImg_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.action_aImg_report).setOnClickListener(view -> showReportDialog());
        findViewById(R.id.action_aImg_share).setOnClickListener(view -> shareMedinar());
        btnShare = findViewById(R.id.courseDetail_mBtn_share);
        btnShare.setOnClickListener(view -> shareMedinar());
        dialog = new RegLoadingDialog(this);
        txtTitle = findViewById(R.id.courseDetail_txt_title);
        imgHelp = findViewById(R.id.action_aImg_medinarHelp);
        // The help icon scrolls to the top and replays the full tour 500 ms later, after the
        // scroll has settled.
        imgHelp.setOnClickListener(view -> {
            nested.smoothScrollTo(0, 0);
            App.getApp().HANDLER.postDelayed(this::handleGuideCompleteSteps, 500);
        });
        txtPrice = findViewById(R.id.courseDetail_txt_price);
        txtOldPrice = findViewById(R.id.courseDetail_txt_oldPrice);
        lytDesc = findViewById(R.id.courseDetail_clyt_desc);
        txtExpandMore = findViewById(R.id.courseDetail_txt_expandMore);
        btnMore = findViewById(R.id.courseDetail_mBtn_more);
        txtDesc = findViewById(R.id.courseDetail_txt_desc);
        txtMeetingCount = findViewById(R.id.courseDetail_txt_countMeetings);
        txtTotalTime = findViewById(R.id.courseDetail_txt_totalTime);
        imgSessinIcon = findViewById(R.id.courseDetail_aImg_sessions);
        imgTotalTimeIcon = findViewById(R.id.courseDetail_aImg_totalTime);
        lytTeacher = findViewById(R.id.courseDetail_cLyt_teacher);
        txtTeacher = findViewById(R.id.courseDetail_txt_teacher);
        imgTeacher = findViewById(R.id.courseDetail_cImg_teacherPhoto);
        imgMedinarCourse = findViewById(R.id.courseDetail_aImg_image);
        slider = findViewById(R.id.courseDetail_rVp_slider);
        cardBg = findViewById(R.id.courseDetail_card_bg);
        btnReg = findViewById(R.id.courseDetail_mBtn_reg);
        txtStatus = findViewById(R.id.courseDetail_txt_status);
        btnRetry = findViewById(R.id.courseDetail_mBtn_retry);
        txtError = findViewById(R.id.courseDetail_txt_retry);
        txtErrorReg = findViewById(R.id.courseDetail_txt_errorReg);
        txtSuccessReg = findViewById(R.id.courseDetail_txt_successReg);
        lytError = findViewById(R.id.courseDetail_lyt_error);
        lytSuccess = findViewById(R.id.courseDetail_lyt_success);
        spinkit = findViewById(R.id.courseDetail_spinkit);
        imgBookmark = findViewById(R.id.action_aImg_bookmark);
        nested = findViewById(R.id.courseDetail_nested);
        guidelineH = findViewById(R.id.courseDetail_guideLineH);
        shadowLayout = findViewById(R.id.courseDetail_lytShadow);

        lytConnectionError = findViewById(R.id.errorConnection_lyt);
        lytContent = findViewById(R.id.courseDetail_clyt_content);
        txtConnectinError = findViewById(R.id.errorConnection_txt);
        spinContent = findViewById(R.id.spinkit);
        // The connection-error retry repeats the content fetch.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(v -> {
            lytConnectionError.setVisibility(View.GONE);
            spinContent.setVisibility(View.VISIBLE);
            callApi();
        });

        lytTeacher.setOnClickListener(v -> {
            // The teacher dialog reads medinar at tap time, so it shows whatever object the latest
            // reply left in the field.
            new TeacherDialog(this, medinar.getTeacher_photo(), medinar.getTeacher_name(), medinar.getTeacher_bio()).show();
        });


        rvCourse = findViewById(R.id.courseDetail_rv);

        // The description area, the expand text and the more button all toggle the same expanded
        // state.
        lytDesc.setOnClickListener(v -> expandCollapse());
        txtExpandMore.setOnClickListener(v -> expandCollapse());
        btnMore.setOnClickListener(v -> expandCollapse());
        handleScrolling();
    }

    /**
     * Share text: the title in quotes, the teacher name, and a date line that is left out when the
     * date string contains "★". The share target path is "medinar/" plus the id.
     */
    private void shareMedinar() {
        String shareMedinar = "";
        shareMedinar += "مدینار " + "\"" + medinar.getTitle() + "\"" + "\n";
        shareMedinar += medinar.getTeacher_name() + "\n";
        if (!medinar.getDate_at().contains("★")) {
            shareMedinar += "تاریخ مدینار: " + medinar.getDate_at();
        }

        AnalyticsHelper.ShareEvent(String.valueOf(medinar.getId()), medinar.getTitle(), "medinar");
        ShareHelper.getShare().shareString(this, shareMedinar, "medinar/" + medinar.getId());
    }

    /**
     * On the first scroll event of any size, the horizontal guideline animates from its current
     * percent to 1.0 over 600 ms (for example 0.4 to 1.0) and the header shadow is removed;
     * isScrolled keeps this from repeating.
     */
    private void handleScrolling() {
        nested.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!isScrolled) {
                ValueAnimator animator = ValueAnimator.ofFloat(((ConstraintLayout.LayoutParams) guidelineH.getLayoutParams()).guidePercent, 1f);
                animator.setDuration(600);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(animation -> {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guidelineH.getLayoutParams();
                    params.guidePercent = (float) animation.getAnimatedValue();
                    guidelineH.setLayoutParams(params);
                });
                animator.start();
                runOnUiThread(() -> {
                    shadowLayout.setShadowDy(0);
                    shadowLayout.setShadowBlur(0);
                });
                isScrolled = true;
            }
        });
    }

    /**
     * Collapsed means three lines ending in an ellipsis; expanded removes the limit. txtExpandMore
     * is hidden in both branches, and btnMore shows only in the collapsed state.
     */
    private void expandCollapse() {
        if (isExpand) {
            txtExpandMore.setVisibility(View.GONE);
            btnMore.setVisibility(View.VISIBLE);
            txtDesc.setMaxLines(3);
            txtDesc.setEllipsize(TextUtils.TruncateAt.END);
            isExpand = false;
        } else {
            txtExpandMore.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
            txtDesc.setMaxLines(Integer.MAX_VALUE);
            txtDesc.setEllipsize(null);
            isExpand = true;
        }
    }

    /**
     * Re-renders registration UI from medinar.getStatus() and isRegistered after a status or
     * register reply. It resets the per-pass flags first, then picks the register button and
     * status label for each state, then shows the success banner, reports a failed registration
     * once, and finally continues a pending register tap.
     */
    private void handleViews() {
        regBtnIsShown = false;
        status = "";
        isEnded = false;
        isCanceled = false;
        syncMedinrValues();

        switch (medinar.getStatus()) {
            // A started course never offers registration; only unregistered users see the started
            // label.
            case STARTED:
                btnReg.setVisibility(View.GONE);
                if (isRegistered) {
                    txtStatus.setVisibility(View.GONE);
                } else {
                    txtStatus.setVisibility(View.VISIBLE);
                    status = getString(R.string.Medinar_Started);
                    txtStatus.setText(status);
                }

                break;
            // PRESTART and SCHEDULED offer the register button to unregistered users; for
            // registered users the status text is stored but the label stays hidden.
            case PRESTART:
                if (isRegistered) {
                    btnReg.setVisibility(View.GONE);
                    status = getString(R.string.Medinar_Prestart);
                    txtStatus.setVisibility(View.GONE);
                } else {
                    btnReg.setVisibility(View.VISIBLE);
                    txtStatus.setVisibility(View.GONE);
                    regBtnIsShown = true;
                }
                break;

            case SCHEDULED:
                if (isRegistered) {
                    btnReg.setVisibility(View.GONE);
                    status = getString(R.string.Medinar_Scheduled, medinar.getDate_at());
                    txtStatus.setVisibility(View.GONE);
                } else {
                    btnReg.setVisibility(View.VISIBLE);
                    txtStatus.setVisibility(View.GONE);
                    regBtnIsShown = true;
                }

                break;
            // ENDED still offers registration to unregistered users; isEnded keeps the success
            // banner hidden even when registered.
            case ENDED:
                btnReg.setVisibility(View.GONE);
                if (isRegistered) {
                    status = getString(R.string.Medinar_Ended_show);
                    txtStatus.setVisibility(View.VISIBLE);
                    txtStatus.setText(status);
                } else {
                    btnReg.setVisibility(View.VISIBLE);
                    txtStatus.setVisibility(View.GONE);
                    regBtnIsShown = true;
                }

                isEnded = true;
                break;
            case SAVED:
                btnReg.setVisibility(View.GONE);
                if (isRegistered) {
                    break;
                } else {
                    status = getString(R.string.Medinar_Saved);
                    txtStatus.setVisibility(View.VISIBLE);
                    txtStatus.setText(status);
                }

                break;
            // CANCELED shows its label for everyone and sets isCanceled, which also hides the
            // success banner.
            case CANCELED:
                btnReg.setVisibility(View.GONE);
                status = getString(R.string.Medinar_Canceled);
                txtStatus.setVisibility(View.VISIBLE);
                txtStatus.setText(status);
                isCanceled = true;
                break;
            // For RELEASED, unregistered users see the register button and a label unless
            // errorRelease was set by an earlier failed registration.
            case RELEASED:
                if (isRegistered) {
                    btnReg.setVisibility(View.GONE);
                    txtStatus.setVisibility(View.GONE);
                } else {
                    btnReg.setVisibility(View.VISIBLE);
                    if (!errorRelease) {
                        txtStatus.setVisibility(View.VISIBLE);
                        txtStatus.setText("نسخه ذخیره شده");
                    }
                    regBtnIsShown = true;
                }

                break;

        }

        // The register button does not register directly: it marks the tap and refreshes status,
        // and the reply's handleViews pass calls doRegister only if the button is still offered.
        btnReg.setOnClickListener(view -> {
            isRegBtnPressed = true;
            updateStatus();
        });


        // The success banner needs a registration on a course that is neither ended nor canceled,
        // and it hides the other status and error views.
        if (isRegistered && !isEnded && !isCanceled) {
            lytSuccess.setVisibility(View.VISIBLE);
            txtSuccessReg.setText("ثبت نام شده");
            spinkit.setVisibility(View.GONE);
            txtStatus.setVisibility(View.GONE);
            txtErrorReg.setVisibility(View.GONE);
        } else {
            lytSuccess.setVisibility(View.GONE);
        }

        // regFailed is consumed in both branches so the failure message appears once; inline error
        // text and errorRelease apply only when the register button is on screen.
        if (regFailed && regBtnIsShown) {
            txtErrorReg.setVisibility(View.VISIBLE);
            showMsg();
            errorRelease = true;
            spinkit.setVisibility(View.GONE);
            txtStatus.setVisibility(View.GONE);
            regFailed = false;
        } else if (regFailed) {
            showMsg();
            regFailed = false;
        }

        // Completes the tap recorded by the register button listener; doRegister clears
        // isRegBtnPressed so later passes do not reopen the dialog.
        if (isRegBtnPressed && regBtnIsShown) {
            doRegister();
        }

    }

    /**
     * Runs when a session reply matches sessionCourse. It picks a blocking message for the
     * session's state and a preview message for unregistered users. For the free-preview button:
     * no preview available leads to handleFreeBttonTextAction, otherwise doShow10Min. For the show
     * button: an empty message (STARTED, or a state not listed) opens the session, while any other
     * state toasts the message and drops sessionCourse.
     */
    private void handleShowSession(Medinar medinar) {
        isFreeToast = false;
        String text = "";
        switch (medinar.getStatus()) {
            case STARTED:
                if (!isRegistered) {
                    statusPreviewMessage = getString(R.string.after10minStarted);
                }
                break;
            case PRESTART:
                if (!isRegistered) {
                    isFreeToast = true;
                    statusPreviewMessage = getString(R.string.Medinar_Prestart);
                }
                text = getString(R.string.Medinar_Prestart);
                break;

            case SCHEDULED:
                text = getString(R.string.Medinar_Scheduled, medinar.getDate_at());
                if (!isRegistered) {
                    isFreeToast = true;
                    statusPreviewMessage = getString(R.string.Medinar_Scheduled, medinar.getDate_at());
                }

                break;
            case ENDED:
                text = getString(R.string.Medinar_Ended_show);
                if (!isRegistered) {
                    statusPreviewMessage = getString(R.string.after10minEnded);
                }
                break;
            case CANCELED:
                text = getString(R.string.Medinar_Canceled);
                break;

        }

        // Example: an unregistered user taps free preview on a SCHEDULED session with no preview;
        // isFreeToast is true, so handleFreeBttonTextAction toasts the scheduled message instead
        // of opening registration.
        if (isFreeBtnPressed) {
            if (!hasPreview) {
                sessionCourse = null;
                handleFreeBttonTextAction();
            } else {
                doShow10Min();
            }
        } else {
            if (text.length() == 0) {
                doShow(medinar);
            } else {
                sessionCourse = null;
                ToastHelper.getToast().toast(text, false);
            }
        }
    }

    /**
     * Clears the free-button mark, then either toasts statusPreviewMessage (PRESTART or SCHEDULED
     * while unregistered) or opens the register dialog, for example for a STARTED session with no
     * preview.
     */
    private void handleFreeBttonTextAction() {
        isFreeBtnPressed = false;
        if (isFreeToast) {
            ToastHelper.getToast().toast(statusPreviewMessage, true);
        } else {
            doRegister();

        }
    }

    /**
     * Opens the register dialog with the server's body text or the default string. Its link button
     * shows the loading dialog and sends the registration; onMedinarRegisterEvent later dismisses
     * both dialogs.
     */
    private void doRegister() {
        isRegBtnPressed = false;
        regDialog = new MedinarRegisterDialog(this, true).setMessage(
                dialogBody == null ? getString(R.string.register_to_course) : dialogBody
        ).setOnClickLinkButton(() -> {
            dialog.show();
            App.getApp().webApiClient.regMedinar(medinar.getId());
        }).show();
    }

    /**
     * Opens a session for full viewing. initTime is stamped so onMedinarLastTimeEvent can measure
     * how long the user stayed, and the shared static position in ShowMedinarActivity is reset to
     * 0.
     */
    private void doShow(Medinar medinar) {
        isShowBtnPressed = false;
        initTime = Calendar.getInstance().getTime();
        Bundle bundle = new Bundle();
        bundle.putSerializable("medinar_show_bundle", medinar);
        bundle.putBoolean("medinar_is_reg_from_detail", isRegistered);
        ShowMedinarActivity.current_medinar_pos = 0;
        runActivity(ShowMedinarActivity.class, bundle);
    }

    /**
     * Opens the preview player for sessionCourse with the parent course, preview flags, etime,
     * link and the registration dialog texts. inPreview is set first so reply events are ignored
     * while previewing; the screen opens only when hasPreview is true.
     */
    private void doShow10Min() {
        isFreeBtnPressed = false;
        initTime = Calendar.getInstance().getTime();
        Bundle bundle = new Bundle();
        bundle.putSerializable("medinar_show_bundle", sessionCourse);
        bundle.putBoolean("pre", hasPreview);
        bundle.putBoolean("isPreviewMode", true);
        bundle.putInt("etime", etime);
        bundle.putString("ln", link);
        bundle.putSerializable("parentMedinar", medinar);
        ShowMedinarActivity.current_medinar_pos = 0;
        inPreview = true;
        if (hasPreview) {
            bundle.putString("dialog-reg-body", dialogBody);
            bundle.putString("dialog-reg-btn", dialogBtn);
            runActivity(ShowMedinarActivity.class, bundle);
        }
    }

    private void updateStatus() {
        updateStatus(null);
    }

    /**
     * Asks for course-level status; the caching preference and an optional payment hash are passed
     * through. The spinner stays until onMedinarDetailEvent hides it, and no result comes back
     * here.
     */
    private void updateStatus(String callbackHash) {
        spinkit.setVisibility(View.VISIBLE);
        App.getApp().webApiClient.hasMedinar(medinar.getId(), false, false, App.getApp().preferences.getBoolean("caching-medinar-enabled", false), callbackHash);
        isRegistering = false;
    }

    /**
     * Same request for one session id; the third argument carries whether the free-preview button
     * started it.
     */
    private void updateSessionStatus(int medinarId) {
        spinkit.setVisibility(View.VISIBLE);
        App.getApp().webApiClient.hasMedinar(medinarId, false, isFreeBtnPressed, App.getApp().preferences.getBoolean("caching-medinar-enabled", false), null);
        isRegistering = false;
    }

    /**
     * Handles status replies, ignored while a preview is open. The first error-free reply starts
     * the guided tour once. Replies are routed by sessionCourse: non-null means a session reply
     * checked against the session id, null means a course reply checked against medinar's id. A
     * reply whose id does not match is dropped.
     */
    @Subscribe
    public void onMedinarDetailEvent(MedinarDetailEvent event) {
        if (inPreview) {
            return;
        }
        spinkit.setVisibility(View.GONE);

        if (!event.isHasError()) {
            if (isFirstGuide) {
                nested.smoothScrollTo(0, 0);
                App.getApp().HANDLER.postDelayed(this::handleGuideStep1, 500);
                isFirstGuide = false;
            }

            if (event.getMessage() != null && !event.getMessage().isEmpty()){
                ToastHelper.getToast().toast(event.getMessage());
            }

        }

        if (sessionCourse != null) {
            if (event.isHasError()) {
                ToastHelper.getToast().toast(event.getMessage(), false);
            } else {
                if (sessionCourse.getId() == event.getMid()) {
                    isRegistered = event.isRegister();
                    // A newly confirmed registration posts MedinarChangeListEvent with the parent
                    // course id, not the session id.
                    if (isRegistered) {
                        EventBus.getDefault().post(new MedinarChangeListEvent(medinar.getId()));
                    }
                    isVoted = event.isVoted();
                    hasPreview = event.isPre();
                    etime = event.getEtime();
                    link = event.getLn();
                    handleShowSession(event.getMedinar());
                }
            }
        } else {
            // A course-level error shows the retry panel with the server message.
            if (event.isHasError()) {
                lytError.setVisibility(View.VISIBLE);
                txtError.setText(event.getMessage());
            } else {
                if (medinar.getId() == event.getMid()) {
                    // The reply's object replaces medinar and supplies the sessions and dialog
                    // texts; handleViews then handleSessions re-render with the new registration
                    // state.
                    medinar = event.getMedinar();
                    sessions = event.getMedinar().getMedinars();
                    isRegistered = event.isRegister();
                    dialogBody = event.getDialogBody();
                    dialogBtn = event.getDialogBtn();
                    lytError.setVisibility(View.GONE);
                    handleViews();
                    handleSessions(sessions, event.isRegister());
                }
            }
        }

    }

    /**
     * Builds a new adapter for a non-empty list; for an empty or null list the previous adapter,
     * possibly null, is attached again. Both row callbacks store the tapped session and request
     * its status, so handleShowSession runs only after the reply. The free callback also logs
     * analytics and sets isFreeBtnPressed before the request, because updateSessionStatus forwards
     * that flag.
     */
    private void handleSessions(List<Medinar> sessions, boolean isReg) {
        if (sessions != null && !sessions.isEmpty()) {

            courseAdapter = new CourseAdapter(this, sessions, new CourseAdapter.ShowButtonClicked() {
                @Override
                public void onClick(Medinar medinar, int position) {
                    isShowBtnPressed = true;
                    sessionCourse = medinar;
                    updateSessionStatus(medinar.getId());
                    sessionPositionList = position;
                }

                @Override
                public void onFreeClick(Medinar medinar, int position) {
                    AnalyticsHelper.SelectContentEvent(String.valueOf(medinar.getId()), medinar.getTitle(), "medinar_preview");
                    isFreeBtnPressed = true;
                    sessionCourse = medinar;
                    updateSessionStatus(medinar.getId());
                    sessionPositionList = position;
                }
            }, isReg, this.medinar.isSingleTeacher());
        }
        // A fresh layout manager is attached on every call, because the list is rebuilt after each
        // status and register reply.
        PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(this, LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvCourse.optimize(layoutManager);
        rvCourse.setAdapter(courseAdapter);
        if (courseAdapter != null) {
            courseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Content replies: a loaded "medinar" with this screen's id replaces medinar, reveals the page
     * and renders it with callLocal, while other ids and types are ignored. A failure counts only
     * while isLoading is set; it then shows the error panel, with the text chosen by
     * NetworkingHelper's online check, and a toast with the server message.
     */
    @Subscribe
    public void onContentEvent(ContentEvent event) {

        if (event.isLoaded()) {
            if (event.getType().equals("medinar")) {
                Medinar medinar = (Medinar) event.getObject();
                if (medinar.getId() != this.medinar.getId()) {
                    return;
                }
                this.medinar = medinar;
                isLoading = false;
                lytConnectionError.setVisibility(View.GONE);
                spinContent.setVisibility(View.GONE);
                lytContent.setVisibility(View.VISIBLE);
                callLocal();

            }
        } else {
            if (!isLoading) {
                return;
            }
            isLoading = false;
            lytConnectionError.setVisibility(View.VISIBLE);
            lytContent.setVisibility(View.GONE);
            spinContent.setVisibility(View.GONE);
            if (!NetworkingHelper.getNetworking().isOnline()) {
                txtConnectinError.setText(getString(R.string.error_connection));
            } else {
                txtConnectinError.setText(getString(R.string.error_server));
            }

            ToastHelper.getToast().toastError(event.getMessage(), true);
        }

    }

    /**
     * Registration replies, ignored during a preview. Both dialogs are closed either way. On
     * success for this course, either the user is now registered (post MedinarChangeListEvent) or
     * a payment URL is returned. In that case the hash is kept for onPaymentDeepEvent, and the
     * gateway controller picks the browser or WebRegActivity; a URL containing "NOK" is not
     * opened. The list and status views are then redrawn.
     */
    @Subscribe
    public void onMedinarRegisterEvent(MedinarRegisterEvent event) {
        if (inPreview) {
            return;
        }
        dialog.dismiss();
        if (event.isHasError()) {
            regDialog.dismiss();

        } else {
            regDialog.dismiss();
            if (medinar.getId() == event.getMid()) {
                isRegistered = event.isRegister();
                if (isRegistered) {
                    EventBus.getDefault().post(new MedinarChangeListEvent(event.getMid()));
                } else {
                    if (event.getUrl() != null && !event.getUrl().isEmpty()) {
                        isRegistering = true;
                        callbackHash = event.getHash();
                        openGatewayController.setInbound(event.isInbound());
                        if (!event.getUrl().contains("NOK")) {
                            switch (openGatewayController.getOpenType()) {
                                case BROWSER:
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.getUrl())));
                                    break;
                                default:
                                    Intent intent = new Intent(this, WebRegActivity.class);
                                    intent.putExtra("web-reg-url", event.getUrl());
                                    startActivity(intent);
                                    break;
                            }


                        }

                    }
                }
                handleSessions(sessions, event.isRegister());
                handleViews();
            }
        }
        // Any server message is toasted, whether the reply was an error or a success.
        if (event.getMessage() != null) {
            ToastHelper.getToast().toast(event.getMessage(), true);
        }

    }

    /**
     * Only the hash saved from the latest payment hand-off triggers a status refresh; clearing it
     * afterwards means a repeated deep link with the same hash does nothing.
     */
    @Subscribe
    public void onPaymentDeepEvent(PaymentDeepEvent event) {
        if (event.getHash() != null && event.getHash().equals(callbackHash)) {
            updateStatus(callbackHash);
            callbackHash = null;
        }
    }


    /**
     * A registration result, ignored during a preview, requests fresh status and sets
     * fromResultEvent so onResume does not send a second request. A result of 2 sets regFailed,
     * which handleViews reads when the status reply arrives; the message is kept for showMsg.
     */
    @Subscribe
    public void onMedinarRegResultEvent(MedinarRegResultEvent event) {
        if (inPreview) {
            return;
        }
        fromResultEvent = true;
        updateStatus();
        if (event.getResult() == 2) {
            regFailed = true;
        }
        if (event.getMessage() != null) {
            regEventMsg = event.getMessage();
        }
    }

    /**
     * Shows the stored registration message, or the default error text, as both a toast and the
     * inline error; clearing it makes a later failure without a message fall back to the default.
     */
    private void showMsg() {
        String toastString = regEventMsg != null ? regEventMsg : "خطا در ثبت نام!\nمجددا تلاش کنید.";
        ToastHelper.getToast().toast(toastString, true);
        txtErrorReg.setText(toastString);
        regEventMsg = null;
    }

    /**
     * Poll submission reply: on error the dialog stays open with its buttons restored; on success
     * the comment is cleared and the dialog closed.
     */
    @Subscribe
    public void onPollMedinarEvent(PollMedinarEvent event) {
        pollDialog.hideLoader();
        if (event.isHasError()) {
            pollDialog.showButtons();
            ToastHelper.getToast().toast(event.getMessage(), false);
        } else {
            ToastHelper.getToast().toast(event.getMessage(), false);
            pollDialog.clearEditText();
            pollDialog.dismiss();

        }
    }

    /**
     * Called when a session or preview screen reports back. For a full session, the time since
     * doShow is turned into seconds, for example 45000 ms gives 45 s. The poll opens only above 30
     * seconds, when the user has not voted and a session is still selected. Every path clears
     * sessionCourse, at the latest when the poll is submitted or dismissed, and inPreview is
     * cleared at the end so status events are handled again.
     */
    @Subscribe
    public void onMedinarLastTimeEvent(MedinarLastTimeEvent event) {
        lastTime = Calendar.getInstance().getTime();
        if (!event.isPreview()) {
            long diff = lastTime.getTime() - initTime.getTime();
            diffTimeSecond = TimeUnit.MILLISECONDS.toSeconds(diff);
            if (!isVoted && diffTimeSecond > 30 && sessionCourse != null) {
                pollDialog = new PollMedinarDialog(this).show();
                pollDialog.setOnClickDialogButton(() -> {
                    KeyboardInputHelper.getKeyboardInput().hideKeyboard(this);
                    pollDialog.showLoader();
                    pollDialog.hideButtons();
                    String comment = pollDialog.getComment().trim();
                    int teacherRate;
                    int contentRate;
                    int qualityRate;
                    // Ratings are cut to whole stars; a 0 in any of the three blocks submission
                    // and restores the dialog so the user can complete it.
                    teacherRate = (int) pollDialog.getTeacherReate();
                    contentRate = (int) pollDialog.getContentRate();
                    qualityRate = (int) pollDialog.getQualityRate();
                    if (teacherRate != 0 && contentRate != 0 && qualityRate != 0) {
                        try {
                            App.getApp().webApiClient.rateMedinar(sessionCourse.getId(), teacherRate, contentRate, qualityRate, comment);
                        } catch (Exception ignored) {
                        }
                        sessionCourse = null;
                    } else {
                        ToastHelper.getToast().toast("جهت ثبت نظر، لازم است به همه موارد از ۱ تا ۵ ستاره داده شود.", false);
                        pollDialog.hideLoader();
                        pollDialog.showButtons();
                    }
                });
                pollDialog.setOnDismissListener(() -> sessionCourse = null);
            } else {
                sessionCourse = null;
            }
        } else {
            sessionCourse = null;
        }
        inPreview = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Refreshes visible rows at once, then after 500 ms re-requests course status unless a
     * registration result already did so.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
        App.getApp().HANDLER.postDelayed(() -> {
            if (medinar != null && !isFirstRun) {


                if (!fromResultEvent) {
                    updateStatus();
                }
            }
        }, 500);

    }

    /**
     * Clears pending tap intents so a late status reply cannot open the register dialog or a
     * session as the screen closes.
     */
    @Override
    public void onBackPressed() {
        isShowBtnPressed = false;
        isRegBtnPressed = false;
        super.onBackPressed();
    }

    /**
     * Pairs with the registration in onCreate so this finished activity receives no more events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-binds each session row that currently has a view holder with its model through
     * refreshItem; rows without a holder are skipped and get fresh data when they are next bound.
     */
    private void refreshData() {
        // The adapter only exists once sessions have been loaded
        if (courseAdapter == null) {
            return;
        }
        for (int position = 0; position < courseAdapter.getMedinarList().size(); position++) {
            RecyclerView.ViewHolder viewHolder = rvCourse.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                CourseAdapter.ViewHolder holder = (CourseAdapter.ViewHolder) viewHolder;
                holder.refreshItem(courseAdapter.getMedinarList().get(position));
            }
        }

    }
}
