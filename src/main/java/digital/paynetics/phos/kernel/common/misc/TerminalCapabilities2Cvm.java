/*
 * Holds five CVM capability flags decoded from one byte, one flag per bit from bit 7 down to bit
 * 3. fromByte does the decoding and the constructor only stores the flags. Each getter returns one
 * stored flag, and no flag can change once the object is built.
 */
package digital.paynetics.phos.kernel.common.misc;

import java.math.BigInteger;

public final class TerminalCapabilities2Cvm {
    private final boolean plaintextPinForIccVerification;
    private final boolean encipheredPinForOnline;
    private final boolean signatureSupported;
    private final boolean encipheredPinForOffline;
    private final boolean noCvmRequired;

    public TerminalCapabilities2Cvm(boolean plaintextPinForIccVerification, boolean encipheredPinForOnline, boolean signatureSupported, boolean encipheredPinForOffline, boolean noCvmRequired) {
        this.plaintextPinForIccVerification = plaintextPinForIccVerification;
        this.encipheredPinForOnline = encipheredPinForOnline;
        this.signatureSupported = signatureSupported;
        this.encipheredPinForOffline = encipheredPinForOffline;
        this.noCvmRequired = noCvmRequired;
    }

    /**
     * Reads bits 7, 6, 5, 4 and 3 into the five flags in that order and ignores bits 2 to 0. For
     * example, 0xE8 (1110 1000) sets plaintext PIN, online enciphered PIN, signature and no-CVM,
     * and leaves offline enciphered PIN clear.
     */
    public static TerminalCapabilities2Cvm fromByte(byte b) {
        // A byte such as 0xE8 becomes a negative BigInteger. testBit reads the two's complement
        // form, so bit 7 still tests as set.
        BigInteger bi = BigInteger.valueOf(b);
        boolean plaintextPinForIccVerification = bi.testBit(7);
        boolean encipheredPinForOnline = bi.testBit(6);
        boolean signatureSupported = bi.testBit(5);
        boolean encipheredPinForOffline = bi.testBit(4);
        boolean noCvmRequired = bi.testBit(3);
        return new TerminalCapabilities2Cvm(plaintextPinForIccVerification, encipheredPinForOnline, signatureSupported, encipheredPinForOffline, noCvmRequired);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public boolean isPlaintextPinForIccVerification() {
        return plaintextPinForIccVerification;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isEncipheredPinForOnline() {
        return encipheredPinForOnline;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isSignatureSupported() {
        return signatureSupported;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public boolean isEncipheredPinForOffline() {
        return encipheredPinForOffline;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public boolean isNoCvmRequired() {
        return noCvmRequired;
    }
}
