/*
 * Shows stories, each with a title, a thumbnail and a card border color marking whether it has
 * been read, and passes a tapped story to OnLinearClicked. The list is null until setStoriesList
 * is called, and getItemCount reports zero until then. refreshItem lets a caller recolor a bound
 * row after its read state changes, without rebinding its text or image.
 */
package adapter;

import Helpers.ImageHelper;

import Models.Story;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolderStory> {
    private List<Story> storiesList;
    private final StoryAdapter.OnLinearClicked onLinearClicked;
    private final Context context;

    public StoryAdapter(Context context, StoryAdapter.OnLinearClicked onLinearClicked) {
        this.onLinearClicked = onLinearClicked;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolderStory onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_story1, parent, false);
        return new ViewHolderStory(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderStory holder, int position) {
        holder.bind(storiesList.get(position), onLinearClicked);

    }

    @Override
    public int getItemCount() {
        return storiesList != null ? storiesList.size() : 0;
    }

    public List<Story> getStoriesList() {
        return storiesList;
    }

    /**
     * Only swaps the reference and notifies nothing, so the caller must trigger the RecyclerView
     * refresh.
     */
    public void setStoriesList(List<Story> stories) {
        this.storiesList = stories;
    }

    public interface OnLinearClicked {
        void onClick(Story story);
    }

    public class ViewHolderStory extends RecyclerView.ViewHolder {

        private boolean read = false;
        private final AppCompatImageView imgProf;
        private final MaterialCardView cardProf;

        private final TextView txtUsername;
        private final LinearLayout linearLayout;

        public ViewHolderStory(@NonNull View itemView) {
            super(itemView);
            imgProf = itemView.findViewById(R.id.itemStory_cImg_prof);
            cardProf = itemView.findViewById(R.id.itemStory_card_prof);
            txtUsername = itemView.findViewById(R.id.itemStory_txt_prof);
            linearLayout = itemView.findViewById(R.id.itemStory_ll);
        }

        private void bind(Story story, OnLinearClicked onLinearClicked) {

            //set data
            String title;
            // Example: a 12-character title shows its first 11 characters plus the ellipsis, an
            // 11-character title is shown unchanged, and a null title goes to setText as is.
            if (story.getTitle() != null && story.getTitle().length() > 11) {
                // shorten long titles to 11 characters plus an ellipsis
                title = story.getTitle().substring(0, 11) + "\u2026";
                txtUsername.setText(title);
            } else {
                txtUsername.setText(story.getTitle());
            }

            // The image address is a fixed base address with the story's thumbnail value appended.
            ImageHelper.getImage().loadImageGlide(imgProf, "https://api.storyhost.example/assets/stories/" + story.getThumbnail(), context);
            linearLayout.setOnClickListener(v -> {
                onLinearClicked.onClick(story);
            });
            read = story.isRead();
            //set read or not read
            if (cardProf != null) {
                cardProf.setStrokeColor(ContextCompat.getColor(context, read ? R.color.gray : R.color.story_border_item));
            }
        }

        public void refreshItem(Story story) {
            this.read = story.isRead();
            if (cardProf != null) {
                cardProf.setStrokeColor(ContextCompat.getColor(context, read ? R.color.gray : R.color.story_border_item));
            }
        }
    }
}
