package digital.paynetics.phos.kernel.common.nfc.transceiver;

/**
 * Exchanges commands and responses with one detected card. TransceiverFactory builds it and
 * NfcManager hands it to its listener.
 */
public interface Transceiver {
}
