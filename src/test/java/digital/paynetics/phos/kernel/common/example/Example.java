/*
 * Runs each part of the library once on fixed sample data and prints the results. Track 2 bytes
 * are split into fields, a Track 1 string is parsed, a card response is classified by its trailing
 * status word, and reader capability flags are read from snake_case JSON keys with Gson.
 */
package digital.paynetics.phos.kernel.common.example;

import com.google.gson.Gson;

import digital.paynetics.phos.kernel.common.emv.kernel.common.EmvException;
import digital.paynetics.phos.kernel.common.misc.ByteUtils;
import digital.paynetics.phos.kernel.common.misc.Track1Data;
import digital.paynetics.phos.kernel.common.misc.Track2Data;
import digital.paynetics.phos.kernel.common.misc.TtqConfiguration;
import digital.paynetics.phos.kernel.common.nfc.ApduResponseStatusWord;

/**
 * Example of the library: reads a Track 2 and a Track 1, classifies a card response's status word
 * and reads reader capability flags from JSON. Run it with: mvn -q test-compile exec:java
 */
public class Example {

    /**
     * The track constructors throw EmvException on malformed data, and main passes it on.
     */
    public static void main(String[] args) throws EmvException {
        // The 38 hex digits pack into 19 bytes, D separates the PAN from the expiry, and the final
        // F pads the odd digit count.
        Track2Data track2 = new Track2Data(ByteUtils.fromString("4761739001010119D22122011143804400000F"));
        System.out.println("Track 2 PAN " + new String(track2.getPan())
                + ", expires " + new String(track2.getExpirationDateMonth()) + "/" + new String(track2.getExpirationDateYear())
                + ", service code " + new String(track2.getServiceCode()));
        // Purged only after its fields are printed, because the tests expect purge to zero the
        // PAN.
        track2.purge();

        Track1Data track1 = new Track1Data("%B1234567890123456^DOE/JOHN^2512101ABC?");
        System.out.println("Track 1 PAN " + track1.getPan() + ", name " + track1.getName()
                + ", expires " + track1.getExpirationDate());

        // The bytes before the trailing 90 00 are response data, so isSuccess reports true for
        // this response.
        byte[] response = ByteUtils.fromString("6F1A8407A00000000310109000");
        System.out.println("Response " + ByteUtils.toHexString(response) + ": "
                + ApduResponseStatusWord.fromData(response).name()
                + ", success " + ApduResponseStatusWord.isSuccess(response));

        TtqConfiguration ttq = new Gson().fromJson("{\"is_emv_mode_supported\": true, \"is_online_pin_supported\": true}",
                TtqConfiguration.class);
        System.out.println("TTQ from JSON: " + ttq);
    }
}
