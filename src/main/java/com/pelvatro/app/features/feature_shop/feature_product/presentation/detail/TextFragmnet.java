/*
 * Shows a product's body text as clickable HTML, with a two-column bulk discount table below it
 * built from a KeyValue list. newInstance stores the body and the list in the arguments, and
 * onCreate reads them back. onViewCreated first loads colors and padding through initData, then
 * renders the text and calls handleTable. The table rows are created in code, two header rows
 * followed by one row per entry, all added to the same TableLayout. Cell styling depends on the
 * fields filled by initData, so initData must run before any row is built.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail;

import Helpers.TextHelper;

import Models.KeyValue;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentProductDetailBinding;
import com.pelvatro.app.features.core.presentation.utils.HtmlTextClickable;
import com.pelvatro.app.features.core.presentation.utils.ResourceController;
import com.pelvatro.app.features.feature_shop.presentation.WebViewBottomSheet;

import java.io.Serializable;
import java.util.List;

public class TextFragmnet extends Fragment {
    /**
     * Starts empty, so with no arguments the text view is still shown with empty content; a
     * missing body key instead yields null and hides the text view.
     */
    private String content = "";
    private FragmentProductDetailBinding binding;
    private List<KeyValue> keyValueList;
    private ResourceController controller;
    private int middleColor;
    private int titleColor;
    private int pad;

    public static TextFragmnet newInstance(String body, List<KeyValue> list) {
        Bundle args = new Bundle();
        args.putString("body", body);
        // The list must be Serializable, such as ArrayList, or the cast throws ClassCastException;
        // a null list is accepted and leads to a hidden table.
        args.putSerializable("list-key-value", (Serializable) list);
        TextFragmnet fragment = new TextFragmnet();
        fragment.setArguments(args);
        return fragment;
    }

    public TextFragmnet() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && !getArguments().isEmpty()) {
            content = getArguments().getString("body");
            keyValueList = (List<KeyValue>) getArguments().getSerializable("list-key-value");
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProductDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();

        if (content != null) {
            binding.txt.setVisibility(View.VISIBLE);
            // HTML rendering ignores raw newlines, so each one becomes a line break tag; for
            // example "a\nb" becomes "a<br>b".
            String prettyContent = content.replace("\n", "<br>");
            // Links in the text open their url in a WebViewBottomSheet on the child fragment
            // manager.
            binding.txt.setText(HtmlTextClickable.Companion.get().make(binding.txt, prettyContent, url -> {
                WebViewBottomSheet sheet = WebViewBottomSheet.newInstance(url);
                sheet.show(getChildFragmentManager(), null);
            }));

        } else {
            binding.txt.setVisibility(View.GONE);
        }

        handleTable();
    }

    private void initData() {
        controller = new ResourceController(requireContext());
        middleColor = controller.makeColor(R.attr.textMiddle);
        titleColor = controller.makeColor(R.attr.textTitle);
        pad = controller.getDpDimen(R.dimen.padding_table_cell);
    }

    private void handleTable() {
        // A null or empty list hides the table and adds no headers.
        if (keyValueList == null || keyValueList.isEmpty()) {
            binding.table.setVisibility(View.GONE);
            return;
        }
        binding.table.setVisibility(View.VISIBLE);
        addFirstHeader();
        addSecondHeader();

        // Each entry adds one row, so three entries give five rows in total with the two headers.
        for (int i = 0; i < keyValueList.size(); i++) {
            KeyValue value = keyValueList.get(i);
            TableRow row = new TableRow(requireContext());
            // One LayoutParams object is shared by the row and both cells; addBody sets it to zero
            // width and weight 1, so the two cells split the row equally.
            TableRow.LayoutParams lp = new TableRow.LayoutParams();
            row.setLayoutParams(lp);
            TextView firstBody = new TextView(requireContext());
            TextView secondBody = new TextView(requireContext());
            addBody(firstBody, lp, value.getName(), false);
            addBody(secondBody, lp, value.getValue(), true);


            // The value cell is added before the name cell, matching addSecondHeader, where the
            // percentage header comes before the count header. Changing one order without the
            // other would put the headers over the wrong columns.
            row.addView(secondBody);
            row.addView(firstBody);
            binding.table.addView(row);
        }

    }

    private void addFirstHeader() {
        TableRow row = new TableRow(requireContext());
        TableRow.LayoutParams lp = new TableRow.LayoutParams();
        row.setLayoutParams(lp);
        // Zero width with weight 1 lets the single title cell span the whole row.
        lp.width = 0;
        lp.height = TableRow.LayoutParams.WRAP_CONTENT;
        lp.weight = 1;

        TextView tv = new TextView(requireContext());
        tv.setBackground(controller.getDrawable(R.drawable.cell_table_header));
        tv.setTypeface(App.getApp().FONT_NORMAL, Typeface.BOLD);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        tv.setAllCaps(false);
        controller.setFontSizeInSp(tv, R.dimen.text_size_table_cell);
        tv.setTextColor(controller.getColor(R.color.primary));
        tv.setText("جدول تخفیف فروش عمده");
        tv.setLayoutParams(lp);
        row.addView(tv);
        binding.table.addView(row);
    }

    private void addSecondHeader() {
        TableRow row = new TableRow(requireContext());
        TableRow.LayoutParams lp = new TableRow.LayoutParams();
        row.setLayoutParams(lp);
        lp.width = 0;
        lp.height = TableRow.LayoutParams.WRAP_CONTENT;
        lp.weight = 1;
        // The count cell is created first but added second, so the percentage header ends up in
        // the first column.
        TextView textView = makeHeaderTextViewCell("تعداد", lp);
        row.addView(makeHeaderTextViewCell("درصد تخفیف", lp));
        row.addView(textView);
        binding.table.addView(row);
    }


    /**
     * Styles one body cell. isPercentage picks TextHelper.showWithPercentage for the value column;
     * otherwise the name goes through TextHelper.toPersianNumber.
     */
    private void addBody(TextView textView, TableRow.LayoutParams lp, String value, boolean isPercentage) {
        lp.width = 0;
        lp.height = TableRow.LayoutParams.WRAP_CONTENT;
        lp.weight = 1;
        textView.setBackground(controller.getDrawable(R.drawable.cell_table_body));
        textView.setTypeface(App.getApp().FONT_NORMAL, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(pad, pad, pad, pad);
        textView.setAllCaps(false);
        controller.setFontSizeInSp(textView, R.dimen.text_size_table_cell);
        textView.setTextColor(titleColor);
        if (isPercentage) {
            textView.setText(TextHelper.showWithPercentage(value));
        } else {
            textView.setText(TextHelper.toPersianNumber(value));
        }
        textView.setLayoutParams(lp);
    }

    private TextView makeHeaderTextViewCell(String value, TableRow.LayoutParams lp) {
        TextView tv = new TextView(requireContext());
        tv.setBackground(controller.getDrawable(R.drawable.cell_table_body));
        // Second-row header cells use a normal typeface style, unlike the bold title and body
        // cells.
        tv.setTypeface(App.getApp().FONT_NORMAL, Typeface.NORMAL);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        tv.setAllCaps(false);
        controller.setFontSizeInSp(tv, R.dimen.text_size_table_cell);
        tv.setTextColor(controller.getColor(R.color.primary));
        tv.setText(value);
        tv.setLayoutParams(lp);
        return tv;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Schedules a new layout pass on every resume, so the text and the table are measured
        // again.
        binding.getRoot().requestLayout();
    }
}
