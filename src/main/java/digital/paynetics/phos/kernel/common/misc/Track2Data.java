package digital.paynetics.phos.kernel.common.misc;

import digital.paynetics.phos.kernel.common.emv.kernel.common.EmvException;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Track2Data {

    private final Logger logger = LoggerFactory.getLogger(Track2Data.class);

    private final char[] pan;
    private final char[] expirationDateMonth;
    private final char[] expirationDateYear;
    private final char[] serviceCode;
    private final char[] discretionaryData;

    private volatile boolean isPurged = false;

    public Track2Data(byte[] data) throws EmvException {
        if(data.length > 19) {
            throw new EmvException("Invalid Track2 data length " + data.length);
        }

        final char[] charData = ByteUtils.toHexChars(data, false);

        int fieldSepIndex=-1;
        for (int i=0;i<charData.length; i++) {
            if (charData[i] == 'D') {
                if (fieldSepIndex != -1) {
                    throw new EmvException("Track2: Too many field separators");
                } else {
                    fieldSepIndex = i;
                }
            }
        }
        if (fieldSepIndex<0) {
            throw new EmvException("Track2: No field separator");
        }

        this.pan = Arrays.copyOfRange(charData, 0, fieldSepIndex);
        this.expirationDateYear = Arrays.copyOfRange(charData, fieldSepIndex+1, fieldSepIndex+3);
        this.expirationDateMonth = Arrays.copyOfRange(charData, fieldSepIndex+3, fieldSepIndex+5);
        this.serviceCode = Arrays.copyOfRange(charData, fieldSepIndex+5, fieldSepIndex+8);

        if(charData[charData.length-1] == 'F') {
            this.discretionaryData = Arrays.copyOfRange(charData, fieldSepIndex+8, charData.length-1);
        } else {
            this.discretionaryData = Arrays.copyOfRange(charData, fieldSepIndex+8, charData.length);
        }
    }

    public Track2Data(char[] pan, char[] expirationDateMonth, char[] expirationDateYear, char[] serviceCode, char[] discretionaryData) {
        this.pan = pan;
        this.expirationDateMonth = expirationDateMonth;
        this.expirationDateYear = expirationDateYear;
        this.serviceCode = serviceCode;
        this.discretionaryData = discretionaryData;
    }

    public Track2Data(Track2Data old, char[] newDiscretionaryData) {
        this.pan = old.pan.clone();
        this.expirationDateMonth = old.expirationDateMonth.clone();
        this.expirationDateYear = old.expirationDateYear.clone();
        this.serviceCode = old.serviceCode.clone();
        this.discretionaryData = newDiscretionaryData;
    }

    public byte[] toBytes() {
        int length = pan.length + 1 + 2 + 2 + serviceCode.length + discretionaryData.length;
        boolean hasPadding = false;
        if (length % 2 != 0) {
            length++;
            hasPadding = true;
        }
        char[] tmp = new char[length];
        System.arraycopy(pan, 0, tmp, 0, pan.length);
        tmp[pan.length] = 'D';
        System.arraycopy(expirationDateYear, 0, tmp, pan.length + 1, 2);
        System.arraycopy(expirationDateMonth, 0, tmp, pan.length + 1 + 2, 2);
        System.arraycopy(serviceCode, 0, tmp, pan.length + 1 + 2 + 2, serviceCode.length);
        System.arraycopy(discretionaryData, 0, tmp, pan.length + 1 + 2 + 2 + serviceCode.length, discretionaryData.length);
        if (hasPadding) {
            tmp[tmp.length - 1] = 'F';
        }

        return ByteUtils.charsToBcd(tmp, false);
    }

    public char[] getPan() {
        return pan.clone();
    }

    public char[] getExpirationDateMonth() {
        return expirationDateMonth.clone();
    }

    public char[] getExpirationDateYear() {
        return expirationDateYear.clone();
    }

    public char[] getServiceCode() {
        return serviceCode.clone();
    }

    public char[] getDiscretionaryData() {
        return discretionaryData.clone();
    }

    public char[] getDiscretionaryDataPadded() {
        if (discretionaryData.length % 2 == 0) {
            return discretionaryData.clone();
        } else {
            char[] ret = new char[discretionaryData.length + 1];
            System.arraycopy(discretionaryData, 0, ret, 0, discretionaryData.length);
            ret[discretionaryData.length] = 'F';
            return ret;
        }
    }

    public void purge() {
        isPurged = true;
        Arrays.fill(pan, '\u0000');
        Arrays.fill(expirationDateMonth, '\u0000');
        Arrays.fill(expirationDateYear, '\u0000');
        Arrays.fill(serviceCode, '\u0000');
        Arrays.fill(discretionaryData, '\u0000');
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        if (!isPurged) {
            logger.warn("Track2Data not purged!!!");
        }
    }
}
