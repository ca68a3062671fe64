package CustomController.Intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.pelvatro.app.R;

public class SlidePageFragment extends Fragment {

    // bundle keys
    private static final String PIC_URL = "tintinurl";
    private static final String TITLE = "titletext";
    private static final String BODY = "bodytext";
    private static final String POSITION = "posint";
    private static final String ROTATION = "rotation";

    /**
     * This image is stored as a String under PIC_URL and onCreateView loads it with Glide.
     */
    public static SlidePageFragment newInstance(String url) {
        //store the data in the bundle
        Bundle args = new Bundle();
        args.putString(PIC_URL, url);
        SlidePageFragment myfrag = new SlidePageFragment();
        myfrag.setArguments(args);
        return myfrag;
    }

    public static Fragment newInstance(Integer picUrl, String textTitle, String textBody, int position) {
        /*
        store the data in the bundle
         */
        Bundle args = new Bundle();
        //image resource id
        args.putInt(PIC_URL, picUrl);
        args.putString(TITLE, textTitle);
        args.putString(BODY, textBody);
        args.putInt(POSITION, position);

        // Only positions 0 to 2 get a rotation. Others have no ROTATION key and show unrotated,
        // since getInt returns 0 then.
        switch (position) {
            case 0:
                //rotate 15deg
                args.putInt(ROTATION, 15);
                break;
            case 1:
                //rotate -15deg
                args.putInt(ROTATION, -15);
                break;
            case 2:
                //rotate 15deg
                args.putInt(ROTATION, 15);
                break;
        }
        SlidePageFragment myfrag = new SlidePageFragment();
        myfrag.setArguments(args);
        return myfrag;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret_value = inflater.inflate(R.layout.fragment_slide_page, container, false);
        ImageView imvPic = ret_value.findViewById(R.id.imvPic);
        TextView tvTitle = ret_value.findViewById(R.id.tvTitle);
        TextView tvDescription = ret_value.findViewById(R.id.tvDescription);

        //extracting the stored arguments from the bundle below
        Bundle args = this.getArguments();

        // Without arguments the layout is shown with no text, image or rotation.
        if (args != null) {
            //set the title text
            tvTitle.setText(args.getString(TITLE));
            //set the body text
            tvDescription.setText(args.getString(BODY));
            //get the image resource
            int pic = args.getInt(PIC_URL);
            //set the scaletype
            imvPic.setScaleType(ImageView.ScaleType.FIT_XY);
            //set the image in the ImageView
            imvPic.setImageResource(pic);
            String picUri = args.getString(PIC_URL);
            if (picUri != null) {
                Glide.with(this).load(picUri).into(imvPic);
            }
            //rotate the image
            imvPic.setRotation(args.getInt(ROTATION));
        }

        //return the view
        return ret_value;
    }

}
