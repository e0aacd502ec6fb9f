package attrs;

/** Attributes read by the project's preference rows. */
public final class PreferenceStyleables {
    /** Index 0: the entries array; index 1: the entry values array. */
    public static final int[] listPreferenceAttrs = {android.R.attr.entries, android.R.attr.entryValues};

    /**
     * Holds only constants and is never instantiated.
     */
    private PreferenceStyleables() {
    }
}
