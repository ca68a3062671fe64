package linc.com.amplituda;

/**
 * Stand-in for Amplituda: the outcome of processAudio, handed to one of two listeners.
 */
public class AmplitudaProcessingOutput<T> {

    private final AmplitudaResult<T> result;
    private final Exception error;

    AmplitudaProcessingOutput(AmplitudaResult<T> result, Exception error) {
        this.result = result;
        this.error = error;
    }

    /** Calls success with the result, or error with why there is none, before returning. */
    public void get(SuccessListener<T> success, ErrorListener error) {
        if (result != null) success.onSuccess(result);
        else error.onError(this.error);
    }

    public interface SuccessListener<T> {
        void onSuccess(AmplitudaResult<T> result);
    }

    public interface ErrorListener {
        void onError(Exception exception);
    }
}
