/*
 * Stand-in for the missing text.StringDecoder of the vendored bot-defence SDK. The SDK hides
 * its names and texts; this stand-in does not recover them (no decoder is written): every method
 * hands back the text it was given, unchanged.
 */
package text;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text, char first, char second) {
        return text;
    }

    public static String decode(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeExtended(String text, char first, char second) {
        return text;
    }

    public static String decodeExtended(String text, char first, char second, char third) {
        return text;
    }
}
