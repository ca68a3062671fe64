/*
 * Binds a list of TimelineModel entries to timeline rows, each showing an order step label, an
 * optional date and an active or inactive marker. getItemViewType asks TimelineView for the line
 * type of each position relative to the list size. That type is passed to the holder when it is
 * created and fixed there with initLine, and bind then sets the label, marker, text style and done
 * icon for each entry. Colours come from the adapter's context and its theme.
 */
package com.pelvatro.app.features.feature_shop.feature_profile.presentation.adapter;

import Helpers.VectorDrawableUtils;

import Models.TimelineModel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.pelvatro.app.R;

import java.util.List;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder> {
    private Context context;
    /**
     * The list is held by reference, not copied, and the item count reads it live.
     */
    private List<TimelineModel> timelineList;

    public TimelineAdapter(Context context, List<TimelineModel> timelineList) {
        this.context = context;
        this.timelineList = timelineList;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on both position and list size, so the first and last rows get line
        // shapes that differ from the middle ones.
        return TimelineView.getTimeLineViewType(position, timelineList.size());
    }

    @NonNull
    @Override
    public TimelineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_timeline, parent, false);
        return new TimelineViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TimelineViewHolder holder, int position) {

        TimelineModel timeLineModel = timelineList.get(position);
        holder.bind(timeLineModel);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so RecyclerView never asks for a type or a binding in
        // that case.
        return timelineList == null ? 0 : timelineList.size();
    }

    private int getColor(int color) {
        return ContextCompat.getColor(context, color);
    }

    public class TimelineViewHolder extends RecyclerView.ViewHolder {
        private TextView txtStatus, txtDate;
        private AppCompatImageView imgDone;
        /**
         * Captured from the freshly inflated layout before any binding, so setActive can restore
         * the original colours on a recycled holder that setDeactive had recoloured.
         */
        private ColorStateList defaultStatusColors;
        private TimelineView timelineView;

        public TimelineViewHolder(View view, int viewType) {
            super(view);

            txtStatus = view.findViewById(R.id.itemTimeline_txt_status);
            txtDate = view.findViewById(R.id.itemTimeline_txt_date);
            defaultStatusColors = txtStatus.getTextColors();

            imgDone = view.findViewById(R.id.itemTimeline_aImg_done);
            timelineView = view.findViewById(R.id.itemTimeline_timeline);

            // Done once per holder, which holds because RecyclerView reuses a holder only for rows
            // of the same view type.
            timelineView.initLine(viewType);
        }

        private void bind(TimelineModel timelineModel) {
            // Each of the four known statuses sets its fixed label and then picks active or
            // inactive styling from isDone; a status outside these four keeps whatever label and
            // styling the recycled holder last had.
            if (timelineModel.getStatus() == TimelineModel.OrderStatus.CHECKING) {

                txtStatus.setText("بررسی");

                if (timelineModel.isDone())
                    setActive(timelineView, txtStatus, imgDone);
                else
                    setDeactive(timelineView, txtStatus, imgDone);

            } else if (timelineModel.getStatus() == TimelineModel.OrderStatus.PROCCESSING) {

                txtStatus.setText("پردازش");

                if (timelineModel.isDone())
                    setActive(timelineView, txtStatus, imgDone);
                else
                    setDeactive(timelineView, txtStatus, imgDone);

            } else if (timelineModel.getStatus() == TimelineModel.OrderStatus.SENDING) {

                txtStatus.setText("ارسال");

                if (timelineModel.isDone())
                    setActive(timelineView, txtStatus, imgDone);
                else
                    setDeactive(timelineView, txtStatus, imgDone);

            } else if (timelineModel.getStatus() == TimelineModel.OrderStatus.DELIVERED) {

                txtStatus.setText("تحویل داده شده");

                if (timelineModel.isDone())
                    setActive(timelineView, txtStatus, imgDone);
                else
                    setDeactive(timelineView, txtStatus, imgDone);

            }

            // A null or empty date clears the text, so a recycled row does not keep an earlier
            // date.
            if (timelineModel.getDate() != null && !timelineModel.getDate().isEmpty()) {
                txtDate.setText(timelineModel.getDate());
            }else{
                txtDate.setText("");
            }

        }

        private void setActive(TimelineView timelineView, TextView txtStatus, AppCompatImageView imgDone) {

            timelineView.setMarker(VectorDrawableUtils.getDrawable(context, R.drawable.ic_marker_active, getColor(R.color.primary)));
            // Bold is applied on top of the current typeface, and the colour is reset to the
            // captured defaults.
            txtStatus.setTypeface(txtStatus.getTypeface(), Typeface.BOLD);
            txtStatus.setTextColor(defaultStatusColors);

            imgDone.setVisibility(View.VISIBLE);
        }

        private void setDeactive(TimelineView timelineView, TextView txtStatus, AppCompatImageView imgDone) {

            timelineView.setMarker(VectorDrawableUtils.getDrawable(context, R.drawable.ic_marker_inactive, getColor(R.color.primary)));
            // Typeface.create with NORMAL removes the bold that setActive may have left on a
            // recycled row.
            txtStatus.setTypeface(Typeface.create(txtStatus.getTypeface(), Typeface.NORMAL));

            TypedValue typedValue = new TypedValue();
            // Resolves the theme attribute textContent, following references, to a colour resource
            // id, and then loads that colour.
            context.getTheme().resolveAttribute(R.attr.textContent, typedValue, true);
            txtStatus.setTextColor(ContextCompat.getColor(context, typedValue.resourceId));

            imgDone.setVisibility(View.GONE);
        }

        private void setDone(TimelineView timelineView, TextView txtStatus, AppCompatImageView imgDone) {

            // Like setActive, but it uses the plain marker drawable and leaves the text colour
            // unchanged.
            timelineView.setMarker(VectorDrawableUtils.getDrawable(context, R.drawable.ic_marker, getColor(R.color.primary)));
            txtStatus.setTypeface(txtStatus.getTypeface(), Typeface.BOLD);

            imgDone.setVisibility(View.VISIBLE);
        }
    }

}
