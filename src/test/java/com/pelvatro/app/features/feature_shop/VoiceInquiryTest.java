package com.pelvatro.app.features.feature_shop;

import android.Manifest;

import androidx.lifecycle.ViewModelProvider;

import com.pelvatro.app.features.feature_shop.feature_product.presentation.home.ShopHomeFragment;
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.util.RecordEvent;
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.VoiceInquiryViewModel;
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.RecorderState;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import kotlinx.coroutines.flow.StateFlow;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class VoiceInquiryTest extends ShopScreenTest {

    @Test
    public void voiceIsRecordedPlayedBackAndDeleted() {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        File voice = new File(app().getCacheDir(), "audios/voice.m4a");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        openShop("09120006101", null);
        VoiceInquiryViewModel vm = new ViewModelProvider(fragment(ShopHomeFragment.class)).get(VoiceInquiryViewModel.class);
        StateFlow<RecorderState> state = vm.getRecorderStateFlow();
        assertSame(RecorderState.Normal.INSTANCE, state.getValue());

        vm.onEvent(RecordEvent.StartRecording.INSTANCE);
        assertSame(RecorderState.Recording.INSTANCE, state.getValue());
        waitFor("the audios folder", voice.getParentFile()::isDirectory);
        idleFor(200);
        vm.onEvent(RecordEvent.DoneRecording.INSTANCE);
        assertSame(RecorderState.DoneRecord.INSTANCE, state.getValue());
        idleFor(1100);

        vm.onEvent(RecordEvent.PlayOrResumeRecording.INSTANCE);
        assertSame(RecorderState.Playing.INSTANCE, state.getValue());
        waitFor("the playback", vm::playerIsPlaying);
        vm.onEvent(RecordEvent.PauseRecording.INSTANCE);
        assertSame(RecorderState.Pause.INSTANCE, state.getValue());
        waitFor("the pause", () -> !vm.playerIsPlaying());

        vm.onEvent(RecordEvent.DeleteRecording.INSTANCE);
        assertSame(RecorderState.Normal.INSTANCE, state.getValue());
        waitFor("the deletion", () -> !voice.getParentFile().exists());
    }
}
