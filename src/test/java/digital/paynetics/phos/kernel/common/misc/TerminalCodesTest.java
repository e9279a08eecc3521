/*
 * Checks how the terminal code types decode from card bytes: a CVM capability byte into its flags,
 * and terminal and transaction type codes into enum constants and back again.
 */
package digital.paynetics.phos.kernel.common.misc;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TerminalCodesTest {

    @Test
    void decodesCvmFlagsFromByteWithTopBitSet() {
        // 0xA8 is 1010 1000 and is negative as a Java byte. Read from the top bit down, the
        // asserted flags alternate set, clear, set, clear, set.
        TerminalCapabilities2Cvm cvm = TerminalCapabilities2Cvm.fromByte((byte) 0xA8);

        assertTrue(cvm.isPlaintextPinForIccVerification());
        assertFalse(cvm.isEncipheredPinForOnline());
        assertTrue(cvm.isSignatureSupported());
        assertFalse(cvm.isEncipheredPinForOffline());
        assertTrue(cvm.isNoCvmRequired());
    }

    @Test
    void terminalTypeCodesMapBack() {
        for (TerminalType type : TerminalType.values()) {
            assertSame(type, TerminalType.fromCode(type.getCode()));
        }
        assertSame(TerminalType.UNATTENDED_MERCHANT_OFFLINE_WITH_ONLINE, TerminalType.fromCode((byte) 0x25));
        // An unknown terminal type code throws, while an unknown transaction type code below
        // returns null instead.
        assertThrows(IllegalArgumentException.class, () -> TerminalType.fromCode((byte) 0x31));
    }

    @Test
    void transactionTypeCodesMapBack() {
        for (TransactionType type : TransactionType.values()) {
            assertSame(type, TransactionType.valueOf(type.getCode()));
        }
        assertSame(TransactionType.REFUND, TransactionType.valueOf((byte) 0x20));
        assertNull(TransactionType.valueOf((byte) 0x02));
    }
}
