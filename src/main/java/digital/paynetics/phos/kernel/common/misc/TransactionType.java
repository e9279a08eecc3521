/*
 * Maps the five supported transaction types to their one-byte codes and back.
 */
package digital.paynetics.phos.kernel.common.misc;

public enum TransactionType {
    PURCHASE((byte) 0x00),
    CASH_ADVANCE((byte) 0x01),
    CASHBACK((byte) 0x09),
    REFUND((byte) 0x20),
    CASH_DISBURSEMENT((byte) 0x17);

    private final byte code;

    TransactionType(byte code) {
        this.code = code;
    }

    /**
     * Checks the byte against every code in turn. The codes are distinct, so at most one matches,
     * and an unknown byte returns null rather than throwing.
     */
    public static TransactionType valueOf(byte b) {
        TransactionType ret = null;

        if (b == PURCHASE.getCode()) {
            ret = PURCHASE;
        }
        if (b == CASH_ADVANCE.getCode()) {
            ret = CASH_ADVANCE;
        }
        if (b == CASHBACK.getCode()) {
            ret = CASHBACK;
        }
        if (b == REFUND.getCode()) {
            ret = REFUND;
        }
        if (b == CASH_DISBURSEMENT.getCode()) {
            ret = CASH_DISBURSEMENT;
        }

        return ret;
    }

    public byte getCode() {
        return code;
    }
}
