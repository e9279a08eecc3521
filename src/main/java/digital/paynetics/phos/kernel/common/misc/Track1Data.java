/*
 * Splits a Track 1 string into format code, PAN, name, expiry, service code and discretionary
 * data, and can write them back as bytes. The constructor tries a strict pattern first and falls
 * back to splitting on the two carets. It throws EmvException when it finds no carets to split on.
 */
package digital.paynetics.phos.kernel.common.misc;

import digital.paynetics.phos.kernel.common.emv.kernel.common.EmvException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Track1Data {

    /**
     * Group 2 is the format letter, 3 a PAN of 1 to 19 digits, 4 a name of 2 to 26 non-caret
     * characters, 5 the expiry, 6 the service code and 7 the data up to '?'. For example,
     * %B4000123412341234^TEST/CARD^2512101123? gives B, 4000123412341234, TEST/CARD, 2512, 101 and
     * 123.
     */
    private static final Pattern track1FormatBPattern = Pattern.compile("(%?([A-Z])([0-9]{1,19})\\^([^\\^]{2,26})\\^([0-9]{4}|\\^)([0-9]{3}|\\^)?([^\\?]+)?\\??)[\t\n\r ]{0,2}.*");

    private final String pan;
    private final String expirationDate;
    private final String name;
    private final String serviceCode;
    private final String formatCode;

    private final String discretionaryData;

    public Track1Data(String data) throws EmvException {
        Matcher matcher = track1FormatBPattern.matcher(data.trim());
        if (matcher.matches()) {
            formatCode = matcher.group(2);
            pan = matcher.group(3);
            name = matcher.group(4);
            expirationDate = matcher.group(5);
            serviceCode = matcher.group(6);
            discretionaryData = matcher.group(7);
        } else {
            // The fallback drops every percent sign and does not trim. It takes the first
            // character as the format code, then the four characters after the second caret as the
            // expiry and the next three as the service code.
            data = data.replace("%", "");
            int firstDelimPos = data.indexOf("^");
            if (firstDelimPos == -1) {
                throw new EmvException("Invalid Track 1 data: cannot find first delimiter");
            }
            int secondDelimPos = data.indexOf("^", firstDelimPos + 1);
            if (secondDelimPos == -1) {
                throw new EmvException("Invalid Track 1 data: cannot find second delimiter");
            }
            this.formatCode = data.substring(0, 1);
            this.pan = data.substring(1, firstDelimPos);
            this.name = data.substring(firstDelimPos + 1, secondDelimPos);
            this.expirationDate = data.substring(secondDelimPos + 1, secondDelimPos + 1 + 4);
            this.serviceCode = data.substring(secondDelimPos + 1 + 4, secondDelimPos + 1 + 4 + 3);
            String discretionaryDataTmp = data.substring(secondDelimPos + 1 + 4 + 3);
            int endDelim = discretionaryDataTmp.indexOf("?");
            // A '?' right after the service code is rejected. If there is no '?', the whole rest
            // of the string is kept.
            if (endDelim == 0) {
                throw new EmvException("Invalid Track 1 data: cannot find discretionary data");
            }
            if (endDelim > 0) {
                discretionaryDataTmp = discretionaryDataTmp.substring(0, endDelim);
            }
            this.discretionaryData = discretionaryDataTmp;
        }
    }

    public Track1Data(Track1Data old, String newDiscretionaryData) {
        this.pan = old.pan;
        this.expirationDate = old.expirationDate;
        this.name = old.name;
        this.serviceCode = old.serviceCode;
        this.formatCode = old.formatCode;
        this.discretionaryData = newDiscretionaryData;
    }

    public String getPan() {
        return pan;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getName() {
        return name;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getFormatCode() {
        return formatCode;
    }

    public String getDiscretionaryData() {
        return discretionaryData;
    }


    /**
     * Always writes B as the format code and leaves out the sentinels. A null service code or null
     * discretionary data adds nothing. getBytes uses the platform default charset.
     */
    public byte[] toBytes() {
        String rez = "B" + pan + "^" + name + "^" + expirationDate + (serviceCode != null ? serviceCode : "")
                + (discretionaryData != null ? discretionaryData : "");
        return rez.getBytes();
    }

}
