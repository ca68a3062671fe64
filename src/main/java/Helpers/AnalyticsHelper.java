/*
 * Each public method puts its parameters in a Bundle, through mobile() for events keyed by phone
 * number and item() for content events, and passes it with an event name to log(). log() is the
 * only place that calls Firebase, so the null check and the dropped failure cover every event.
 */
package Helpers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvatro.app.App;

/**
 * Logs the app's analytics events through App.getApp().mFirebaseAnalytics. Nothing is logged while
 * that is null, e.g. when Firebase is not configured, and a failing log call is dropped.
 */
public class AnalyticsHelper {

    public static void AppOpenEvent() {
        // App open carries no parameters, only the event name.
        log(FirebaseAnalytics.Event.APP_OPEN, new Bundle());
    }

    public static void LoginEvent(String mobile) {
        log(FirebaseAnalytics.Event.LOGIN, mobile(mobile));
    }

    /**
     * Verifying the SMS code ends the registration.
     */
    public static void VerifyEvent(String mobile) {
        log(FirebaseAnalytics.Event.SIGN_UP, mobile(mobile));
    }

    /**
     * The user sent a doctor or student ID.
     */
    public static void DIDEvent(String mobile) {
        // Custom event names such as this one are logged as written, next to Firebase's predefined
        // names.
        log("set_did", mobile(mobile));
    }

    /**
     * The user uploaded a profile picture.
     */
    public static void PicEvent(String mobile) {
        log("set_pic", mobile(mobile));
    }

    public static void SearchEvent(String type, String term) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
        params.putString(FirebaseAnalytics.Param.SEARCH_TERM, term);
        log(FirebaseAnalytics.Event.SEARCH, params);
    }

    public static void SelectContentEvent(String id, String name, String type) {
        // Select and share use the same item() bundle, so both report id, name and content type
        // under the same keys.
        log(FirebaseAnalytics.Event.SELECT_CONTENT, item(id, name, type));
    }

    public static void ShareEvent(String id, String name, String type) {
        log(FirebaseAnalytics.Event.SHARE, item(id, name, type));
    }

    public static void MedinrErrorEvent(String type, String message) {
        Bundle params = new Bundle();
        params.putString("type", type);
        params.putString("message", message);
        log("medinar_error", params);
    }

    private static Bundle mobile(String mobile) {
        Bundle params = new Bundle();
        params.putString("mobile", mobile);
        return params;
    }

    private static Bundle item(String id, String name, String type) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
        return params;
    }

    private static void log(String event, Bundle params) {
        App app = App.getApp();
        // Both the App instance and its analytics object are checked, so an event sent before
        // either exists is skipped.
        if (app == null || app.mFirebaseAnalytics == null)
            return;
        try {
            // A RuntimeException from logging is swallowed here and does not reach the screen that
            // reported the event.
            app.mFirebaseAnalytics.logEvent(event, params);
        } catch (RuntimeException ignored) {
        }
    }
}
