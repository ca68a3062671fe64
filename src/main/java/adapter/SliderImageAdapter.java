/*
 * Pages through a list of image addresses, one PhotoView per page, with ImageHelper loading each
 * image.
 */
package adapter;

import Helpers.ImageHelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class SliderImageAdapter extends PagerAdapter {
    private final ArrayList<String> imageUrls;
    private final Context context;

    public SliderImageAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page gets a new PhotoView that is added to the container and returned as the page
        // key. isViewFromObject relies on this by comparing view and key by identity, and
        // destroyItem casts the key back to a View to remove it.
        PhotoView aImg = new PhotoView(context);

        ImageHelper.getImage().loadImage(aImg, imageUrls.get(position), context);

        container.addView(aImg);
        return aImg;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


}
