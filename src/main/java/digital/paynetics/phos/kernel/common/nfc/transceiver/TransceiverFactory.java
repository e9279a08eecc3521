/*
 * Builds a Transceiver around an IsoDepWrapper; how the retry count is used is up to the
 * implementation.
 */
package digital.paynetics.phos.kernel.common.nfc.transceiver;

import digital.paynetics.phos.kernel.common.nfc.iso_dep.IsoDepWrapper;

public interface TransceiverFactory {
    Transceiver create(IsoDepWrapper isoDepWrapper, int retries);
}
