/*
 * Decodes the audio with the platform's MediaExtractor and MediaCodec, whereas Amplituda decodes
 * with FFmpeg. So this stub can read only the formats the device's own decoders handle.
 */
package linc.com.amplituda;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Amplituda: the loudness of an audio file over time. The file's first audio track
 * is decoded to 16-bit PCM with the platform's MediaExtractor and MediaCodec (so any format the
 * device decodes, e.g. the AAC in MP4 that MediaRecorder writes). Every 40 ms of sound gives one
 * amplitude: the mean absolute sample value on a 0 to 100 scale, all channels together.
 */
public class Amplituda {

    static final int AMPLITUDES_PER_SECOND = 25;
    private static final long TIMEOUT_US = 10000;

    public Amplituda(Context context) {
    }

    /** Decodes the file now; a file that can't be read or decoded gives the error instead. */
    public AmplitudaProcessingOutput<String> processAudio(String path) {
        try {
            return new AmplitudaProcessingOutput<>(decode(path), null);
        } catch (Exception e) {
            return new AmplitudaProcessingOutput<>(null, e);
        }
    }

    private static AmplitudaResult<String> decode(String path) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(path);
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    format = extractor.getTrackFormat(i);
                    extractor.selectTrack(i);
                }
            }
            if (format == null) throw new IllegalArgumentException("No audio track in " + path);
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();

            int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            List<Integer> amplitudes = new ArrayList<>();
            long sum = 0;
            long count = 0;
            long samples = 0;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    rate = codec.getOutputFormat().getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channels = codec.getOutputFormat().getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                } else if (out >= 0) {
                    ByteBuffer bytes = codec.getOutputBuffer(out);
                    bytes.position(info.offset).limit(info.offset + info.size);
                    ShortBuffer pcm = bytes.slice().order(ByteOrder.nativeOrder()).asShortBuffer();
                    long window = (long) rate * channels / AMPLITUDES_PER_SECOND;
                    while (pcm.hasRemaining()) {
                        sum += Math.abs(pcm.get());
                        samples++;
                        if (++count == window) {
                            amplitudes.add((int) (sum * 100 / (count * 32768)));
                            sum = 0;
                            count = 0;
                        }
                    }
                    codec.releaseOutputBuffer(out, false);
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
            if (count > 0) amplitudes.add((int) (sum * 100 / (count * 32768)));
            return new AmplitudaResult<>(path, amplitudes, samples * 1000 / ((long) rate * channels));
        } finally {
            if (codec != null) codec.release();
            extractor.release();
        }
    }
}
