package com.pelvatro.app;

import android.content.ComponentName;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the tests run it (Robolectric takes Test + the manifest's application class in its
 * place). Firebase Sessions binds its lifecycle service, which Robolectric answers with a null
 * binder; the NullPointerException that follows on a Firebase thread would reach CrashHandler and
 * open the crash screen in the middle of a later test. The service is declared unbindable instead.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        shadowOf(this).declareComponentUnbindable(new ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"));
        super.onCreate();
    }
}
