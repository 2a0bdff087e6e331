/*
 * Stand-in for the missing decoding.StringDecoder of the vendored bot-defence SDK. The SDK hides
 * its names and texts; this stand-in does not recover them (no decoder is written): every method
 * hands back the text it was given, unchanged.
 */
package decoding;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decodeThreeKey(String text, char first, char second) {
        return text;
    }

    public static String decodeThreeKey(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeTwoKey(String text, char first, char second) {
        return text;
    }

    public static String decodeTwoKey(String text, char first, char second, char third) {
        return text;
    }
}
