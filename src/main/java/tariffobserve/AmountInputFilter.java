package tariffobserve;

import android.text.InputFilter;
import android.text.Spanned;

import com.example.gsm.ui.tariff_plans.BalanceDialog;

import java.util.List;

/**
 * Lets the amount field take only an amount: digits, at most one decimal separator ("." or ",")
 * and at most two digits after it. A rejected edit is dropped.
 */
public final class AmountInputFilter implements InputFilter {
    public final BalanceDialog dialog;

    public AmountInputFilter(BalanceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This builds the text as it would read after the edit. For example, dest "12.3" with "4"
        // inserted at 4 gives "12.34".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        List<String> parts = dialog.decimalSeparatorPattern.split(result, 0);
        // Returning "" drops the edit, and null keeps it as typed. "1.234" splits into "1" and
        // "234" and is rejected, as is "1.2.3".
        if (parts.size() > 2 || (parts.size() == 2 && parts.get(1).length() > 2)) return "";
        for (String part : parts) {
            for (char ch : part.toCharArray()) {
                // Any non-digit outside the separator, such as "-" or a space, rejects the whole
                // edit.
                if (ch < '0' || ch > '9') return "";
            }
        }
        return null;
    }
}
