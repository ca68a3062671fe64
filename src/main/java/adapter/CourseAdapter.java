/*
 * Shows a list of Medinar sessions as cards in a RecyclerView, with one inflated
 * item_course_medinar row per list entry. onBindViewHolder passes each item, the click callback,
 * the registration flag and the position to ViewHolder.bind, then shows or hides the teacher block
 * by the single-teacher flag. The position sets two things: the colour of the indicator strip and
 * the session label text. Seen state is stored through SeenHelper under the "course-seens" key,
 * keyed by the item id as text, so a tap on the seen icon lasts across rebinds and refreshItem can
 * repaint it later. Taps on the show and free buttons go back to the caller through
 * ShowButtonClicked.
 */
package adapter;

import Dialog.StoryMoreDialog;
import Dialog.TeacherDialog;

import Helpers.ImageHelper;
import Helpers.SeenHelper;

import Models.Medinar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
    private Context context;
    private List<Medinar> medinarList;
    private ShowButtonClicked showButtonClicked;
    /**
     * When true, rows show the show button and the seen icon and never the free button; when
     * false, both are hidden and the free button appears only for items whose isPre is true.
     */
    private boolean isRegistered;
    /**
     * When true, every row hides its teacher block, because all sessions share one teacher.
     */
    private boolean isSingleTeacher;

    public CourseAdapter(Context context, List<Medinar> medinarList, ShowButtonClicked showButtonClicked,boolean isRegistered,boolean isSingleTeacher) {
        this.context = context;
        this.medinarList = medinarList;
        this.showButtonClicked = showButtonClicked;
        this.isRegistered = isRegistered;
        this.isSingleTeacher=isSingleTeacher;
    }

    /**
     * Returns the adapter's own list reference, so any change made through it reaches the screen
     * only after a notify call.
     */
    public List<Medinar> getMedinarList() {
        return medinarList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_medinar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseAdapter.ViewHolder holder, int position) {
        holder.bind(medinarList.get(position), showButtonClicked, isRegistered, position);
        // Teacher visibility is set here after bind, because bind never changes lytTeacher's
        // visibility.
        if (isSingleTeacher){
            holder.lytTeacher.setVisibility(View.GONE);
        }else {
            holder.lytTeacher.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a crash.
        return medinarList == null ? 0 : medinarList.size();
    }

    /**
     * Both callbacks get the item and the position captured when the row was bound: onClick comes
     * from the show button and onFreeClick from the free button.
     */
    public interface ShowButtonClicked {
        void onClick(Medinar medinar, int position);

        void onFreeClick(Medinar medinar, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private TextView txtTeacher;
        private TextView txtSessionNumber;
        private AppCompatImageView imgSeen;
        private AppCompatImageView imgSavedIcon;
        private CircleImageView imgTeacher;
        private TextView txtDate;
        private TextView txtDuration;
        private MaterialButton btnShow;
        private CardView cardView;
        private View indicator;
        /**
         * Holds the stored seen flag of the item currently bound; the click listener flips it
         * together with the icon colour and the store.
         */
        private boolean isSeen = false;
        private MaterialButton imgFree;
        private ConstraintLayout lytTeacher;

        public ViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.itemCourseDetail_card);
            txtTitle = itemView.findViewById(R.id.itemCourseDetail_txt_medinarName);
            txtSessionNumber = itemView.findViewById(R.id.itemCourseDetail_txt_sessionNumber);
            imgSeen = itemView.findViewById(R.id.itemCourseDetail_aImg_seen);
            imgSavedIcon = itemView.findViewById(R.id.itemCourseDetail_savedIcon);
            lytTeacher=itemView.findViewById(R.id.itemDetailCourse_cLyt_teacher);
            imgTeacher = itemView.findViewById(R.id.itemDetailCourse_cImg_teacherPhoto);
            txtTeacher = itemView.findViewById(R.id.itemDetailCourse_txt_teacher);
            txtDate = itemView.findViewById(R.id.itemDetailCourse_txt_startAt);
            txtDuration = itemView.findViewById(R.id.itemDetailCourse_txt_duration);
            btnShow = itemView.findViewById(R.id.itemDetailCourse_mBtn_show);
            indicator = itemView.findViewById(R.id.itemCourseDetail_card_indicate);
            imgFree = itemView.findViewById(R.id.itemDetailCourse_mBtn_free);

        }


        private void bind(Medinar medinar, ShowButtonClicked showButtonClicked, boolean isRegistered, int position) {
            // The colour comes from the row position, not the item, so reordering items changes
            // their colours.
            indicator.setBackgroundColor(getIndicatorColor(position));

            // A tap on the card builds a StoryMoreDialog from the item's description.
            cardView.setOnClickListener(view -> new StoryMoreDialog(context, medinar.getDesc()));

            txtTitle.setText(medinar.getTitle());

            // Read again on every bind, because recycled holders keep the flag of the item they
            // showed before.
            isSeen = SeenHelper.getSeen().isSavedSeen("course-seens", String.valueOf(medinar.getId()));
            if (imgSeen != null) {
                imgSeen.setColorFilter(isSeen ? ContextCompat.getColor(context, R.color.primary) :
                        ContextCompat.getColor(context, R.color.middle));

            }
            // Each tap flips the colour, the field and the stored entry in one step, so the icon,
            // the holder and SeenHelper stay in agreement.
            imgSeen.setOnClickListener(view -> {
                if (isSeen) {
                    imgSeen.setColorFilter(ContextCompat.getColor(context, R.color.middle));
                    isSeen = false;
                    SeenHelper.getSeen().removeSeen("course-seens", String.valueOf(medinar.getId()));
                } else {
                    imgSeen.setColorFilter(ContextCompat.getColor(context, R.color.primary));
                    isSeen = true;
                    SeenHelper.getSeen().addSeen("course-seens", String.valueOf(medinar.getId()));
                }
            });

            imgFree.setVisibility(medinar.isPre() && !isRegistered ? View.VISIBLE : View.GONE);

            ImageHelper.getImage().loadImageGlideVideo(imgTeacher, "https://api.course-host.example/assets/medinars/teachers/" + medinar.getTeacher_photo(), context);

            // The saved icon is a drawable resource id taken straight from the model.
            imgSavedIcon.setImageResource(medinar.getSavedIcon());

            // Positions with no title get a hidden label instead of an empty one.
            String sessionNumberText = getSessionNumberText(position);
            if (sessionNumberText != null && !sessionNumberText.isEmpty()) {
                txtSessionNumber.setVisibility(View.VISIBLE);
                txtSessionNumber.setText(sessionNumberText);

            } else {
                txtSessionNumber.setVisibility(View.GONE);

            }
            lytTeacher.setOnClickListener(view ->
                    new TeacherDialog(context, medinar.getTeacher_photo(), medinar.getTeacher_name(), medinar.getTeacher_bio()).show());

            txtTeacher.setText(medinar.getTeacher_name());
            txtDate.setText(medinar.getDate_at());
            txtDuration.setText(medinar.getDur());

            if (isRegistered) {
                btnShow.setVisibility(View.VISIBLE);
                imgSeen.setVisibility(View.VISIBLE);
            } else {
                btnShow.setVisibility(View.GONE);
                imgSeen.setVisibility(View.GONE);
            }
            btnShow.setOnClickListener(view -> showButtonClicked.onClick(medinar, position));
            imgFree.setOnClickListener(view -> showButtonClicked.onFreeClick(medinar, position));
        }

        /**
         * Cycles through the first nine colours of indicatorColors; for example position 11 gives
         * 11 % 9 = 2 and uses colors[2]. The array is read from resources on every bind.
         */
        private int getIndicatorColor(int position) {
            int[] colors = context.getResources().getIntArray(R.array.indicatorColors);

            return colors[position % 9];
        }

        /**
         * Maps position 0 to the first of thirty fixed session titles, position 29 to the last,
         * and any position from 30 up to null.
         */
        private String getSessionNumberText(int position) {
            String[] sessionTitles = {
                    "جلسه اول","جلسه دوم","جلسه سوم","جلسه چهارم","جلسه پنجم","جلسه ششم","جلسه هفتم","جلسه هشتم","جلسه نهم","جلسه دهم",
                    "جلسه یازدهم","جلسه دوازدهم","جلسه سیزدهم","جلسه چهاردهم","جلسه پانزدهم","جلسه شانزدهم","جلسه هفدهم","جلسه هجدهم","جلسه نوزدهم","جلسه بیستم",
                    "جلسه بیست و یکم","جلسه بیست و دوم","جلسه بیست و سوم","جلسه بیست و چهارم", "جلسه بیست و پنجم", "جلسه بیست و ششم", "جلسه بیست و هفتم", "جلسه بیست و هشتم", "جلسه بیست و نهم", "جلسه سی ام"
            };

            // No title for sessions beyond the list; the caller hides the label
            if (position >= sessionTitles.length) {
                return null;
            }

            return sessionTitles[position];
        }

        /**
         * Repaints only the seen icon from the stored state, leaving text and listeners as they
         * were bound.
         */
        public void refreshItem(Medinar medinar) {

            isSeen = SeenHelper.getSeen().isSavedSeen("course-seens", String.valueOf(medinar.getId()));
            if (imgSeen != null) {
                imgSeen.setColorFilter(isSeen ? ContextCompat.getColor(context, R.color.primary) :
                        ContextCompat.getColor(context, R.color.middle));

            }

        }
    }
}
