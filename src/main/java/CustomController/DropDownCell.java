package CustomController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pelvatro.app.databinding.DropDownCellBinding;

/**
 * Form field that opens a picker: a card with the chosen text (or a hint) and a down arrow, and an
 * error line under it that shows only while an error is set.
 */
public class DropDownCell extends FrameLayout {

    private final DropDownCellBinding binding;

    public DropDownCell(@NonNull Context context) {
        this(context, null);
    }

    public DropDownCell(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DropDownCellBinding.inflate(LayoutInflater.from(context), this, true);
        setError(null);
    }

    public String getText() {
        return binding.txt.getText().toString();
    }

    public void setText(String text) {
        binding.txt.setText(text);
    }

    public String getHint() {
        CharSequence hint = binding.txt.getHint();
        return hint != null ? hint.toString() : null;
    }

    /**
     * Shown while the text is empty: setting it clears the chosen text.
     */
    public void setHint(String hint) {
        binding.txt.setText(null);
        binding.txt.setHint(hint);
    }

    /**
     * A null error hides the error line.
     */
    public void setError(String error) {
        binding.txtError.setText(error);
        binding.txtError.setVisibility(error != null ? View.VISIBLE : View.GONE);
    }

    public void setOnCardClicked(Runnable onCardClicked) {
        binding.mCardParent.setOnClickListener(v -> onCardClicked.run());
    }
}
