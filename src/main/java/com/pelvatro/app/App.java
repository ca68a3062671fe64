/*
 * Application class that holds the process-wide state screens reach through the static getApp: a
 * main handler, the current screen references, two preference files with their editors, the web
 * client, the database, fonts and analytics. onCreate sets up networking with the host interceptor
 * and timeouts, and Firebase, before it assigns the singleton, so getApp returns null until that
 * point. The transition timer sets wasInBackground after 2 seconds unless
 * stopActivityTransitionTimer runs first.
 */
package com.pelvatro.app;

import DataBase.DB;

import WebService.ApiHostsInterceptor;
import WebService.WebApiClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.HiltAndroidApp;

import exceptions.CrashHandlers.CrashHandler;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@HiltAndroidApp(android.app.Application.class)
public class App extends Hilt_App{

    private static App app;

    public static App getApp() {
        return app;
    }

    /**
     * Created with the looper of the thread that constructs App; showInStory posts to it.
     */
    public final Handler HANDLER = new Handler();
    /**
     * Overwritten by every ActivityEnhanced on create and on resume.
     */
    public AppCompatActivity ACTIVITY;
    public ActivityEnhanced ACTIVITY_FRAGMENT;

    /**
     * Holds the section of the screen that resumed last.
     */
    public String currentActivity;

    public LayoutInflater INFLATER;
    public Context CONTEXT;
    public SQLiteDatabase db;
    public Typeface FONT_NORMAL;
    public Typeface FONT_LIGHT;
    public SharedPreferences preferences;
    public SharedPreferences preferencesCache;
    public SharedPreferences.Editor editor;
    public SharedPreferences.Editor editorCache;
    public WebApiClient webApiClient;
    public FirebaseAnalytics mFirebaseAnalytics;

    private final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;
    public boolean wasInBackground;
    private Timer mActivityTransitionTimer;
    private TimerTask mActivityTransitionTimerTask;

    /**
     * Each call creates a fresh Timer. If no stop call comes within 2000 ms, the timer thread sets
     * wasInBackground to true.
     */
    public void startActivityTransitionTimer() {
        this.mActivityTransitionTimer = new Timer();
        this.mActivityTransitionTimerTask = new TimerTask() {
            public void run() {
                wasInBackground = true;
            }
        };

        this.mActivityTransitionTimer.schedule(mActivityTransitionTimerTask,
                MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    /**
     * Safe to call before any start, since both fields are null-checked; it always resets
     * wasInBackground to false.
     */
    public void stopActivityTransitionTimer() {
        if (this.mActivityTransitionTimerTask != null) {
            this.mActivityTransitionTimerTask.cancel();
        }

        if (this.mActivityTransitionTimer != null) {
            this.mActivityTransitionTimer.cancel();
        }

        wasInBackground = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CONTEXT = getApplicationContext();


        // Connections fail after 5 seconds, and reads and writes after 10 seconds.
        AndroidNetworking.initialize(this, new OkHttpClient()
                .newBuilder()
                .addInterceptor(new ApiHostsInterceptor())
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS).build());


        FirebaseApp.initializeApp(getApplicationContext());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        app = this;
        preferences = getSharedPreferences("pelvatro", MODE_PRIVATE);
        editor = preferences.edit();

        preferencesCache = getSharedPreferences("pelvatro_cache", MODE_PRIVATE);
        editorCache = preferencesCache.edit();

        webApiClient = new WebApiClient(getApplicationContext());

        DB mydbase = new DB(getApplicationContext());
        // Opens the database for writing, creating or upgrading it first if needed.
        db = mydbase.getWritableDatabase();

        AssetManager am = getAssets();
        // Both typefaces load the same asset file.
        FONT_NORMAL = Typeface.createFromAsset(getAssets(), "font/vazirmatn_rd_regular.ttf");
        FONT_LIGHT = Typeface.createFromAsset(am, "font/vazirmatn_rd_regular.ttf");

        // Replaces the default handler for uncaught exceptions on every thread.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(getApplicationContext()));


    }
}
