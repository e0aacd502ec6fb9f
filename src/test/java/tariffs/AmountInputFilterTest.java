package tariffs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.SpannedString;

import com.example.gsm.ui.tariff_plans.BalanceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tariffobserve.AmountInputFilter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmountInputFilterTest {
    /**
     * The dialog is created but never shown; the filter only needs it as its argument.
     */
    private final AmountInputFilter filter = new AmountInputFilter(new BalanceDialog());

    /** The filter's answer when {@code typed} is inserted at the end of {@code text}: null keeps it, "" drops it. */
    private CharSequence type(String text, String typed) {
        // dstart and dend at the end of the text make this an append.
        return filter.filter(typed, 0, typed.length(), new SpannedString(text), text.length(), text.length());
    }

    @Test
    public void takesDigitsOneSeparatorAndTwoDecimals() {
        assertNull(type("", "150"));
        // A comma or a dot is a decimal separator, but only one per amount.
        assertNull(type("150", ","));
        assertNull(type("150.", "25"));
        // At most two decimals.
        assertEquals("", type("150.25", "1"));
        assertEquals("", type("150,2", "."));
        assertEquals("", type("15", "a"));
        // Letters and a minus sign are refused outright.
        assertEquals("", type("", "-5"));
    }
}
