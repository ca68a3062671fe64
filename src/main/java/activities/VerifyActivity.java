/*
 * Runs the screen where the user confirms a mobile number with an SMS code, whose number and
 * message text arrive as intent extras. onCreate registers the activity with EventBus, sets up the
 * views, starts the SMS Retriever and builds an SMSReceiver; the receiver is registered only
 * between onResume and onPause. A typed code, or one read from SMS, goes through submitVerify to
 * webApiClient.verify, and replies come back as RegisterEvent objects that onRegisterEvent handles
 * by their state string. A 60-second countdown keeps the resend link inactive; a resend calls
 * register again and, on success, restarts the countdown.
 */
package activities;

import Dialog.MultiLoadingDialog;

import Events.RegisterEvent;

import Helpers.KeyboardInputHelper;
import Helpers.TextHelper;
import Helpers.ToastHelper;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.SMSReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VerifyActivity extends ActivityEnhanced {

    /**
     * One dialog shared by submit, resend and the event handler; it stays open while a request
     * runs and onRegisterEvent dismisses it when the reply arrives.
     */
    private MultiLoadingDialog loadingDialog;
    /**
     * Held so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;


    private EditText edtCode;
    private TextView txtContent;
    private TextView txtResend;


    /**
     * Sent with each verify call and each resend; the three fields below are only passed back to
     * register on resend and may be null.
     */
    private String mobile;
    private String mobileWithoutCode;
    private String reagent;
    private String countryCode;

    // SMS Broadcast
    private IntentFilter intentFilter = null;
    /**
     * Built in initBroadCast and registered only while the activity is resumed.
     */
    private SMSReceiver smsReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);

        // eventBus register
        EventBus.getDefault().register(this);

        initViews();
        // Starting the retriever is what makes the system deliver SMS_RETRIEVED_ACTION broadcasts,
        // which smsReceiver catches once it is registered in onResume.
        initSmsListener();
        initBroadCast();
    }

    private void initViews() {
        this.lockSlide();

        // find views
        edtCode = findViewById(R.id.verify_edt_verifyCode);
        txtContent = findViewById(R.id.verify_txt_content);
        txtResend = findViewById(R.id.verify_txt_resend);
        MaterialButton mBtnAccept = findViewById(R.id.verify_mBtn_accept);

        // action menu listener
        findViewById(R.id.action_aImg_back).setOnClickListener(v -> {
            finish();
        });

        // get extra
        Bundle bundle = getIntent().getExtras();
        // Missing or empty extras close the screen, but finish() does not return, so the countdown
        // and listeners below are still set up.
        if (bundle != null) {
            if (!bundle.isEmpty()) {
                mobile = bundle.getString("mobile");
                String message = bundle.getString("message");
                // set content txt
                txtContent.setText(message);
                mobileWithoutCode = bundle.getString("mobile-wcode-bundle"); // can be null
                reagent = bundle.getString("reagent-bundle"); // can be null
                countryCode = bundle.getString("country-code-bundle"); // can be null
            } else {
                finish();
            }
        } else {
            finish();
        }
        // The first countdown starts as soon as the views are ready, so resend only becomes
        // clickable after 60 seconds.
        countDown();


        // set listeners
        mBtnAccept.setOnClickListener(v -> {
            // Null tells submitVerify to read the code from the text field.
            submitVerify(null);
        });

        edtCode.requestFocus();
    }

    /**
     * Dismisses any open dialog first so only one is shown. An empty code or one rejected by
     * TextHelper.isVerifyCodeValid sets an error on the field and closes the dialog at once. A
     * valid code leaves the dialog open until onRegisterEvent receives the reply.
     */
    private void submitVerify(String code) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new MultiLoadingDialog(VerifyActivity.this).show();
        //get text
        if (code == null) {
            code = edtCode.getText().toString();
        }

        // check text
        boolean isValid = true;

        if (code.isEmpty()) {
            isValid = false;
            edtCode.setError(getString(R.string.require_verify_code));
        } else if (!TextHelper.isVerifyCodeValid(code)) {
            isValid = false;
            edtCode.setError(getString(R.string.invalid_char_4));
        }

        if (isValid) {
            KeyboardInputHelper.getKeyboardInput().hideKeyboard(VerifyActivity.this);
            // The reply is not returned here; it arrives later as a RegisterEvent.
            App.getApp().webApiClient.verify(mobile, code);
        } else {
            loadingDialog.dismiss();
        }
    }


    // SMS Auto Read
    private void initSmsListener() {
        SmsRetrieverClient client;
        client = SmsRetriever.getClient(this /* context */);
        client.startSmsRetriever();
    }

    private void initBroadCast() {
        //Initialize Intent Filter
        intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

        //Initialize Broadcast
        smsReceiver = new SMSReceiver();
        // Fills the field so the user sees the read code, then submits it after 100 ms on the main
        // looper. The code is passed directly, so the submission does not depend on reading the
        // field back.
        smsReceiver.setOTPListener(code -> {
            edtCode.setText(code);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                submitVerify(code);
            }, 100);
        });
    }

    private void countDown() {
        // Runs 60000 ms in total with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 8500 ms left gives 8 and " (00:08)", while 42000
                // ms gives " (00:42)"; the zero padding keeps the display at two digits.
                long sec = millisUntilFinished / 1000;
                String str;
                if (sec < 10) {
                    str = " (00:0" + sec + ")";
                } else {
                    str = " (00:" + sec + ")";
                }
                txtResend.setText(getString(R.string.resend_verify_code) + str);
            }

            // Resend gets a click listener only here, after the full minute has passed. A click
            // shows a new dialog and repeats register with all four saved values.
            public void onFinish() {
                txtResend.setText(getString(R.string.resend_verify_code));
                txtResend.setOnClickListener(v -> {
                    KeyboardInputHelper.getKeyboardInput().hideKeyboard(VerifyActivity.this);
                    loadingDialog = new MultiLoadingDialog(VerifyActivity.this).show();
                    App.getApp().webApiClient.register(mobile, mobileWithoutCode, countryCode, reagent);
                });
            }
        }.start();
    }

    /**
     * On error, state REG shows a toast and state VERIFY puts the message on the code field and
     * reopens the keyboard. On success, REG is ignored, VERIFY means a resend went through, and
     * DONE opens MainActivity.
     */
    @Subscribe
    public void onRegisterEvent(RegisterEvent registerEvent) {
        if (registerEvent.isHasError()) {// handle error
            loadingDialog.dismiss();
            switch (registerEvent.getState()) {
                // set tv error for edt or toast error
                case "REG":
                    loadingDialog.dismiss();
                    ToastHelper.getToast().toastError(registerEvent.getMessage(), true);
                    break;
                case "VERIFY":
                    loadingDialog.dismiss();
                    KeyboardInputHelper.getKeyboardInput().showKeyboard(VerifyActivity.this);
                    edtCode.setError(registerEvent.getMessage());
                    break;
            }
        } else {// handle action
            switch (registerEvent.getState()) {
                case "REG":
                    // nothing we check event state VERIFY
                    break;
                case "VERIFY":
                    txtContent.setText(registerEvent.getMessage());
                    // Removing the listener stops repeated resends until the new countdown
                    // finishes and sets it again.
                    txtResend.setOnClickListener(null);
                    loadingDialog.dismiss();
                    countDown();
                    break;
                case "DONE":
                    loadingDialog.dismiss();
                    runActivity(MainActivity.class, true);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregisterReceiver in onPause, so SMS codes are handled only while the
        // screen is in front.
        registerReceiver(smsReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling onRegisterEvent on a destroyed activity, and
        // cancelling the timer stops ticks from writing to its views.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        smsReceiver = null;
    }
}
