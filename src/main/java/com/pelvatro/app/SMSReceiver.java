package com.pelvatro.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the verification code in the message to the
 * listener. VerifyActivity registers it at run time while it is resumed.
 */
public class SMSReceiver extends BroadcastReceiver {

    /**
     * The code is the first run of four or more digits, e.g. "کد تأیید: 48213" gives "48213".
     */
    private static final Pattern CODE = Pattern.compile("\\d{4,}");

    private OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    /**
     * A timeout, a message without a code or a missing listener delivers nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()))
            return;
        Bundle extras = intent.getExtras();
        if (extras == null)
            return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS)
            return;
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message == null)
            return;
        Matcher matcher = CODE.matcher(message);
        if (matcher.find() && otpListener != null)
            otpListener.onOTPReceived(matcher.group());
    }

    public interface OTPReceiveListener {
        void onOTPReceived(String code);
    }
}
