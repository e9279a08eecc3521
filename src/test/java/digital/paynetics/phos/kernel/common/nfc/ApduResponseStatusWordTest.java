/*
 * Checks that ApduResponseStatusWord classifies a response by its last two bytes and falls back to
 * SW_UNKNOWN for null or too-short data. It also checks that only a trailing 90 00 counts as
 * success.
 */
package digital.paynetics.phos.kernel.common.nfc;

import digital.paynetics.phos.kernel.common.misc.ByteUtils;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ApduResponseStatusWordTest {

    @Test
    void classifiesTrailingStatusWord() {
        assertSame(ApduResponseStatusWord.SW_6A82, ApduResponseStatusWord.fromData(ByteUtils.fromString("6A82")));
        assertEquals("StatusWord: 6A82", ApduResponseStatusWord.SW_6A82.toString());
        // The leading 01 is ignored, and the pair 61 1A maps to SW_61, a constant named by its
        // first byte alone.
        assertSame(ApduResponseStatusWord.SW_61, ApduResponseStatusWord.fromData(ByteUtils.fromString("01611A")));
        // 90 01 differs from 90 00 in its last byte, so it falls to SW_UNKNOWN.
        assertSame(ApduResponseStatusWord.SW_UNKNOWN, ApduResponseStatusWord.fromData(ByteUtils.fromString("9001")));
    }

    @Test
    void nullAndShortDataAreUnknown() {
        assertSame(ApduResponseStatusWord.SW_UNKNOWN, ApduResponseStatusWord.fromData(null));
        assertSame(ApduResponseStatusWord.SW_UNKNOWN, ApduResponseStatusWord.fromData(new byte[] {(byte) 0x90}));
        // A null response counts as equal to SW_UNKNOWN, which is also what fromData(null)
        // returns.
        assertTrue(ApduResponseStatusWord.areEqual(null, ApduResponseStatusWord.SW_UNKNOWN));
        assertFalse(ApduResponseStatusWord.areEqual(ByteUtils.fromString("9000"), ApduResponseStatusWord.SW_6A82));
    }

    @Test
    void successMeansTrailing9000() {
        assertTrue(ApduResponseStatusWord.isSuccess(ByteUtils.fromString("9000")));
        assertTrue(ApduResponseStatusWord.isSuccess(ByteUtils.fromString("6F1A8407A00000000310109000")));
        assertFalse(ApduResponseStatusWord.isSuccess(ByteUtils.fromString("6A82")));
        // This response ends in 62 83, so it is not success even though data comes before it.
        assertFalse(ApduResponseStatusWord.isSuccess(ByteUtils.fromString("6F1A6283")));
        assertFalse(ApduResponseStatusWord.isSuccess(new byte[] {(byte) 0x90}));
        assertFalse(ApduResponseStatusWord.isSuccess(null));
    }
}
