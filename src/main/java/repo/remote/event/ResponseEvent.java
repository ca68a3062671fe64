/*
 * Holds the outcome of one remote request: a status, an optional result, a message, an optional
 * errors object and paging counters. Callers create an instance and then call one of the status
 * methods, which overwrite status, result, message and errors together and return the same
 * instance for chaining. Paging counters are set separately through setPageMeta and are never
 * reset by the status methods, so a reused instance keeps its earlier page data.
 */
package repo.remote.event;

import Models.MetaPage;

public class ResponseEvent<T> {

    private Status status;
    private T result;
    private Object errorsModel;
    private String message;
    private int currentPage;
    private int perPage;
    private int lastPage;
    private int totalItems;

    public ResponseEvent() {
    }

    /**
     * Clears errorsModel on every status change, so a success that follows a multi-error reply
     * does not carry the old errors.
     */
    private ResponseEvent<T> response(Status status, T result, String message) {
        this.status = status;
        this.result = result;
        this.message = message;
        this.errorsModel = null;
        return this;
    }

    /**
     * The order matters: the three-argument call nulls errorsModel, so the errors are stored only
     * after it.
     */
    private ResponseEvent<T> response(Status status, Object errorsModel) {
        response(status, null, null);
        this.errorsModel = errorsModel;
        return this;
    }

    public ResponseEvent<T> loadingResponse() {
        return response(Status.LOADING, null, "لطفا صبر کنید...");
    }

    public ResponseEvent<T> successResponse(T result) {
        return response(Status.SUCCESS, result, "Success.");
    }

    public ResponseEvent<T> failureResponse(String message) {
        return response(Status.FAILURE, null, message);
    }

    public ResponseEvent<T> failureResponse() {
        return response(Status.FAILURE, null, "خطا در برقراری ارتباط با سرور!");
    }

    public ResponseEvent<T> networkErrorResponse() {
        return response(Status.NETWORK_ERROR, null, "خطا در اتصال به اینترنت!");
    }

    public ResponseEvent<T> multiErrorsResponse(Object errorsModel) {
        return response(Status.MULTI_ERRORS, errorsModel);
    }

    public void setPageMeta(int currentPage, int perPage, int lastPage, int totalItems) {
        this.currentPage = currentPage;
        this.perPage = perPage;
        this.lastPage = lastPage;
        this.totalItems = totalItems;
    }

    /**
     * page must be non-null because its getters are called directly.
     */
    public void setPageMeta(MetaPage page) {
        this.currentPage = page.getCurrentPage();
        this.perPage = page.getPerPage();
        this.lastPage = page.getLastPage();
        this.totalItems = page.getTotalItems();
    }

    public Status getStatus() {
        return status;
    }

    private void setStatus(Status status) {
        this.status = status;
    }

    public T getResult() {
        return this.result;
    }

    private void setResult(T result) {
        this.result = result;
    }

    public Object getErrorsModel() {
        return this.errorsModel;
    }

    public void setErrorsModel(Object errorsModel) {
        this.errorsModel = errorsModel;
    }

    public String getMessage() {
        return message;
    }

    private void setMessage(String message) {
        this.message = message;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public int getTotalItems() {
        return totalItems;
    }

    private void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Compares only currentPage with lastPage; before any page meta is set both are 0, so this
     * returns true.
     */
    public boolean isLastPage() {
        return this.currentPage == this.lastPage;
    }

    /**
     * status stays null until a status method runs, so a fresh instance returns false.
     */
    public boolean isLoading() {
        return status == Status.LOADING;
    }

}
