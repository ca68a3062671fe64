/*
 * Shows, at construction, a cancelable dialog holding the given description and a close image that
 * dismisses it.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvatro.app.R;

public class StoryMoreDialog {

    private AlertDialog dialog;
    private final AppCompatImageView imgClose;
    private final TextView txtMore;

    public StoryMoreDialog(Context context, String moreDescription) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog80);

        builder.setCancelable(true);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_story_more, null, false);
        builder.setView(v);

        if (dialog == null)
            dialog = builder.create();

        dialog.show();

        //init
        imgClose = v.findViewById(R.id.dialogStory_aImg_close);
        txtMore = v.findViewById(R.id.dialogStory_txt_more);

        // Text that holds a '<' goes through the HTML parser, so "<b>New</b>" renders bold while
        // "Tap to read" is set as is; plain text with a literal '<', such as "a < b", is parsed
        // too. moreDescription must not be null, because contains is called on it.
        if (moreDescription.contains("<"))
            txtMore.setText(Html.fromHtml(moreDescription));
        else
            txtMore.setText(moreDescription);

        imgClose.setOnClickListener(view -> dismiss());
    }


    public StoryMoreDialog dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    public StoryMoreDialog show() {
        if (dialog != null)
            dialog.show();
        return this;
    }


}
