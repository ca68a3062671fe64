package com.androidnetworking.interfaces;

/**
 * Stand-in for Fast Android Networking (com.androidnetworking): download progress on the main
 * thread. totalBytes is the response's Content-Length, -1 when the server sends none.
 */
public interface DownloadProgressListener {

    void onProgress(long bytesDownloaded, long totalBytes);
}
