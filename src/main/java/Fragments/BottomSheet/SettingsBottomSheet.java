package Fragments.BottomSheet;

import Events.NewConfigurationEvent;
import Events.SettingsEvent;
import Events.ThemeEvent;

import Helpers.ToastHelper;

import Models.User;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.BottomsheetSettingsBinding;
import com.pelvatro.app.features.core.presentation.utils.HandleComposeViewKt;
import com.pelvatro.app.features.feature_font_step_slider.presentation.util.FontStep;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * App settings from the drawer: dark mode, font size, SMS, notifications and medinar caching. OK
 * sends them with setSettings; only when the server accepts them are they applied here: caching and
 * font size go to the preferences, dark mode goes to ActivityDrawer as a ThemeEvent (it writes
 * "night-mode"), and a new font size recreates the screens through NewConfigurationEvent.
 */
public class SettingsBottomSheet extends BottomSheetDialogFragment {
    private BottomsheetSettingsBinding binding;
    private FontStep savedFontStep;
    private FontStep fontStep;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomsheetSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences preferences = App.getApp().preferences;
        binding.bottomsheetSettingsSwitchDarkMode.setChecked(preferences.getBoolean("night-mode", false));
        binding.bottomsheetSettingsSwitchCache.setChecked(preferences.getBoolean("caching-medinar-enabled", false));
        User user = App.getApp().webApiClient.getUser();
        if (user != null) {
            binding.bottomsheetSettingsSwitchSms.setChecked(user.isSms());
            binding.bottomsheetSettingsSwitchNotif.setChecked(user.isNotice());
        }
        try {
            // A stored name that is not a FontStep falls back to MEDIUM, as in attachBaseContext.
            savedFontStep = FontStep.valueOf(preferences.getString("font-size", FontStep.MEDIUM.name()));
        } catch (Exception e) {
            savedFontStep = FontStep.MEDIUM;
        }
        fontStep = savedFontStep;
        HandleComposeViewKt.handleFontStepSliderComponent(binding.bottomsheetSettingsComposeView, fontStep, step -> {
            fontStep = step;
            return Unit.INSTANCE;
        });
        binding.bottomsheetSettingsMBtnCancel.setOnClickListener(v -> dismiss());
        binding.bottomsheetSettingsMBtnOk.setOnClickListener(v -> {
            binding.bottomsheetSettingsMBtnOk.setEnabled(false);
            App.getApp().webApiClient.setSettings(binding.bottomsheetSettingsSwitchSms.isChecked(),
                    binding.bottomsheetSettingsSwitchNotif.isChecked(),
                    binding.bottomsheetSettingsSwitchCache.isChecked(),
                    binding.bottomsheetSettingsSwitchDarkMode.isChecked());
        });
    }

    /**
     * A failure leaves everything as it was and the sheet open.
     */
    @Subscribe
    public void onSettingsEvent(SettingsEvent event) {
        if (binding == null)
            return;
        binding.bottomsheetSettingsMBtnOk.setEnabled(true);
        if (!event.isSuccess()) {
            ToastHelper.getToast().toastError(getString(R.string.error_server), true);
            return;
        }
        boolean dark = binding.bottomsheetSettingsSwitchDarkMode.isChecked();
        boolean darkChanged = dark != App.getApp().preferences.getBoolean("night-mode", false);
        App.getApp().editor.putBoolean("caching-medinar-enabled", binding.bottomsheetSettingsSwitchCache.isChecked())
                .putString("font-size", fontStep.name()).apply();
        User user = App.getApp().webApiClient.getUser();
        if (user != null) {
            user.setSms(binding.bottomsheetSettingsSwitchSms.isChecked());
            user.setNotice(binding.bottomsheetSettingsSwitchNotif.isChecked());
            App.getApp().webApiClient.savePrefUser();
        }
        ToastHelper.getToast().toast(event.getMessage(), true);
        dismiss();
        // ActivityDrawer.onThemeEvent flips the mode, so it is posted only on a change.
        if (darkChanged)
            EventBus.getDefault().post(new ThemeEvent(dark, false));
        if (fontStep != savedFontStep)
            EventBus.getDefault().post(new NewConfigurationEvent(getResources().getConfiguration()));
    }

    /**
     * Tells ActivityDrawer the sheet is gone, so that it drops it and builds a new one next time.
     */
    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
        EventBus.getDefault().post(new ThemeEvent(true));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
