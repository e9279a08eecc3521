/*
 * Checked exception for APDU response failures; its four constructors only pass message and cause
 * to Exception.
 */
package digital.paynetics.phos.kernel.common.nfc;

public class AdpuResponseException extends Exception {

    public AdpuResponseException() {
    }

    public AdpuResponseException(String message) {
        super(message);
    }

    public AdpuResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public AdpuResponseException(Throwable cause) {
        super(cause);
    }

}
