/*
 * Displays an HTML body string, given to newInstance, in a single text view. The body is stored in
 * the arguments, read in onCreate, and rendered in onViewCreated after newlines become line-break
 * tags.
 */
package Fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelvatro.app.databinding.FragmentProductDetailBinding;

public class ProductDetailFragmnet extends Fragment {

    private FragmentProductDetailBinding binding;
    /**
     * Stays empty when no arguments arrive; getString can still set it to null if the bundle lacks
     * the key, which onViewCreated checks.
     */
    private String content = "";

    public static ProductDetailFragmnet newInstance(String body) {
        ProductDetailFragmnet productDetailFragmnet = new ProductDetailFragmnet();
        Bundle bundle = new Bundle();
        bundle.putString("body", body);
        productDetailFragmnet.setArguments(bundle);
        return productDetailFragmnet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && !getArguments().isEmpty()) {
            content = getArguments().getString("body");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (content != null) {
            // HTML ignores plain newlines, so "a\nb" is rewritten to "a<br>b" to keep the break
            // visible.
            binding.txt.setText(Html.fromHtml(content.replace("\n", "<br>")));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for a fresh layout pass each time the fragment resumes.
        binding.getRoot().requestLayout();
    }
}
