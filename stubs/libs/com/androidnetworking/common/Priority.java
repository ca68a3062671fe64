package com.androidnetworking.common;

/**
 * Stand-in for Fast Android Networking (com.androidnetworking): request priority. The stand-in
 * accepts it and ignores it; OkHttp's dispatcher runs requests in the order they are started.
 */
public enum Priority {
    MEDIUM
}
