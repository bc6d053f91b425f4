/*
 * Flag whose raw values are parsed with Long.parseLong. On NumberFormatException, which a null
 * value also raises, it logs the flag name and the bad value under the PhenotypeFlag tag and
 * returns null instead of a Long.
 */
package app.flags;

import android.util.Log;

public final class LongFlag extends Flag {

    public LongFlag(FlagBuilder builder, String name, Long defaultValue) {
        super(builder, name, defaultValue);
    }

    @Override
    public final Object parseValue(Object value) {
        Long result;
        try {
            result = Long.parseLong((String) value);
        } catch (NumberFormatException numberFormatException) {
            Log.e((String) "PhenotypeFlag", (String) new StringBuilder(27 + String.valueOf(this.getName()).length() + String.valueOf(value).length()).append((String) "Invalid long value for ").append((String) this.getName()).append((String) ": ").append((String) value).toString());
            return null;
        }
        return result;
    }
}
