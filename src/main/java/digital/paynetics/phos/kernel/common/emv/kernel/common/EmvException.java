package digital.paynetics.phos.kernel.common.emv.kernel.common;

/**
 * Checked exception for card data that breaks the EMV rules, such as malformed track data.
 */
public class EmvException extends Exception {

    public EmvException(String message) {
        super(message);
    }
}
