package net.seifhadjhassen.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RecyclerScrollViewPager: a horizontal RecyclerView that pages through image cards,
 * one centred at a time with its neighbours' edges in view. A card is widthRatio of the view's
 * width wide and heightRatio of its own width high; its image loads through Glide. The items and
 * settings take effect at start(); with auto-run it moves to the next card every 3 s.
 */
public class RecyclerViewPager extends RecyclerView {

    private static final long AUTO_RUN_MS = 3000;

    private final List<PagerModel> items = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final float density;
    private float cardElevation;
    private float cardRadius;
    private float widthRatio = 0.85f;
    private float heightRatio = 0.5f;
    private boolean autoRun = true;
    private OnItemClickListener onItemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            View current = snapHelper.findSnapView(getLayoutManager());
            int position = current == null ? 0 : getChildAdapterPosition(current);
            if (!items.isEmpty()) smoothScrollToPosition((position + 1) % items.size());
            postDelayed(this, AUTO_RUN_MS);
        }
    };

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        cardElevation = 4 * density;
        cardRadius = 8 * density;
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
    }

    public void addItem(PagerModel item) {
        items.add(item);
    }

    public void clearAll() {
        items.clear();
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    public void setCardElevationDP(float elevation) {
        cardElevation = elevation * density;
    }

    public void setCardRadiusDP(float radius) {
        cardRadius = radius * density;
    }

    public void setCardWidthRatio(float ratio) {
        widthRatio = ratio;
    }

    public void setCardHeightRatio(float ratio) {
        heightRatio = ratio;
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Shows the items added so far. */
    public void start() {
        setAdapter(new CardAdapter());
        removeCallbacks(next);
        if (autoRun && isAttachedToWindow()) postDelayed(next, AUTO_RUN_MS);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = Math.max(0, (w - cardWidth(w)) / 2 - margin());
        setPadding(side, 0, side, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRun && getAdapter() != null) postDelayed(next, AUTO_RUN_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private int cardWidth(int width) {
        return Math.round(width * widthRatio);
    }

    private int margin() {
        return Math.round(4 * density);
    }

    private class CardAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            CardView card = new CardView(parent.getContext());
            card.setCardElevation(cardElevation);
            card.setRadius(cardRadius);
            card.setUseCompatPadding(true);
            LayoutParams params = new LayoutParams(cardWidth(width), Math.round(cardWidth(width) * heightRatio));
            params.leftMargin = params.rightMargin = margin();
            card.setLayoutParams(params);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            card.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ViewHolder holder = new ViewHolder(card) {
            };
            card.setOnClickListener(v -> {
                if (onItemClickListener != null && holder.getBindingAdapterPosition() != NO_POSITION)
                    onItemClickListener.onItemClick(holder.getBindingAdapterPosition());
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ImageView image = (ImageView) ((CardView) holder.itemView).getChildAt(0);
            Glide.with(image).load(items.get(position).imageUrl).into(image);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
