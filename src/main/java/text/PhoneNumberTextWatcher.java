package text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats the ten digits typed after the +7 prefix as "(900) 123-45-67"; other characters are
 * dropped and digits beyond ten are cut off. A separator is written only once a digit follows it,
 * so deleting back over it works.
 */
public final class PhoneNumberTextWatcher implements TextWatcher {

    private boolean formatting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = format(s.toString());
        if (!formatted.contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }

    public static String format(String input) {
        String digits = input.replaceAll("\\D", "");
        if (digits.length() > 10) {
            digits = digits.substring(0, 10);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 0) out.append('(');
            else if (i == 3) out.append(") ");
            else if (i == 6 || i == 8) out.append('-');
            out.append(digits.charAt(i));
        }
        return out.toString();
    }
}
