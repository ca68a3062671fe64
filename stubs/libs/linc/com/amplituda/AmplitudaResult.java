package linc.com.amplituda;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Amplituda: the amplitudes of one audio file, 25 a second (see Amplituda), and its
 * decoded length.
 */
public class AmplitudaResult<T> {

    public enum DurationUnit { SECONDS }

    private final T source;
    private final List<Integer> amplitudes;
    private final long durationMs;

    AmplitudaResult(T source, List<Integer> amplitudes, long durationMs) {
        this.source = source;
        this.amplitudes = Collections.unmodifiableList(amplitudes);
        this.durationMs = durationMs;
    }

    public List<Integer> amplitudesAsList() {
        return amplitudes;
    }

    /** The amplitudes of the given second, counted from 0; empty past the end. */
    public List<Integer> amplitudesForSecond(int second) {
        int from = Math.min(second * Amplituda.AMPLITUDES_PER_SECOND, amplitudes.size());
        int to = Math.min(from + Amplituda.AMPLITUDES_PER_SECOND, amplitudes.size());
        return amplitudes.subList(from, to);
    }

    /** The length in whole seconds. */
    public long getAudioDuration(DurationUnit unit) {
        return durationMs / 1000;
    }

    /** The path the amplitudes were read from. */
    public T getAudioSource() {
        return source;
    }

    /** Where the audio came from: always "FILE" here. */
    public String getInputAudioType() {
        return "FILE";
    }
}
