/*
 * Stand-in for the missing codec.StringDecoder of the vendored bot-defence SDK. The SDK hides
 * its names and texts; this stand-in does not recover them (no decoder is written): every method
 * hands back the text it was given, unchanged.
 */
package codec;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text, char first, char second) {
        return text;
    }

    public static String decode(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeChars(String text, char first, char second) {
        return text;
    }

    public static String decodeChars(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeKeyed(String text, char first, char second) {
        return text;
    }

    public static String decodeKeyed(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeWithKey(String text, char first, char second) {
        return text;
    }

    public static String decodeWithKey(String text, char first, char second, char third) {
        return text;
    }
}
