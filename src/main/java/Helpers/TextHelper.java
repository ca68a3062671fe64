/*
 * Static text helpers: null-safe comparisons, mobile, password and code checks, conversion between
 * Persian and ASCII digits, price formatting with grouping commas, paint-flag toggles for
 * TextViews, and HTML parsing that depends on the Android SDK level.
 */
package Helpers;

import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;

public class TextHelper {
    /**
     * Same reference or both null gives true; one null gives false; different lengths give false;
     * two Strings use equals; otherwise chars are compared one by one, so a String and a
     * StringBuilder both holding "abc" are equal.
     */
    public static boolean isEqual(@Nullable CharSequence a, @Nullable CharSequence b) {
        if (a == b)
            return true;

        if (a == null || b == null)
            return false;

        int length = a.length();

        if (length == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;

    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isMobileValid(String mobile) {
        // matches() must cover the whole string: "09" plus exactly 9 digits, e.g. "09123456789",
        // so 11 characters in all.
        return mobile.matches("(09)\\d{9}");
    }

    public static boolean isMobileInterNationalValid(String mobile) {
        // Three alternatives: "+989" plus 9 digits, "09" plus 9 digits, or "+" plus 6–15 digits;
        // the lookahead stops "+98..." numbers from passing through the third branch.
        return mobile.matches("((\\+989)[0-9]{9}\\b|(09)[0-9]{9}|(\\+(?!98.))[0-9]{6,15})");
    }

    public static boolean isPasswordValid(String password) {
        // Requires at least 7 characters.
        return password.length() > 6;
    }

    public static boolean isVerifyCodeValid(String verifyCode) {
        // Requires at least 4 characters.
        return verifyCode.length() > 3;
    }

    /**
     * Each Persian digit is replaced by its ASCII digit; all other characters are left as they
     * are.
     */
    public static String toEnglishNumber(String str) {
        String[] persianNumbers = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};

        for (int i = 0; i < 10; i++) {
            str = str.replace(persianNumbers[i], String.valueOf(i));
        }
        return str;
    }

    public static String toPersianNumber(String str) {
        String[] persianNumbers = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};
        String[] englishNumbers = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

        for (int i = 0; i < 10; i++) {
            str = str.replace(englishNumbers[i], persianNumbers[i]);
        }
        return str;
    }

    /**
     * Groups digits with commas, e.g. 1250000 gives "1,250,000"; only the grouping separator is
     * overridden, and the other symbols come from the default locale. If formatting fails, the
     * plain digits are returned.
     */
    public static String splitDigitsTomans(int price) {
        String finalString = "";

        try {
            DecimalFormat df = new DecimalFormat();
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setGroupingSeparator(',');
            df.setDecimalFormatSymbols(symbols);

            finalString = df.format(price);
        } catch (Exception ex) {

            finalString = String.valueOf(price);
        }
        return finalString;
    }

    public static String toPersianPrice(int price) {
        return toPersianNumber(splitDigitsTomans(price));
    }

    public static String toPersianPriceWithUnit(int price) {
        // Appends a space and the currency unit text to the Persian-digit price.
        return toPersianPrice(price) + " تومان";
    }

    public static String showWithPercentage(String str) {
        // Places the Persian percent sign after the converted number.
        return MessageFormat.format("{0}٪", toPersianNumber(str));
    }

    /**
     * Removes every occurrence of search, e.g. "1,250,000" gives "1250000", undoing
     * splitDigitsTomans for ASCII digits.
     */
    public static String joinDigits(String search, String str) {
        return str.replace(search, "");
    }

    public static String joinDigits(String str) {
        return joinDigits(",", str);
    }

    public static void discountedTextView(TextView txtDiscount) {
        // OR adds the strike-through bit and keeps any other flags already set.
        txtDiscount.setPaintFlags(txtDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void removeStrikeTextView(TextView txtDiscount) {
        // AND with the inverted mask clears only the strike-through bit.
        txtDiscount.setPaintFlags(txtDiscount.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    public static void underlineTextView(TextView txtDiscount) {
        txtDiscount.setPaintFlags(txtDiscount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void removeUnderlineTextView(TextView txtDiscount) {
        txtDiscount.setPaintFlags(txtDiscount.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
    }

    /**
     * A null input gives an empty Spanned; API 24+ uses the flag-taking overload, and older
     * versions use the one-argument form.
     */
    public static Spanned fromHtml(String html) {
        if (html == null)
            return new SpannableString("");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        else
            return Html.fromHtml(html);
    }
}
