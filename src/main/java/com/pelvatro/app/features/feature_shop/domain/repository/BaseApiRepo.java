/*
 * Base for API repositories. getSharedToken reads the saved token through SecureSharedPrefHelper
 * and prefixes it with "Bearer " to form an Authorization header value. unAuthenticated clears the
 * saved user, then the token, then posts an UnAuthenticatEvent on the default EventBus. Both
 * methods open the helper with the same preference name and key, so they read and write the same
 * store.
 */
package com.pelvatro.app.features.feature_shop.domain.repository;

import Events.UnAuthenticatEvent;

import Helpers.SecureSharedPrefHelper;

import com.pelvatro.app.App;

import org.greenrobot.eventbus.EventBus;

public class BaseApiRepo {
    private static final String SP_NAME = "pelvatro";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    protected String getSharedToken() {
        String token = SecureSharedPrefHelper.getInstance(App.getApp().CONTEXT, SP_NAME, SECRET_KEY, true).getString("token");
        return "Bearer " + token;
    }

    protected void unAuthenticated() {
        //کاربر افت کرده است
        App.getApp().webApiClient.user = null;
        // The cleared user is saved before the token is removed and the event is posted, so
        // subscribers see the signed-out state.
        App.getApp().webApiClient.savePrefUser();

        SecureSharedPrefHelper.getInstance(App.getApp().CONTEXT, SP_NAME, SECRET_KEY, true).put("token", null);

        EventBus.getDefault().post(new UnAuthenticatEvent());
    }
}
