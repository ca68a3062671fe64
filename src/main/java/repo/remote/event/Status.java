package repo.remote.event;

/**
 * SUCCESS: Data fetched successfully
 * FAILURE: Error fetching data
 * NETWORK_ERROR: Unable to connect and fetch data
 */
public enum Status {
    /**
     * MULTI_ERRORS carries getErrorsModel(); its result and message are null.
     */
    LOADING, SUCCESS, FAILURE, NETWORK_ERROR, MULTI_ERRORS
}
