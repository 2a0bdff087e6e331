/*
 * Stand-in for the missing strings.StringDecoder of the vendored bot-defence SDK. The SDK hides
 * its names and texts; this stand-in does not recover them (no decoder is written): every method
 * hands back the text it was given, unchanged.
 */
package strings;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text, char first, char second) {
        return text;
    }

    public static String decode(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeFirst(String text, char first, char second) {
        return text;
    }

    public static String decodeFirst(String text, char first, char second, char third) {
        return text;
    }

    public static String decodePair(String text, char first, char second) {
        return text;
    }

    public static String decodePair(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeSecond(String text, char first, char second) {
        return text;
    }

    public static String decodeSecond(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeSeeded(String text, char first, char second) {
        return text;
    }

    public static String decodeSeeded(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeTriple(String text, char first, char second) {
        return text;
    }

    public static String decodeTriple(String text, char first, char second, char third) {
        return text;
    }
}
