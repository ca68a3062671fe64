package Helpers;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

/**
 * Glide loads for the app's images. Every load shows placeholder_img until the image arrives and
 * when it fails, and none animates, since CircleImageView cannot draw Glide's cross-fade.
 */
public class ImageHelper {
    private static ImageHelper imageHelper;

    public static ImageHelper getImage() {
        if (imageHelper == null)
            imageHelper = new ImageHelper();
        return imageHelper;
    }

    private ImageHelper() {
    }

    /**
     * Drawable id by resource name, e.g. "ic_avatar_man1"; 0 when there is none.
     */
    public int getImageId(String name) {
        Context context = App.getApp().CONTEXT;
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public void loadImage(ImageView imageView, String url, Context context) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .dontAnimate()
                .into(imageView);
    }

    public void loadImageGlide(ImageView imageView, String url, Context context) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Thumbnails of videos and medinars keep every size on disk, since lists show them again and
     * again.
     */
    public void loadImageGlideVideo(ImageView imageView, String url, Context context) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Product photos are fitted whole into the view, not cropped.
     */
    public void loadImageGlideProduct(ImageView imageView, String url, Context context) {
        Glide.with(context)
                .load(url)
                .fitCenter()
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * The avatar falls back to the stock man avatar.
     */
    public void loadImageProfile(ImageView imageView, String url, Context context) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.ic_avatar_man1)
                .error(R.drawable.ic_avatar_man1)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Header image of a shop list, shown with the list's own drawable until it loads or when it
     * fails.
     */
    public void loadImageRvShop(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .dontAnimate()
                .into(imageView);
    }
}
