/*
 * Shows a dialog with five preset avatar images and a gallery button. Tapping a preset writes that
 * image to the current user held by App.getApp().webApiClient, saves and syncs the user, and
 * announces the change on the default EventBus. The gallery button hands control to the
 * OnClickGallery callback when one is set. setCurrentAvatar and dismiss do nothing until
 * showAvatarDialog has filled the dialog field.
 */
package Dialog;

import Events.ProfileUpdatedEvent;

import Helpers.ImageHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import org.greenrobot.eventbus.EventBus;

public class AvatarDialog {

    private AppCompatImageView man1, man2, man3, woman1, woman2;
    private AlertDialog dialog;
    private OnClickGallery onClickGallery;

    public AvatarDialog() {
    }

    /**
     * Returns this so the callback can be chained before showAvatarDialog.
     */
    public AvatarDialog setOnClickGallery(OnClickGallery onClickGallery) {
        this.onClickGallery = onClickGallery;
        return this;
    }

    public AvatarDialog showAvatarDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_avatars, null, false);
        builder.setView(view);
        // The AlertDialog is built only on the first call and kept in the field for later calls.
        if (dialog == null)
            dialog = builder.create();
        dialog.show();

        man1 = view.findViewById(R.id.dialogAvatar_aImg_man1);
        man2 = view.findViewById(R.id.dialogAvatar_aImg_man2);
        man3 = view.findViewById(R.id.dialogAvatar_aImg_man3);
        woman1 = view.findViewById(R.id.dialogAvatar_aImg_woman1);
        woman2 = view.findViewById(R.id.dialogAvatar_aImg_woman2);
        MaterialButton btnGallry = view.findViewById(R.id.dialogAvatar_mBtn_fromGallry);

        btnGallry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a callback is set the dialog is not dismissed here, so closing it is left
                // to the caller through dismiss.
                if (onClickGallery != null) {
                    onClickGallery.onClick();
                } else {
                    dialog.dismiss();
                }
            }
        });

        man1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the preset drawable's resource id by name through ImageHelper; the
                // other four presets follow the same pattern with their own names.
                setCurrentAvatar(ImageHelper.getImage().getImageId("ic_avatar_man1"));
            }
        });
        man2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentAvatar(ImageHelper.getImage().getImageId("ic_avatar_man2"));
            }
        });
        man3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentAvatar(ImageHelper.getImage().getImageId("ic_avatar_man3"));
            }
        });
        woman1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentAvatar(ImageHelper.getImage().getImageId("ic_avatar_woman1"));
            }
        });
        woman2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentAvatar(ImageHelper.getImage().getImageId("ic_avatar_woman2"));
            }
        });


        return this;
    }

    private void setCurrentAvatar(int imageId) {
        // Does nothing when the dialog was never shown.
        if (dialog != null) {

            // The photo field gets the resource id with an "xx" prefix, so an id of 2131230850 is
            // stored as "xx2131230850", while photoId keeps the plain number.
            App.getApp().webApiClient.getUser().setPhoto("xx" + imageId);
            App.getApp().webApiClient.getUser().setPhotoId(imageId);
            // Clears the uri and marks the user unsynced before saving preferences, so the saved
            // state records the new picture as not yet synced.
            App.getApp().webApiClient.getUser().setUri("");
            App.getApp().webApiClient.getUser().setSynced(false);
            App.getApp().webApiClient.savePrefUser();
            //sync
            App.getApp().webApiClient.updateUserPic();
            // Posts a ProfileUpdatedEvent so that subscribers can react, then closes the dialog.
            EventBus.getDefault().post(new ProfileUpdatedEvent(true, ""));
            dismiss();
        }
    }

    public AvatarDialog dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        return this;
    }

    public interface OnClickGallery {
        public void onClick();
    }
}
