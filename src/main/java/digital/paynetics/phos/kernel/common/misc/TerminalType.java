/*
 * Maps each terminal type to its one-byte code and back. Each constant keeps its code for getCode.
 * fromCode turns a byte back into a constant through a switch over hex literals, so a new constant
 * also needs a new case there, or fromCode will reject its code.
 */
package digital.paynetics.phos.kernel.common.misc;

public enum TerminalType {
    /**
     * FOR_TEST is the only constant with code zero, so fromCode maps a zero byte to it.
     */
    FOR_TEST((byte)0),
    ATTENDED_FINANCIAL_INSTITUTION_ONLINE_ONLY(ByteUtils.fromString("11")[0]),
    ATTENDED_FINANCIAL_INSTITUTION_OFFLINE_WITH_ONLINE(ByteUtils.fromString("12")[0]),
    ATTENDED_FINANCIAL_INSTITUTION_OFFLINE_ONLY(ByteUtils.fromString("13")[0]),
    UNATTENDED_FINANCIAL_INSTITUTION_ONLINE_ONLY(ByteUtils.fromString("14")[0]),
    UNATTENDED_FINANCIAL_INSTITUTION_OFFLINE_WITH_ONLINE(ByteUtils.fromString("15")[0]),
    UNATTENDED_FINANCIAL_INSTITUTION_OFFLINE_ONLY(ByteUtils.fromString("16")[0]),
    ATTENDED_MERCHANT_ONLINE_ONLY(ByteUtils.fromString("21")[0]),
    ATTENDED_MERCHANT_OFFLINE_WITH_ONLINE(ByteUtils.fromString("22")[0]),
    ATTENDED_MERCHANT_OFFLINE_ONLY(ByteUtils.fromString("23")[0]),
    UNATTENDED_MERCHANT_ONLINE_ONLY(ByteUtils.fromString("24")[0]),
    UNATTENDED_MERCHANT_OFFLINE_WITH_ONLINE(ByteUtils.fromString("25")[0]),
    UNATTENDED_MERCHANT_OFFLINE_ONLY(ByteUtils.fromString("26")[0]),
    UNATTENDED_CARDHOLDER_ONLINE_ONLY(ByteUtils.fromString("34")[0]),
    UNATTENDED_CARDHOLDER_OFFLINE_WITH_ONLINE(ByteUtils.fromString("35")[0]),
    UNATTENDED_CARDHOLDER_OFFLINE_ONLY(ByteUtils.fromString("36")[0]);

    /**
     * Set once by the constructor and returned unchanged by getCode.
     */
    private final byte code;

    TerminalType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Matches on the byte value, so (byte)0x22 returns ATTENDED_MERCHANT_OFFLINE_WITH_ONLINE.
     * Nothing ties these case labels to the codes given to the constants, so the two must be kept
     * in step by hand.
     */
    public static TerminalType fromCode(byte code) {
        switch (code) {
            case (byte)0:
                return FOR_TEST;
            case (byte)0x11:
                return ATTENDED_FINANCIAL_INSTITUTION_ONLINE_ONLY;
            case (byte)0x12:
                return ATTENDED_FINANCIAL_INSTITUTION_OFFLINE_WITH_ONLINE;
            case (byte)0x13:
                return ATTENDED_FINANCIAL_INSTITUTION_OFFLINE_ONLY;
            case (byte)0x14:
                return UNATTENDED_FINANCIAL_INSTITUTION_ONLINE_ONLY;
            case (byte)0x15:
                return UNATTENDED_FINANCIAL_INSTITUTION_OFFLINE_WITH_ONLINE;
            case (byte)0x16:
                return UNATTENDED_FINANCIAL_INSTITUTION_OFFLINE_ONLY;
            case (byte)0x21:
                return ATTENDED_MERCHANT_ONLINE_ONLY;
            case (byte)0x22:
                return ATTENDED_MERCHANT_OFFLINE_WITH_ONLINE;
            case (byte)0x23:
                return ATTENDED_MERCHANT_OFFLINE_ONLY;
            case (byte)0x24:
                return UNATTENDED_MERCHANT_ONLINE_ONLY;
            case (byte)0x25:
                return UNATTENDED_MERCHANT_OFFLINE_WITH_ONLINE;
            case (byte)0x26:
                return UNATTENDED_MERCHANT_OFFLINE_ONLY;
            case (byte)0x34:
                return UNATTENDED_CARDHOLDER_ONLINE_ONLY;
            case (byte)0x35:
                return UNATTENDED_CARDHOLDER_OFFLINE_WITH_ONLINE;
            case (byte)0x36:
                return UNATTENDED_CARDHOLDER_OFFLINE_ONLY;
            // Any other byte throws IllegalArgumentException. The message prints the byte as a
            // signed decimal, so 0x99 appears as -103.
            default:
                throw new IllegalArgumentException("No such TerminalType: " + code);
        }
    }
}
