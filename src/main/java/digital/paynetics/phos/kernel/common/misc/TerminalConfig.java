package digital.paynetics.phos.kernel.common.misc;

import java.util.List;

/**
 * Terminal-wide settings read by the kernel. The tag in each getter's doc names the data object
 * the value belongs to.
 */
public interface TerminalConfig {
    /**
     * Returns terminal type
     * 9F35
     * @return TerminalType
     */
    TerminalType getTerminalType();

    /**
     * Returns country code, terminal is currently located at.
     * 9F1A
     * @return CountryCode
     */
    CountryCode getCountryCode();

    /**
     * Returns currency, 3-digit, contained in 5F2A.
     * 9F42
     * @return Currency
     */
    Currency getCurrency();

    List<CardApplication> getCardApplications();

    List<CardAppConfiguration> getCardAppConfigurations();

    List<TransactionType> getSupportedTransactionTypes();
}
