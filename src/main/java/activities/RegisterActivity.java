/*
 * Collects a mobile number, a country from a picker and an optional reagent code, checks them, and
 * after the user confirms in a dialog sends a register request through the shared web API client.
 * Answers come back over EventBus: a RegisterEvent shows an error, opens VerifyActivity with the
 * entered values, or closes the screen, and a CountryCodeEvent may apply a country looked up by
 * the server. Saved preferences refill the number and the country. When no country was saved, the
 * server's country is applied unless a focus-loss timer has already marked the choice as manual.
 * The pause flag keeps error text and the move to verification from being applied while the screen
 * is not resumed.
 */
package activities;

import Dialog.ConfirmDialog;
import Dialog.MultiLoadingDialog;

import Events.CountryCodeEvent;
import Events.RegisterEvent;

import Helpers.KeyboardInputHelper;
import Helpers.SecureSharedPrefHelper;
import Helpers.TextHelper;
import Helpers.TimerUtil;
import Helpers.ToastHelper;

import Interfaces.OnRequestFocusListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends ActivityEnhanced implements OnRequestFocusListener {

    /**
     * Set by the first back press and cleared by a task posted with a 2000 delay; a second press
     * while it is still set closes the app.
     */
    private boolean exit;

    private CardView cardReagent;
    private EditText edPhone, edtReagent;
    private CountryCodePicker countryCodePicker;
    private TextView txtError, txtHaveReagent;

    /**
     * True between onPause and onResume; onRegisterEvent reads it before showing an error or
     * opening VerifyActivity.
     */
    private boolean pause = false;
    /**
     * True only when no country code was saved, so a CountryCodeEvent from the server may then set
     * the picker.
     */
    private boolean needToSetFromApi = false;
    private MultiLoadingDialog loadingDialog;
    private ConfirmDialog confirmDialog;
    /**
     * Set once the window loses focus after detection starts, and never cleared. When true, only
     * an "IR" country from the server still overrides the picker.
     */
    private boolean isManual = false;

    private TimerUtil timerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Registered before initViews, because initViews asks the server for the country and that
        // answer arrives as a CountryCodeEvent.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        lockSlide();

        countryCodePicker = findViewById(R.id.register_ccp);
        App.getApp().webApiClient.checkCountry();
        edPhone = findViewById(R.id.register_edt_phone);
        edtReagent = findViewById(R.id.register_edt_reagent);
        MaterialButton mBtnRegister = findViewById(R.id.register_mBtn_next);
        AppCompatImageView aImgBack = findViewById(R.id.action_aImg_back);
        txtError = findViewById(R.id.register_txt_errors);
        txtHaveReagent = findViewById(R.id.haveReagent);
        cardReagent = findViewById(R.id.cardReagent);
        TextView txtRules = findViewById(R.id.register_txt_rules);


        // Detection starts 2000 ms after setup. A CountryCodeEvent that arrives earlier finds
        // timerUtil null and cannot stop it, so the timer still starts afterwards.
        new Handler(Looper.getMainLooper()).postDelayed(this::detectManual, 2000);

        configCCP();

        String number = SecureSharedPrefHelper.getInstance(RegisterActivity.this, "pelvatro", "ENCRYPTION_KEY_PLACEHOLDER", true).getString("mobile-wcode");
        if (number != null && !number.isEmpty())
            edPhone.setText(number);

        String country = SecureSharedPrefHelper.getInstance(RegisterActivity.this, "pelvatro", "ENCRYPTION_KEY_PLACEHOLDER", true).getString("ccode");
        // A saved country wins over the server's. With none saved, the picker keeps its default
        // until onCountryCodeEvent runs.
        if (country != null && !country.isEmpty()) {
            countryCodePicker.setCountryForNameCode(country);
        } else {
            needToSetFromApi = true;
        }

        aImgBack.setOnClickListener(view -> finish());

        setTextViewHTML(txtRules);
        TextHelper.underlineTextView(txtHaveReagent);
        // Swaps the link for the reagent card. The focus and keyboard request is posted 400 ms
        // later, so it runs after the card has been made visible in this click.
        txtHaveReagent.setOnClickListener(view -> {

            try {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    edtReagent.clearFocus();
                    edtReagent.setFocusableInTouchMode(true);
                    edtReagent.requestFocus();
                    KeyboardInputHelper.getKeyboardInput().showKeyboard(RegisterActivity.this);
                }, 400);
            } catch (Exception ignored) {
            }

            txtHaveReagent.setVisibility(View.GONE);
            cardReagent.setVisibility(View.VISIBLE);
        });


        mBtnRegister.setOnClickListener(v -> register());

        edPhone.requestFocus();
    }

    // Marks the country as chosen by the user once the window loses focus (e.g. the picker dialog opens)
    private void detectManual() {
        try {
            // Checks window focus on every tick of a 1000 period and stops on the first loss of
            // focus, so isManual is set at most once.
            timerUtil = new TimerUtil(1000, () -> {
                if (!hasWindowFocus()) {
                    isManual = true;
                    timerUtil.stop();
                }
            });
            timerUtil.start();
        } catch (Exception ignored) {
        }
    }

    private void configCCP() {
        // Ties the phone field to the picker so getFullNumberWithPlus can combine both, and
        // resizes the length limit on every country change.
        countryCodePicker.registerCarrierNumberEditText(edPhone);
        setMaxLengthEditText(countryCodePicker.getSelectedCountryCodeAsInt());
        countryCodePicker.setOnCountryChangeListener(() -> {
            setMaxLengthEditText(countryCodePicker.getSelectedCountryCodeAsInt());
        });
    }

    private void setMaxLengthEditText(int selectedCountryCodeAsInt) {
        // Calling code 98 allows 10 characters and any other code 15. setFilters replaces the
        // earlier filter array, so only one length limit is ever active.
        edPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(selectedCountryCodeAsInt == 98 ? 10 : 15)});
    }

    /**
     * Phone checks run in a fixed order, and the first failing one sets the field's error. The
     * reagent length is checked on its own. Only when both pass does a confirmation dialog open,
     * and its confirm button sends the request, whose result reaches onRegisterEvent.
     */
    private void register() {

        txtError.setVisibility(View.GONE);
        txtError.setText("");

        boolean valid;
        String mobileWithCode = countryCodePicker.getFullNumberWithPlus();
        String nameCode = countryCodePicker.getSelectedCountryNameCode();
        String reagentCode = edtReagent.getText().toString();

        if (edPhone.getText().toString().isEmpty()) {

            edPhone.setError(getString(R.string.require_phone));
            valid = false;

        } else if (TextHelper.isMobileValid(edPhone.getText().toString())) {

            edPhone.setError(getString(R.string.invalid_phone_country_with0));
            valid = false;

        } else if (edPhone.getText().toString().startsWith("0") || edPhone.getText().toString().startsWith("00")) {

            edPhone.setError(getString(R.string.invalid_phone_start_without0_00));
            valid = false;

        } else if (TextHelper.isMobileInterNationalValid(mobileWithCode)) {

            valid = true;

        } else {

            edPhone.setError(getString(R.string.invalid_phone));
            valid = false;
        }


        // An empty reagent field is accepted, but any other length than 6, for example 5, makes
        // the form invalid. The length is measured before trimming, while the trimmed value is
        // what gets sent.
        if (reagentCode.length() != 6 && reagentCode.length() != 0) {
            edtReagent.setError(getString(R.string.invalid_reagent_code));
            valid = false;
        }

        String code = reagentCode.trim();

        if (valid) {
            KeyboardInputHelper.getKeyboardInput().hideKeyboard(RegisterActivity.this);

            // With "IR" selected, "+989123456789" has the prefix "+989", and "09" plus
            // substring(4) gives "09123456789".
            if (nameCode.equalsIgnoreCase("IR") && Objects.equals(mobileWithCode.substring(0, 4), "+989")) {
                mobileWithCode = "09" + mobileWithCode.substring(4);
            }

            int code2 = countryCodePicker.getSelectedCountryCodeAsInt();

            confirmDialog = new ConfirmDialog(this, countryCodePicker.getImageViewFlag());
            // For code 98 the dialog shows the number in its rewritten form. For other codes it
            // shows the calling code and the raw typed digits through a format string.
            if (code2 == 98) {
                confirmDialog.setNumber(mobileWithCode);
            } else {
                confirmDialog.setNumber(getString(R.string.confirm_dialog_number, String.valueOf(code2), edPhone.getText().toString()));
            }
            // Cancelling closes the dialog and returns focus and the keyboard to the phone field
            // through onRequestFocus.
            confirmDialog.setOnClickCancelButtonEvent(this::onRequestFocus);
            // The lambda below needs an effectively final copy, because mobileWithCode may have
            // been reassigned above.
            String finalMobileWithCode = mobileWithCode;
            confirmDialog.setOnClickButtonEvent(() -> {
                txtError.setVisibility(View.GONE);
                txtError.setText("");
                // The loading dialog is created only on confirmation; each branch of
                // onRegisterEvent that leaves the screen open dismisses it.
                loadingDialog = new MultiLoadingDialog(this);
                // Sends the rewritten full number, the raw phone text, the picker's name code and
                // the trimmed reagent code.
                App.getApp().webApiClient.register(finalMobileWithCode, edPhone.getText().toString(), nameCode, code);
            });

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        pause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause = true;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Clears the old error and closes the confirm dialog, then acts on the state. With an error,
     * the message is shown only for "REG" while resumed. Without one, "VERIFY" while resumed opens
     * VerifyActivity, and "DONE" finishes the screen even while paused.
     */
    @Subscribe
    public void onRegisterEvent(RegisterEvent evt) {

        txtError.setVisibility(View.GONE);
        txtError.setText("");
        if (confirmDialog != null)
            confirmDialog.dismiss();

        String mobileWithCode = evt.getMobile();

        if (evt.isHasError()) {
            loadingDialog.dismiss();
            if (!pause && "REG".equals(evt.getState())) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(evt.getMessage());
            }
        } else {

            if (!pause && "VERIFY".equals(evt.getState())) {

                loadingDialog.dismiss();

                // Passes these values on to VerifyActivity under these keys, so the entered
                // number, country and reagent text travel with it.
                Bundle verifyBundle = new Bundle();
                verifyBundle.putString("mobile", mobileWithCode);
                verifyBundle.putString("mobile-wcode-bundle", edPhone.getText().toString());
                verifyBundle.putString("country-code-bundle", countryCodePicker.getSelectedCountryNameCode());
                verifyBundle.putString("reagent-bundle", edtReagent.getText().toString());
                verifyBundle.putString("message", evt.getMessage());

                runActivity(VerifyActivity.class, verifyBundle);

            } else if ("DONE".equals(evt.getState())) {

                finish();
            }

        }

    }

    /**
     * Works as a double press: the first press shows a toast and arms exit, and a second press
     * before the delayed reset ends the app.
     */
    @Override
    public void onBackPressed() {

        if (this.exit) {

            // finishAffinity closes the activities of this task below this one, and then
            // System.exit ends the process.
            finishAffinity();
            System.exit(0);

        } else {

            this.exit = true;
            ToastHelper.getToast().toastError("برای خروج مجددا کلید بازگشت را لمس کنید!", false);

            App.getApp().HANDLER.postDelayed(() -> RegisterActivity.this.exit = false, 2000);
        }
    }

    /**
     * Stops the detection timer, so later focus losses no longer count as a manual choice. The
     * server's country is applied if none was saved and the user made no choice, and "IR" is
     * applied in every case.
     */
    @Subscribe
    public void onCountryCodeEvent(CountryCodeEvent event) {
        if (timerUtil != null)
            timerUtil.stop();
        if ((needToSetFromApi && !isManual) || event.getCountryCodeName().equalsIgnoreCase("IR"))
            countryCodePicker.setCountryForNameCode(event.getCountryCodeName());
    }

    /**
     * Puts a ClickableSpan at the same start, end and flags as the URLSpan and removes the
     * URLSpan. A tap then opens WebActivity with the URL under "SIGNUP_RULES" instead of following
     * the link directly.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder,
                                   final URLSpan uSpan) {

        int start = strBuilder.getSpanStart(uSpan);
        int end = strBuilder.getSpanEnd(uSpan);
        int flags = strBuilder.getSpanFlags(uSpan);

        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {

                Bundle webActivityBundle = new Bundle();
                webActivityBundle.putString("SIGNUP_RULES", uSpan.getURL());
                runActivity(WebActivity.class, webActivityBundle);
            }
        };

        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(uSpan);
    }

    /**
     * Parses the HTML text, swaps each anchor's URLSpan through makeLinkClickable, and sets the
     * result.
     */
    private void setTextViewHTML(TextView text) {

        String html = "با ورود به " + "Curalink" + "، شما با "
                + " <a href=https://api" + ".curalink.example" + "/page/terms_app/>شرایط و قوانین</a> ما موافقت می کنید.";

        CharSequence sequence = Html.fromHtml(html);

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Called when the confirm dialog is cancelled. It closes the dialog if one exists and puts
     * focus and the keyboard back on the phone field.
     */
    @Override
    public void onRequestFocus() {
        if (confirmDialog != null)
            confirmDialog.dismiss();
        edPhone.clearFocus();
        edPhone.setFocusableInTouchMode(true);
        edPhone.requestFocus();
        KeyboardInputHelper.getKeyboardInput().showKeyboard(RegisterActivity.this);
    }
}
