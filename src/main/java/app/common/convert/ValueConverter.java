package app.common.convert;

public class ValueConverter {
    /** A meta-data value (String, Integer, Float, Boolean) as its text; null stays null. */
    public static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
