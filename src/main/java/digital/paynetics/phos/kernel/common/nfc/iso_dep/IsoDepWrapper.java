/*
 * Wraps an ISO-DEP link: connect, exchange raw request and response bytes, check the state, and
 * close, each able to throw IOException.
 */
package digital.paynetics.phos.kernel.common.nfc.iso_dep;

import java.io.IOException;

public interface IsoDepWrapper {

    void connect() throws IOException;

    void close() throws IOException;

    byte[] transceive(byte[] request) throws IOException;

    boolean isConnected();
}
