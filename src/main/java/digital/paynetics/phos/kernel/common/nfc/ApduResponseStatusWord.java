/*
 * Maps the trailing two bytes of an APDU response to a named status-word constant. At class load
 * the static block groups the constants by first byte into Entry objects, each holding exact
 * second-byte matches plus a fallback constant. fromData looks up the first byte, then the second,
 * and falls back to a group constant that accepts any second byte, or else to SW_UNKNOWN.
 * isSuccess and areEqual both build on fromData.
 */
package digital.paynetics.phos.kernel.common.nfc;

import digital.paynetics.phos.kernel.common.misc.ByteUtils;

import java.util.HashMap;
import java.util.Map;

public enum ApduResponseStatusWord {

    /**
     * Returned by fromData when nothing matches, including for null data or data shorter than two
     * bytes.
     */
    SW_UNKNOWN("6666"),

    // Two-character entries match any second byte
    SW_61("61"),
    SW_6200("6200"), SW_6201("6201"), SW_6281("6281"), SW_6282("6282"), SW_6283("6283"), SW_6284("6284"), SW_6285("6285"),
    SW_62A2("62A2"), SW_62A4("62A4"), SW_62F1("62F1"), SW_62F3("62F3"), SW_62F5("62F5"), SW_62F7("62F7"), SW_62F8("62F8"), SW_62F9("62F9"),
    /**
     * Fallback for first byte 0x62 with an unlisted second byte; its place among the exact 0x62
     * entries does not matter, because the static block sets the fallback and the exact matches
     * separately.
     */
    SW_62("62"),
    SW_6300("6300"), SW_6381("6381"), SW_6382("6382"), SW_6383("6383"), SW_6384("6384"), SW_6385("6385"), SW_6386("6386"),
    SW_6387("6387"), SW_6388("6388"), SW_6389("6389"), SW_63C0("63C0"), SW_63C1("63C1"), SW_63C2("63C2"), SW_63C3("63C3"),
    SW_63("63"),
    SW_6400("6400"), SW_6401("6401"),
    SW_64("64"),
    SW_6500("6500"), SW_6501("6501"), SW_6581("6581"),
    SW_65("65"),
    SW_6669("6669"),
    SW_66("66"),
    SW_6700("6700"),
    SW_67("67"),
    SW_6800("6800"), SW_6881("6881"), SW_6882("6882"), SW_6883("6883"), SW_6884("6884"),
    SW_68("68"),
    SW_6900("6900"), SW_6981("6981"), SW_6982("6982"), SW_6983("6983"), SW_6984("6984"), SW_6985("6985"), SW_6986("6986"),
    SW_6987("6987"), SW_6988("6988"), SW_6996("6996"), SW_69F0("69F0"), SW_69F1("69F1"),
    SW_69("69"),
    SW_6A00("6A00"), SW_6A80("6A80"), SW_6A81("6A81"), SW_6A82("6A82"), SW_6A83("6A83"), SW_6A84("6A84"), SW_6A85("6A85"),
    SW_6A86("6A86"), SW_6A87("6A87"), SW_6A88("6A88"), SW_6A89("6A89"), SW_6A8A("6A8A"), SW_6AF0("6AF0"),
    SW_6A("6A"),
    SW_6B00("6B00"),
    SW_6B("6B"),
    SW_6C00("6C00"),
    SW_6C("6C"),
    SW_6D00("6D00"),
    SW_6D("6D"),
    SW_6E00("6E00"),
    SW_6E("6E"),
    SW_6F00("6F00"), SW_6FFF("6FFF"),
    SW_6F("6F"),

    /**
     * No two-character group entry exists for first bytes 0x90 to 0x9F, so an unlisted second byte
     * under them yields SW_UNKNOWN rather than a group constant.
     */
    SW_9000("9000"), SW_9004("9004"), SW_9008("9008"), SW_9080("9080"), SW_9101("9101"), SW_9102("9102"), SW_9210("9210"), SW_9301("9301"), SW_9302("9302"), SW_9401("9401"),
    SW_9402("9402"), SW_9403("9403"), SW_9405("9405"), SW_9407("9407"), SW_9408("9408"), SW_9580("9580"), SW_9681("9681"), SW_9700("9700"), SW_9702("9702"), SW_9704("9704"),
    SW_9784("9784"), SW_9785("9785"), SW_9786("9786"), SW_9787("9787"), SW_9788("9788"), SW_9789("9789"), SW_9804("9804"),
    SW_9900("9900"), SW_9904("9904"), SW_9985("9985"), SW_9986("9986"), SW_9987("9987"), SW_9988("9988"),
    SW_9A00("9A00"), SW_9A04("9A04"), SW_9A71("9A71"), SW_9A72("9A72"),
    SW_9D05("9D05"), SW_9D07("9D07"), SW_9D08("9D08"), SW_9D09("9D09"), SW_9D0A("9D0A"), SW_9D10("9D10"), SW_9D11("9D11"), SW_9D12("9D12"), SW_9D13("9D13"), SW_9D14("9D14"),
    SW_9D15("9D15"), SW_9D17("9D17"), SW_9D18("9D18"), SW_9D19("9D19"), SW_9D1A("9D1A"), SW_9D1B("9D1B"), SW_9D1D("9D1D"), SW_9D1E("9D1E"), SW_9D1F("9D1F"), SW_9D20("9D20"),
    SW_9D21("9D21"), SW_9D30("9D30"), SW_9D31("9D31"), SW_9D32("9D32"), SW_9D40("9D40"), SW_9D41("9D41"), SW_9D42("9D42"), SW_9D43("9D43"), SW_9D44("9D44"), SW_9D45("9D45"),
    SW_9D50("9D50"), SW_9D51("9D51"), SW_9D52("9D52"), SW_9D53("9D53"), SW_9D54("9D54"), SW_9D55("9D55"), SW_9D56("9D56"), SW_9D57("9D57"),
    SW_9D60("9D60"), SW_9D61("9D61"), SW_9D62("9D62"), SW_9D63("9D63"), SW_9D64("9D64"),
    SW_9E00("9E00"), SW_9E04("9E04"), SW_9F00("9F00"), SW_9F04("9F04");

    /**
     * A two-character string marks the constant as accepting any second byte; any length other
     * than 2 or 4 characters throws while the enum class initializes.
     */
    private ApduResponseStatusWord(String statusWordString) {
        if (statusWordString.length() != 2 && statusWordString.length() != 4)
            throw new IllegalArgumentException("Invalid length");

        statusWord = ByteUtils.fromString(statusWordString);
        isSecondByteVariable = statusWordString.length() == 2;
    }

    private ApduResponseStatusWord(byte[] statusWord) {
        if (statusWord.length != 2 && statusWord.length != 4) {
            throw new IllegalArgumentException("Invalid length");
        }

        this.statusWord = statusWord;
        isSecondByteVariable = statusWord.length == 2;
    }

    /**
     * Keyed by the first status byte; it is declared above the static block, so it is already
     * initialized when that block fills it.
     */
    private static Map<Byte, Entry> map = new HashMap<>();

    /**
     * Reads only data[length-2] and data[length-1], so any response body before the status word is
     * ignored. Example: {0x6A, 0x99} finds the 0x6A entry, has no exact 0x99, and returns the
     * fallback SW_6A; {0x90, 0x99} finds the 0x90 entry whose sw is SW_9000, which is not
     * variable, so it returns SW_UNKNOWN.
     */
    public static ApduResponseStatusWord fromData(byte[] data) {
        ApduResponseStatusWord ret = SW_UNKNOWN;

        if (data != null && data.length >= 2) {
            Entry e = map.get(data[data.length - 2]);
            if (e != null) {
                ApduResponseStatusWord twoByte = e.map.get(data[data.length - 1]);
                if (twoByte != null) {
                    return twoByte;
                }

                // An entry's sw starts as the first constant seen for that byte, so this check
                // keeps an exact match such as SW_9000 from standing in for other second bytes.
                if (e.sw.isSecondByteVariable) {
                    ret = e.sw;
                }
            }
        }

        return ret;
    }

    /**
     * True only when the last two bytes are exactly 0x90 0x00; warning words such as 0x62xx count
     * as not successful.
     */
    public static boolean isSuccess(byte[] data) {
        if (data == null) {
            return false;
        }

        ApduResponseStatusWord tmp = fromData(data);
        return tmp != null && tmp == SW_9000;
    }


    /**
     * Null or too-short data resolves to SW_UNKNOWN, so it compares equal when expected is
     * SW_UNKNOWN; a null expected throws NullPointerException.
     */
    public static boolean areEqual(byte[] data, ApduResponseStatusWord expected) {

        if (expected == null) {
            throw new NullPointerException("data2 is null");
        }

        ApduResponseStatusWord tmp = fromData(data);

        return tmp != null && tmp == expected;
    }


    @Override
    public String toString() {
        return "StatusWord: " + ByteUtils.toHexString(statusWord);
    }

    /**
     * Holds the constants that share one first byte: map keys exact second bytes, and sw is the
     * constant fromData may fall back to.
     */
    private static class Entry {
        private ApduResponseStatusWord sw;
        private Map<Byte, ApduResponseStatusWord> map = new HashMap<>();

        private Entry(ApduResponseStatusWord sw) {
            this.sw = sw;
        }
    }

    static {
        // Runs after every constant is constructed; values() order decides which constant first
        // creates each Entry.
        for (ApduResponseStatusWord type : ApduResponseStatusWord.values()) {
            Entry e = map.get(type.statusWord[0]);
            if (e == null) {
                e = new Entry(type);
                map.put(type.statusWord[0], e);
            }

            if (type.statusWord.length == 1) {
                // the one-byte entry is the fallback for unlisted second bytes
                e.sw = type;
            } else {
                // Two constants with the same two bytes throw here, which fails initialization of
                // the whole enum.
                if (e.map.get(type.statusWord[1]) != null) {
                    throw new IllegalStateException("Item already added: " + type);
                }

                e.map.put(type.statusWord[1], type);
            }
        }
    }

    /**
     * The static block treats a one-byte value as a group fallback and otherwise takes index 1 as
     * the second byte.
     */
    public final byte[] statusWord;
    public final boolean isSecondByteVariable;

    /**
     * Returns the constant's own array rather than a copy, so every caller shares it.
     */
    public byte[] getStatusWord(){
        return statusWord;
    }
}
