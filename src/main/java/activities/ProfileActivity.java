package activities;

import Dialog.AvatarDialog;
import Dialog.GetDidDialog;
import Dialog.MultiLoadingDialog;

import Events.DismissDidDialogEvent;
import Events.ProfileEvent;
import Events.ProfileUpdatedEvent;

import Helpers.AppConstants;
import Helpers.ImageHelper;
import Helpers.SecureSharedPrefHelper;
import Helpers.ToastHelper;

import Models.User;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.ActivityProfileBinding;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The user's profile. Name and doctor or student id are edited in GetDidDialog and sent with
 * updateUser; the avatar is picked in AvatarDialog (or from the gallery) and sent with
 * updateUserPic. Results come back as ProfileEvent, ProfileUpdatedEvent and DismissDidDialogEvent.
 */
public class ProfileActivity extends ActivityEnhanced {
    private ActivityProfileBinding binding;
    private GetDidDialog getDidDialog;
    private AvatarDialog avatarDialog;
    private MultiLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        initViews();
        initData();
        section = "Profile";
    }

    private void initViews() {
        unlockSlide();
        findViewById(R.id.action_aImg_back).setOnClickListener(v -> finish());
        binding.profileCImgProf.setOnClickListener(v -> showAvatarDialog());
        binding.profileMBtnEdit.setOnClickListener(v -> showGetDidDialog());
        binding.profileLytEnamad.setOnClickListener(v -> runActivity(WebENamadActivity.class));
        binding.profileMBtnSignout.setOnClickListener(v -> signOut());
    }

    /**
     * Shows the stored user. Does nothing once the user has been cleared.
     */
    private void initData() {
        User user = App.getApp().webApiClient.getUser();
        if (user == null)
            return;
        String name = (user.getFname() != null ? user.getFname() : "") + " " + (user.getLname() != null ? user.getLname() : "");
        binding.profileTxtName.setText(user.isDoctor() ? getString(R.string.dr_prof) + name : name);
        binding.profileTxtDid.setText(user.getDid());
        binding.profileTxtPhone.setText(user.getMobile());
        binding.profileTxtReagentCode.setText(user.getReagent_code());
        binding.profileTxtSpecialty.setText(user.getSpecialty());
        binding.profileTxtWebsite.setText(user.getWebsite());
        binding.profileAImgVerifyStatus.setImageResource("active".equals(user.getStatus()) ? R.drawable.ic_success_tick_oval : R.drawable.ic_sand_clock_normal);
        setAvatar(user);
    }

    /**
     * A built-in avatar ("xx" plus its drawable id), else the server photo, else the local picture.
     */
    private void setAvatar(User user) {
        try {
            if (user.getPhoto().contains("xx")) {
                binding.profileCImgProf.setImageResource(user.getPhotoId());
            } else if (!user.getPhoto().isEmpty()) {
                ImageHelper.getImage().loadImageProfile(binding.profileCImgProf, AppConstants.PROFILE_URL + user.getPhoto(), this);
            } else {
                binding.profileCImgProf.setImageURI(Uri.parse(user.getUri()));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Record validates the fields and sends them; the dialog closes on DismissDidDialogEvent.
     * Modify closes it and opens the full edit screen.
     */
    private void showGetDidDialog() {
        String ccode = SecureSharedPrefHelper.getInstance(this, "pelvatro", "<SECURE_PREFS_KEY>", true).getString("ccode");
        getDidDialog = new GetDidDialog().showGetDidDialog(this, ccode != null && !ccode.equalsIgnoreCase("IR"));
        getDidDialog.setOnClickDialogButton(new GetDidDialog.OnClickDialogButton() {
            @Override
            public void onClick() {
                boolean valid = true;
                if (getDidDialog.getName().trim().isEmpty()) {
                    getDidDialog.setErrorName(getString(R.string.require_field));
                    valid = false;
                }
                if (getDidDialog.getLname().trim().isEmpty()) {
                    getDidDialog.setErrorLname(getString(R.string.require_field));
                    valid = false;
                }
                if (getDidDialog.getDid().trim().isEmpty()) {
                    getDidDialog.setErrorDid(getString(R.string.require_field));
                    valid = false;
                }
                if (!valid)
                    return;
                // updateUser sends the in-memory user, so the fields go there first, saved as a
                // pending change the way AvatarDialog saves an avatar.
                User user = App.getApp().webApiClient.getUser();
                user.setFname(getDidDialog.getName().trim());
                user.setLname(getDidDialog.getLname().trim());
                user.setDid(getDidDialog.getDid().trim());
                user.setDoctor(getDidDialog.getDoctor());
                user.setSynced(false);
                App.getApp().webApiClient.savePrefUser();
                loadingDialog = new MultiLoadingDialog(ProfileActivity.this);
                App.getApp().webApiClient.updateUser();
            }

            @Override
            public void onModifyClick() {
                getDidDialog.dismiss();
                runActivity(EditProfileActivity.class);
            }
        });
    }

    /**
     * A built-in avatar is saved and sent by the dialog itself; the gallery goes through the
     * cropper, whose result arrives in onActivityResult.
     */
    private void showAvatarDialog() {
        avatarDialog = new AvatarDialog().setOnClickGallery(() -> {
            avatarDialog.dismiss();
            try {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.cropColor, typedValue, true);
                int cropColor = ContextCompat.getColor(this, typedValue.resourceId);
                CropImage.activity()
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setActivityTitle(getString(R.string.app_name))
                        .setCropMenuCropButtonTitle(getString(R.string.savie_avatar))
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setBorderLineColor(cropColor)
                        .setBackgroundColor(cropColor).start(this);
            } catch (Exception ex) {
                ToastHelper.getToast().toastError("خطا در دسترسی به گالری!", false);
            }
        });
        avatarDialog.showAvatarDialog(this);
    }

    /**
     * The cropped picture becomes the user's local picture and is uploaded at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri uri = CropImage.getActivityResult(data).getUri();
            User user = App.getApp().webApiClient.getUser();
            user.setUri(uri.getPath());
            user.setSynced(false);
            App.getApp().webApiClient.savePrefUser();
            App.getApp().webApiClient.updateUserPic();
            binding.profileCImgProf.setImageURI(uri);
        }
    }

    /**
     * unAuthenticated clears the user and the token and finishes the screens; registration then
     * starts a fresh task.
     */
    private void signOut() {
        App.getApp().webApiClient.unAuthenticated();
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Posted by updateUser (its message) and by the start-up sync (empty message).
     */
    @Subscribe
    public void onProfileEvent(ProfileEvent event) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (event.isHasError()) {
            ToastHelper.getToast().toastError(event.getMessage(), true);
        } else {
            if (event.getMessage() != null && !event.getMessage().isEmpty())
                ToastHelper.getToast().toast(event.getMessage(), true);
            initData();
        }
    }

    /**
     * Posted whenever the user may have changed: after an avatar pick, after updateUser or
     * updateUserPic, and after the start-up sync. The screen shows whatever the user holds now.
     */
    @Subscribe
    public void onProfileUpdatedEvent(ProfileUpdatedEvent event) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        initData();
    }

    @Subscribe
    public void onDismissDidDialogEvent(DismissDidDialogEvent event) {
        if (getDidDialog != null)
            getDidDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
