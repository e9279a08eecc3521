/*
 * Holds ten on/off reader capabilities as public final fields, read directly rather than through
 * getters. Instances come from one of two factories or the copy constructor and never change
 * afterwards. equals, hashCode and toString all cover the same ten fields, so two instances with
 * identical flags are interchangeable in sets and maps.
 */
package digital.paynetics.phos.kernel.common.misc;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TtqConfiguration {
    /**
     * Each annotation gives the JSON key Gson reads or writes for its field. Renaming a Java field
     * therefore leaves the JSON format unchanged, but changing an annotation value breaks existing
     * JSON.
     */
    @SerializedName("is_mag_stripe_supported")
    public final boolean isMagStripeSupported;
    @SerializedName("is_emv_mode_supported")
    public final boolean isEmvModeSupported;
    @SerializedName("is_emv_contact_chip_supported")
    public final boolean isEmvContactChipSupported;
    @SerializedName("is_offline_only_reader")
    public final boolean isOfflineOnlyReader;
    @SerializedName("is_online_pin_supported")
    public final boolean isOnlinePinSupported;
    @SerializedName("is_signature_supported")
    public final boolean isSignatureSupported;
    @SerializedName("is_offline_data_authentication_for_online_authorizations_supported")
    public final boolean isOfflineDataAuthenticationForOnlineAuthorizationsSupported;
    @SerializedName("is_offline_pin_supported")
    public final boolean isOfflinePinSupported;
    @SerializedName("is_issuer_update_processing_supported")
    public final boolean isIssuerUpdateProcessingSupported;
    /**
     * The JSON key is spelled cmv while the field says Cvm. Stored JSON must use the key exactly
     * as written here.
     */
    @SerializedName("is_consumer_device_cmv_supported")
    public final boolean isConsumerDeviceCvmSupported;

    /**
     * All ten parameters are booleans, so a call that swaps two of them still compiles. Every
     * caller must keep this exact order, which the factories and the field list repeat.
     */
    private TtqConfiguration(boolean isMagStripeSupported,
                             boolean isEmvModeSupported,
                             boolean isEmvContactChipSupported,
                             boolean isOfflineOnlyReader,
                             boolean isOnlinePinSupported,
                             boolean isSignatureSupported,
                             boolean isOfflineDataAuthenticationForOnlineAuthorizationsSupported,
                             boolean isOfflinePinSupported,
                             boolean isIssuerUpdateProcessingSupported,
                             boolean isConsumerDeviceCvmSupported) {
        this.isMagStripeSupported = isMagStripeSupported;
        this.isEmvModeSupported = isEmvModeSupported;
        this.isEmvContactChipSupported = isEmvContactChipSupported;
        this.isOfflineOnlyReader = isOfflineOnlyReader;
        this.isOnlinePinSupported = isOnlinePinSupported;
        this.isSignatureSupported = isSignatureSupported;
        this.isOfflineDataAuthenticationForOnlineAuthorizationsSupported = isOfflineDataAuthenticationForOnlineAuthorizationsSupported;
        this.isOfflinePinSupported = isOfflinePinSupported;
        this.isIssuerUpdateProcessingSupported = isIssuerUpdateProcessingSupported;
        this.isConsumerDeviceCvmSupported = isConsumerDeviceCvmSupported;
    }

    /**
     * Copies all ten flags from an existing instance, so the copy equals the original.
     */
    public TtqConfiguration(TtqConfiguration ttq) {
        isMagStripeSupported = ttq.isMagStripeSupported;
        isEmvModeSupported = ttq.isEmvModeSupported;
        isEmvContactChipSupported = ttq.isEmvContactChipSupported;
        isOfflineOnlyReader = ttq.isOfflineOnlyReader;
        isOnlinePinSupported = ttq.isOnlinePinSupported;
        isSignatureSupported = ttq.isSignatureSupported;
        isOfflineDataAuthenticationForOnlineAuthorizationsSupported = ttq.isOfflineDataAuthenticationForOnlineAuthorizationsSupported;
        isOfflinePinSupported = ttq.isOfflinePinSupported;
        isIssuerUpdateProcessingSupported = ttq.isIssuerUpdateProcessingSupported;
        isConsumerDeviceCvmSupported = ttq.isConsumerDeviceCvmSupported;
    }

    /**
     * Sets only EMV mode, online PIN and consumer device CVM. Magnetic stripe, contact chip,
     * offline-only, signature, offline data authentication, offline PIN and issuer update
     * processing are all off.
     */
    public static TtqConfiguration createDefaultForAndroidPos() {
        return new TtqConfiguration(
                false,
                true,
                false,
                false,
                true,
                false,
                false,
                false,
                false,
                true
        );
    }

    /**
     * Passes its arguments straight to the private constructor in the same order, with no checks.
     * Any combination of the ten flags is accepted.
     */
    public static TtqConfiguration createCustom(boolean isMagStripeSupported,
                                                boolean isEmvModeSupported,
                                                boolean isEmvContactChipSupported,
                                                boolean isOfflineOnlyReader,
                                                boolean isOnlinePinSupported,
                                                boolean isSignatureSupported,
                                                boolean isOfflineDataAuthenticationForOnlineAuthorizationsSupported,
                                                boolean isOfflinePinSupported,
                                                boolean isIssuerUpdateProcessingSupported,
                                                boolean isConsumerDeviceCvmSupported) {
        return new TtqConfiguration(
                isMagStripeSupported,
                isEmvModeSupported,
                isEmvContactChipSupported,
                isOfflineOnlyReader,
                isOnlinePinSupported,
                isSignatureSupported,
                isOfflineDataAuthenticationForOnlineAuthorizationsSupported,
                isOfflinePinSupported,
                isIssuerUpdateProcessingSupported,
                isConsumerDeviceCvmSupported
        );
    }

    /**
     * The null test comes first, and an identical reference returns true at once. Otherwise the
     * object must be a TtqConfiguration, or a subclass of it, with all ten flags equal to this
     * one's.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TtqConfiguration)) {
            return false;
        }

        TtqConfiguration other = (TtqConfiguration) obj;

        return    this.isMagStripeSupported == other.isMagStripeSupported
               && this.isEmvModeSupported == other.isEmvModeSupported
               && this.isEmvContactChipSupported == other.isEmvContactChipSupported
               && this.isOfflineOnlyReader == other.isOfflineOnlyReader
               && this.isOnlinePinSupported == other.isOnlinePinSupported
               && this.isSignatureSupported == other.isSignatureSupported
               && this.isOfflineDataAuthenticationForOnlineAuthorizationsSupported == other.isOfflineDataAuthenticationForOnlineAuthorizationsSupported
               && this.isOfflinePinSupported == other.isOfflinePinSupported
               && this.isIssuerUpdateProcessingSupported == other.isIssuerUpdateProcessingSupported
               && this.isConsumerDeviceCvmSupported == other.isConsumerDeviceCvmSupported;
    }

    /**
     * Hashes the same ten flags that equals compares, in field order, so equal instances always
     * give equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(isMagStripeSupported,
                            isEmvModeSupported,
                            isEmvContactChipSupported,
                            isOfflineOnlyReader,
                            isOnlinePinSupported,
                            isSignatureSupported,
                            isOfflineDataAuthenticationForOnlineAuthorizationsSupported,
                            isOfflinePinSupported,
                            isIssuerUpdateProcessingSupported,
                            isConsumerDeviceCvmSupported);
    }

    /**
     * Lists every flag by its Java field name, not its JSON key.
     */
    @Override
    public String toString() {
        return    "isMagStripeSupported: " + isMagStripeSupported
                + ", isEmvModeSupported: " + isEmvModeSupported
                + ", isEmvContactChipSupported:" + isEmvContactChipSupported
                + ", isOfflineOnlyReader: " + isOfflineOnlyReader
                + ", isOnlinePinSupported: " + isOnlinePinSupported
                + ", isSignatureSupported: " + isSignatureSupported
                + ", isOfflineDataAuthenticationForOnlineAuthorizationsSupported: " + isOfflineDataAuthenticationForOnlineAuthorizationsSupported
                + ", isOfflinePinSupported: " + isOfflinePinSupported
                + ", isIssuerUpdateProcessingSupported: " + isIssuerUpdateProcessingSupported
                + ", isConsumerDeviceCvmSupported: " + isConsumerDeviceCvmSupported;
    }
}
