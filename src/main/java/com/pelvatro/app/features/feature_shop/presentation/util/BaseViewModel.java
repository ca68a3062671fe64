/*
 * Base ViewModel that maps the status of one LiveData of ResponseEvent to loader, error and
 * content visibilities for the UI. A subclass must call setLiveDataVariable before any getter, or
 * checkLiveDataSafety throws.
 */
package com.pelvatro.app.features.feature_shop.presentation.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import repo.remote.event.ResponseEvent;
import repo.remote.event.Status;

public class  BaseViewModel<T> extends ViewModel {

    /**
     * Same values as Android's View.GONE and View.VISIBLE, so results can go straight to
     * setVisibility.
     */
    protected final static int GONE = 8;
    protected final static int VISIBLE = 0;
    private LiveData<ResponseEvent<T>> resultLiveData;

    protected void setLiveDataVariable(LiveData<ResponseEvent<T>> resultLiveData) {
        this.resultLiveData = resultLiveData;
    }

    public int getLoaderVisibility() {
        return getLoaderVisibility(1);
    }

    /**
     * Any code other than 1 keeps the loader hidden even while loading.
     */
    public int getLoaderVisibility(int code){
        checkLiveDataSafety();

        ResponseEvent<T> result = resultLiveData.getValue();

        // No value yet hides everything; since the getters check separate statuses, at most one of
        // the three layouts is visible for a given value.
        if (result == null)
            return GONE;

        return (result.getStatus() == Status.LOADING && code ==1) ? VISIBLE : GONE;
    }


    public int getErrorLayoutVisibility() {
        checkLiveDataSafety();

        ResponseEvent<T> result = resultLiveData.getValue();

        if (result == null)
            return GONE;

        return (result.getStatus() == Status.NETWORK_ERROR || result.getStatus() == Status.FAILURE) ?
                VISIBLE : GONE;
    }

    public int getContentLayoutVisibility() {
        checkLiveDataSafety();

        ResponseEvent<T> result = resultLiveData.getValue();

        if (result == null)
            return GONE;

        return (result.getStatus() == Status.SUCCESS) ? VISIBLE : GONE;
    }

    private void checkLiveDataSafety() {
        if (resultLiveData == null) {
            throw new NullPointerException("you must call setLiveDataVariable(...)" +
                    " to initialize LiveData!");
        }
    }
}
