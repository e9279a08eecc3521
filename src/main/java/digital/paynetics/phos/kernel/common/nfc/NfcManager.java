/*
 * Drives NFC tag detection: init registers a listener, polling is started and stopped, and the
 * listener receives a Transceiver for each detected tag.
 */
package digital.paynetics.phos.kernel.common.nfc;

import digital.paynetics.phos.kernel.common.nfc.transceiver.Transceiver;

public interface NfcManager {

    void init(Listener connectionListener);

    void startPolling();

    void stopPolling();

    void exit();

    interface Listener {

        void onNfcTag(Transceiver transceiver);
    }
}
