package com.pelvatro.app;

import Helpers.SecureSharedPrefHelper;
import Helpers.SharedPrefsCache;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import stubserver.Servers;

/**
 * Base of the tests: the app (App, from the manifest) runs under Robolectric against the two
 * stand-in servers, which start once on free ports; the pelvatro.api.hosts setting points the app
 * at them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubbedAppTest {
    protected static Servers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        if (servers == null)
            servers = Servers.start(0, 0);
        System.setProperty("pelvatro.api.hosts", servers.hosts());
    }

    /**
     * EventBus outlives the test's application: the screens a test left registered are
     * unregistered, so that they don't receive the next test's events.
     */
    @After
    public void unregisterSubscribers() throws Exception {
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet()))
            EventBus.getDefault().unregister(subscriber);
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and the requests' callbacks posted to it) until done holds. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Signs in through the app's own registration: register, the code the server logged in
     * place of the SMS, then verify, which stores the token and the user.
     */
    protected static void signIn(String mobile) {
        app().webApiClient.register(mobile, mobile.substring(1), "IR", "");
        waitFor("the verification code", () -> servers.main.accounts.codes.containsKey(mobile));
        app().webApiClient.verify(mobile, servers.main.accounts.codes.get(mobile));
        waitFor("the token", () -> app().webApiClient.getUser() != null && app().webApiClient.getUser().getMobile() != null);
    }

    /** Moves the main looper's clock on, running what was posted for that time. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The showing dialog whose view holds the id, or null. */
    protected static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(id) != null)
                return dialog;
        return null;
    }

    /** The text of the last toast: ToastHelper posts a custom view holding toast_txt. */
    protected static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    /**
     * Robolectric connects a bound service with a null binder, to which Firebase Sessions' client
     * then sends from a background thread, and the app's CrashHandler takes over: its service is
     * made unbindable, or, once bound, disconnected as when its process dies.
     */
    @Before
    public void noSessionsService() {
        shadowOf(app()).declareComponentUnbindable(new ComponentName(app(), "com.google.firebase.sessions.SessionLifecycleService"));
        shadowOf(Looper.getMainLooper()).idle();
        for (ServiceConnection connection : shadowOf(app()).getBoundServiceConnections())
            if (connection.getClass().getName().startsWith("com.google.firebase.sessions."))
                connection.onServiceDisconnected(null);
    }

    /** A value of the app's secure store ("pelvatro": token, mobile, password...). */
    protected static String secure(String key) {
        return SecureSharedPrefHelper.getInstance(app(), "pelvatro", "", true).getString(key);
    }

    /**
     * Retrofit picks its platform once, from the VM's name: on a device ("Dalvik") it hands the
     * shop API's callbacks to the main thread, as the shop's repositories expect.
     */
    @Before
    public void retrofitOnAndroid() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * SharedPrefsCache keeps the preferences of the first test's App: it is dropped, so that each
     * test starts with no bookmarks as a fresh install does.
     */
    @Before
    public void dropPrefsCache() throws Exception {
        Field field = SharedPrefsCache.class.getDeclaredField("sharedPrefsCache");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * AppCompat keeps its night mode and the delegates of live activities in static fields, which
     * outlive a test's App: they are reset as in a new process, so that a night-mode switch
     * recreates this test's activities only.
     */
    @Before
    public void newProcessAppCompat() throws Exception {
        Field field = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        field.setAccessible(true);
        ((Collection<?>) field.get(null)).clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }
}
