/*
 * Checks that Track1Data parses a track both through its pattern and through the fallback, writes
 * a track back as bytes, copies a track with new discretionary data and refuses malformed strings.
 */
package digital.paynetics.phos.kernel.common.misc;

import digital.paynetics.phos.kernel.common.emv.kernel.common.EmvException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class Track1DataTest {

    @Test
    void readsFormatBThroughThePattern() throws EmvException {
        // The % start sentinel and the ? end sentinel belong to no field, and toBytes writes the
        // track without them.
        Track1Data track = new Track1Data("%B1234567890123456^DOE/JOHN^2512101ABC?");

        assertEquals("B", track.getFormatCode());
        assertEquals("1234567890123456", track.getPan());
        assertEquals("DOE/JOHN", track.getName());
        assertEquals("2512", track.getExpirationDate());
        assertEquals("101", track.getServiceCode());
        assertEquals("ABC", track.getDiscretionaryData());
        assertArrayEquals("B1234567890123456^DOE/JOHN^2512101ABC".getBytes(), track.toBytes());

        // The copy keeps the source's fields and takes only the discretionary data it is given.
        Track1Data copy = new Track1Data(track, "XYZ");
        assertEquals("1234567890123456", copy.getPan());
        assertEquals("XYZ", copy.getDiscretionaryData());

        // no service code or discretionary data: nothing is written for them
        Track1Data shortTrack = new Track1Data("B1234567890123456^DOE/JOHN^2512");
        assertArrayEquals("B1234567890123456^DOE/JOHN^2512".getBytes(), shortTrack.toBytes());
    }

    @Test
    void readsWhatThePatternRejectsThroughTheFallback() throws EmvException {
        // a one-character name is too short for the pattern
        Track1Data track = new Track1Data("B4761^X^2512201123?");

        // This track has no % sentinel, yet the ? is still dropped from the discretionary data.
        assertEquals("4761", track.getPan());
        assertEquals("X", track.getName());
        assertEquals("2512", track.getExpirationDate());
        assertEquals("201", track.getServiceCode());
        assertEquals("123", track.getDiscretionaryData());
    }

    @Test
    void rejectsMissingDelimitersAndEmptyDiscretionaryData() {
        // In order, the three tracks have no caret at all, only one caret, and a ? right after the
        // service code, which leaves the discretionary data empty.
        assertThrows(EmvException.class, () -> new Track1Data("B4761X2512201"));
        assertThrows(EmvException.class, () -> new Track1Data("B4761^X2512201"));
        assertThrows(EmvException.class, () -> new Track1Data("B4761^X^2512201?"));
    }
}
