package digital.paynetics.phos.kernel.common.misc;

/**
 * Immutable. Currency, given by its ISO 4217 numeric code, such as 978 for the euro.
 */
public final class Currency {
    private final int code;

    public Currency(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
