package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Stand-in for Fast Android Networking (com.androidnetworking): told on the main thread when a
 * download has been saved, or why it failed.
 */
public interface DownloadListener {

    void onDownloadComplete();

    void onError(ANError anError);
}
