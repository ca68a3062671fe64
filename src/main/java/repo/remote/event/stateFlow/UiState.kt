package repo.remote.event.stateFlow

/**
 * Sealed class to represent the different states of a UI operation.
 */
sealed class UiState<out T> {

    /**
     * Represents a successful state of the UI operation with the associated data.
     *
     * @param value The data returned from the successful UI operation.
     */
    data class Success<out T>(val value: T) : UiState<T>()

    /**
     * Represents a failure state of the UI operation with an optional error message.
     *
     * @param msg The error message describing the failure (default is "خطا در برقراری ارتباط با سرور!").
     * @param cause The exception behind the failure, if any.
     */
    data class Failure(val msg: String? = "خطا در برقراری ارتباط با سرور!", val cause: Exception? = null) : UiState<Nothing>()

    /**
     * Represents a loading state during the UI operation.
     */
    object Loading : UiState<Nothing>()

    /**
     * Represents an error state when there's an issue with the Internet connection.
     *
     * @param msg The error message describing the network error (default is "خطا در اتصال به اینترنت!").
     */
    data class NetworkError(val msg: String? = "خطا در اتصال به اینترنت!") : UiState<Nothing>()

    /**
     * Represents an empty state where the UI operation returned no data.
     *
     * @param msg A message indicating the absence of data (default is "موردی یافت نشد.").
     */
    data class Empty(val msg: String? = "موردی یافت نشد.") : UiState<Nothing>()

}
