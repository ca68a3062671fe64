/*
 * Html.ImageGetter that returns an empty placeholder for each image tag and fills it
 * asynchronously with Glide. When the bitmap arrives, a post to the TextView sizes it to the
 * view's width while keeping its aspect ratio, then sets the text again so the layout is measured
 * with the new bounds.
 */
package Helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

public class URLImageParser implements Html.ImageGetter {
    Context mContext;
    final TextView mTextView;
    /**
     * Holds every Glide target created, for the lifetime of this parser.
     */
    ArrayList<Target> targets;
    private String baseUrl;

    public URLImageParser(Context context, TextView t, String baseUrl) {
        this.mTextView = t;
        this.mContext = context;
        this.baseUrl = baseUrl;
        targets = new ArrayList<>();
    }

    @Override
    public Drawable getDrawable(String source) {
        // source is appended to baseUrl unchanged, so baseUrl must end where a relative path can
        // be added directly.
        String fullUrl = baseUrl + source;
        UrlDrawable drawable = new UrlDrawable();
        RequestBuilder<Drawable> builder = Glide.with(mContext).load(fullUrl);
        BitmapTarget target = new BitmapTarget(drawable);
        targets.add(target);
        ((RequestBuilder) builder).into(target);
        // Returned at once with empty bounds; it draws nothing until BitmapTarget supplies the
        // loaded drawable.
        return drawable;
    }

    @SuppressWarnings("deprecation")
    class UrlDrawable extends BitmapDrawable {

        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    @SuppressLint("NewApi")
    private class BitmapTarget extends SimpleTarget<BitmapDrawable> {

        private final UrlDrawable urlDrawable;
        Drawable drawable;

        public BitmapTarget(UrlDrawable urlDrawable) {
            super();
            this.urlDrawable = urlDrawable;
        }

        @Override
        public void onResourceReady(@NonNull BitmapDrawable bitmapDrawable, @Nullable Transition<? super BitmapDrawable> transition) {
            // Wraps the loaded bitmap in a new drawable that uses this context's resources.
            drawable = new BitmapDrawable(mContext.getResources(), bitmapDrawable.getBitmap());
            // Posting runs the sizing on the TextView's thread and after any pending layout, so
            // getWidth() has a value.
            mTextView.post(new Runnable() {
                @SuppressWarnings("deprecation")
                @Override
                public void run() {
                    int width = mTextView.getWidth();
                    // For example, an 800x400 bitmap in a 600-pixel-wide view gets a height of 400
                    // * 600 / 800 = 300.
                    int height = drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth();    // keeps ratio
                    Rect rect = new Rect(0, 0, width, height);
                    drawable.setBounds(rect);
                    urlDrawable.setBounds(rect);
                    urlDrawable.setDrawable(drawable);
                    // Setting the same text again makes the layout remeasure the image span with
                    // its new bounds.
                    mTextView.setText(mTextView.getText());
                    mTextView.invalidate();
                }
            });
        }
    }
}
