/*
 * Shows, at construction, a cancelable profile dialog with a round teacher image, a name and a bio
 * that may hold HTML. It closes through a dismiss button, back press or an outside touch.
 */
package Dialog;

import Helpers.ImageHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherDialog {


    private AlertDialog dialog;

    private CircleImageView imgTeacher;

    private TextView txtName, txtBio;

    private MaterialButton dismissButton;

    public TeacherDialog(Context context, String imgName, String name, String bio) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog70);

        builder.setCancelable(true);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_teacher, null, false);
        builder.setView(v);

        if (dialog == null)
            dialog = builder.create();

        dialog.show();

        //init
        imgTeacher = v.findViewById(R.id.dialogTeacher_cImg_teacher);
        txtName = v.findViewById(R.id.dialogTeacher_txt_name);
        txtBio = v.findViewById(R.id.dialogTeacher_txt_bio);
        dismissButton = v.findViewById(R.id.dialogTeacher_mBtn_dismiss);

        //load image
        ImageHelper.getImage().loadImageGlideVideo(imgTeacher, "https://api.sample-host.example/assets/medinars/teachers/" + imgName, context);

        txtName.setText(name);
        // The bio is parsed as HTML while the name is set as plain text, so markup inside a name
        // would show literally.
        txtBio.setText(Html.fromHtml(bio));


        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


    public TeacherDialog dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    public TeacherDialog show() {
        if (dialog != null)
            dialog.show();
        return this;
    }

}
