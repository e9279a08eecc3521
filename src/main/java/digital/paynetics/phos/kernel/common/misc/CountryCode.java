package digital.paynetics.phos.kernel.common.misc;

/**
 * Immutable. Country, given by its ISO 3166-1 numeric code, such as 100 for Bulgaria.
 */
public final class CountryCode {
    private final int code;

    public CountryCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
