package digital.paynetics.phos.kernel.common.misc;

/**
 * Conversions between bytes and their hex digits, two digits a byte, high nibble first.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    /**
     * Parses hex digits into bytes. Example: "6A80" gives 6A 80.
     */
    public static byte[] fromString(String hex) {
        return charsToBcd(hex.toCharArray(), false);
    }

    /**
     * Gives two hex digits a byte, upper case unless lowerCase is set.
     */
    public static char[] toHexChars(byte[] data, boolean lowerCase) {
        String digits = lowerCase ? "0123456789abcdef" : "0123456789ABCDEF";
        char[] ret = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            ret[i * 2] = digits.charAt((data[i] >> 4) & 0x0F);
            ret[i * 2 + 1] = digits.charAt(data[i] & 0x0F);
        }
        return ret;
    }

    /**
     * Upper-case hex digits of the bytes. Example: 90 00 gives "9000".
     */
    public static String toHexString(byte[] data) {
        return new String(toHexChars(data, false));
    }

    /**
     * Packs two hex digits a byte, the reverse of toHexChars. An odd count of digits is padded with
     * a leading 0 when padLeft is set, else with a trailing F.
     */
    public static byte[] charsToBcd(char[] chars, boolean padLeft) {
        int padding = chars.length % 2;
        byte[] ret = new byte[(chars.length + padding) / 2];
        for (int i = 0; i < ret.length * 2; i++) {
            int pos = padLeft ? i - padding : i;
            int nibble;
            if (pos < 0) {
                nibble = 0;
            } else if (pos == chars.length) {
                nibble = 0x0F;
            } else {
                nibble = Character.digit(chars[pos], 16);
            }
            ret[i / 2] |= i % 2 == 0 ? nibble << 4 : nibble;
        }
        return ret;
    }
}
