package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One SimpleDateFormat per thread, as formatters are not thread safe; kind picks the pattern.
 * Kinds 0 and 20 read the draw dates of the draw lists and result pages ("Thu, 12 Dec 2024"),
 * 1 writes the API's UTC date-time (the caller appends ":00Z"), 14 writes API dates
 * ("2024-12-12"), and 15 reads the home page's "12 Dec 2024" (two- or four-digit year). Kinds 3
 * and 11 are only constructed.
 */
public final class DateFormatHolder extends ThreadLocal<SimpleDateFormat> {
    public final int kind;

    public DateFormatHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected SimpleDateFormat initialValue() {
        switch (kind) {
            case 1: {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format;
            }
            case 14:
                return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            case 15:
                // "yy" still takes a four-digit year literally when parsing.
                return new SimpleDateFormat("d MMM yy", Locale.ENGLISH);
            default:
                return new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH);
        }
    }
}
