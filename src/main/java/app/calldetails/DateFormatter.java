/*
 * Formats an epoch-millisecond number as dd.MM.yyyy HH:mm in the default locale. Its shared
 * INSTANCE is the per-item transform used when joining call timestamps.
 */
package app.calldetails;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatter extends Lambda implements Function1 {

    public static final DateFormatter INSTANCE = new DateFormatter();

    public DateFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new SimpleDateFormat is built on every call, so no formatter state is shared between
        // callers.
        String format = new SimpleDateFormat(
                "dd.MM.yyyy HH:mm",
                Locale.getDefault()
        )
                .format(Long.valueOf(((Number) obj).longValue()));
        if (format == null) {
            format = "";
        }
        return format;
    }
}
