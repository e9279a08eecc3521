/*
 * Checks that Gson maps snake_case JSON keys onto TtqConfiguration flags and that equals and
 * hashCode compare configurations by those flags.
 */
package digital.paynetics.phos.kernel.common.misc;

import com.google.gson.Gson;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class TtqConfigurationTest {

    private final Gson gson = new Gson();

    @Test
    void readsSnakeCaseKeysFromJson() {
        TtqConfiguration ttq = gson.fromJson("{\"is_emv_mode_supported\": true, \"is_online_pin_supported\": true,"
                + " \"is_consumer_device_cmv_supported\": true}", TtqConfiguration.class);
        TtqConfiguration defaults = TtqConfiguration.createDefaultForAndroidPos();

        // Keys missing from the JSON are expected to read as false, so these three set flags must
        // match the Android POS defaults exactly.
        assertEquals(defaults, ttq);
        assertEquals(defaults.hashCode(), ttq.hashCode());

        TtqConfiguration custom = gson.fromJson("{\"is_mag_stripe_supported\": true,"
                + " \"is_issuer_update_processing_supported\": true}", TtqConfiguration.class);

        // The test expects the first and ninth arguments to line up with the two keys set in the
        // JSON.
        assertEquals(TtqConfiguration.createCustom(true, false, false, false, false, false, false, false, true, false), custom);
        assertNotEquals(defaults, custom);
    }
}
