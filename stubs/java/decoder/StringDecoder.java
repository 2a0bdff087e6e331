/*
 * Stand-in for the missing decoder.StringDecoder of the vendored bot-defence SDK. The SDK hides
 * its names and texts; this stand-in does not recover them (no decoder is written): every method
 * hands back the text it was given, unchanged.
 */
package decoder;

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

    public static String decodeMethodName(String text, char first, char second) {
        return text;
    }

    public static String decodeMethodName(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeMethodNameWithOffset(String text, char first, char second) {
        return text;
    }

    public static String decodeMethodNameWithOffset(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeName(String text, char first, char second) {
        return text;
    }

    public static String decodeName(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeThreeKeys(String text, char first, char second) {
        return text;
    }

    public static String decodeThreeKeys(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeTwoKeys(String text, char first, char second) {
        return text;
    }

    public static String decodeTwoKeys(String text, char first, char second, char third) {
        return text;
    }
}
