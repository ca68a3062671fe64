package linc.com.amplituda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.media.MediaFormat;

import androidx.test.core.app.ApplicationProvider;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * Amplituda's stand-in on a track registered with Robolectric's MediaExtractor, whose default
 * codec hands the samples through as they are: 1 s of half-scale PCM, then 1 s of silence.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmplitudaTest {

    @Test(timeout = 20000)
    public void amplitudesFollowTheSound() {
        ByteBuffer pcm = ByteBuffer.allocate(4000).order(ByteOrder.nativeOrder());
        for (int i = 0; i < 1000; i++) pcm.putShort((short) (i % 2 == 0 ? 16384 : -16384));
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 1000, 1);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/voice.m4a"), format, pcm.array());

        List<Integer> list = new ArrayList<>();
        long[] seconds = new long[1];
        new Amplituda(ApplicationProvider.getApplicationContext()).processAudio("/voice.m4a").get(result -> {
            list.addAll(result.amplitudesAsList());
            seconds[0] = result.getAudioDuration(AmplitudaResult.DurationUnit.SECONDS);
            assertEquals(Collections.nCopies(25, 0), result.amplitudesForSecond(1));
        }, e -> {
            throw new AssertionError(e);
        });
        List<Integer> expected = new ArrayList<>(Collections.nCopies(25, 50));
        expected.addAll(Collections.nCopies(25, 0));
        assertEquals(expected, list);
        assertEquals(2, seconds[0]);
    }

    @Test(timeout = 20000)
    public void unreadableFileGivesError() {
        Exception[] error = new Exception[1];
        new Amplituda(ApplicationProvider.getApplicationContext()).processAudio("/missing.m4a")
                .get(result -> {
                    throw new AssertionError("no result expected");
                }, e -> error[0] = e);
        assertNotNull(error[0]);
    }
}
