/*
 * Checks that Track2Data splits nibble-packed Track 2 data into fields and writes it back byte for
 * byte, with or without its F pad. It also checks that a copy stays intact after its source is
 * purged and that bad input is refused.
 */
package digital.paynetics.phos.kernel.common.misc;

import digital.paynetics.phos.kernel.common.emv.kernel.common.EmvException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class Track2DataTest {

    @Test
    void readsPaddedTrackAndWritesItBack() throws EmvException {
        // 16 PAN digits, a D, 4 expiry digits, 3 service digits and 13 discretionary digits make
        // 37, an odd count, so an F fills the last byte.
        byte[] data = ByteUtils.fromString("4761739001010119D22122011143804400000F");
        Track2Data track = new Track2Data(data);

        assertArrayEquals("4761739001010119".toCharArray(), track.getPan());
        assertArrayEquals("22".toCharArray(), track.getExpirationDateYear());
        assertArrayEquals("12".toCharArray(), track.getExpirationDateMonth());
        assertArrayEquals("201".toCharArray(), track.getServiceCode());
        assertArrayEquals("1143804400000".toCharArray(), track.getDiscretionaryData());
        assertArrayEquals("1143804400000F".toCharArray(), track.getDiscretionaryDataPadded());
        assertArrayEquals(data, track.toBytes());

        // The discretionary data is given without the F, yet the copy's bytes still match data, so
        // the pad is expected to be added back.
        Track2Data copy = new Track2Data(track, "1143804400000".toCharArray());
        track.purge();
        assertArrayEquals(new char[16], track.getPan());
        assertArrayEquals(data, copy.toBytes());
    }

    @Test
    void readsUnpaddedTrackAndWritesItBack() throws EmvException {
        // This track has 16+1+4+3+8 = 32 digits, an even count, so it needs no F and the padded
        // form equals the plain one.
        byte[] data = ByteUtils.fromString("4761739001010119D221220111438044");
        Track2Data track = new Track2Data(data);

        assertArrayEquals("11438044".toCharArray(), track.getDiscretionaryData());
        assertArrayEquals("11438044".toCharArray(), track.getDiscretionaryDataPadded());
        assertArrayEquals(data, track.toBytes());
    }

    @Test
    void rejectsLongDataAndBadSeparators() {
        // The first input has 20 bytes, one more than the 19 above. The second has no D separator,
        // and the third has a second D.
        assertThrows(EmvException.class, () -> new Track2Data(new byte[20]));
        assertThrows(EmvException.class, () -> new Track2Data(ByteUtils.fromString("47612212")));
        assertThrows(EmvException.class, () -> new Track2Data(ByteUtils.fromString("4761D2212D01")));
    }
}
