package digital.paynetics.phos.kernel.common.misc;

/**
 * Use getVmTime for elapsed intervals, since wall clock time can move when the clock is reset.
 */
public interface TimeProvider {
    /**
     * Returns current time in milliseconds since system boot.
     * @return long - time in milliseconds since system boot.
     */
    public long getVmTime();

    /**
     * Returns current wall clock time in milliseconds since Jan 1, 1970, 00:00 UTC.
     * @return long - time in milliseconds since Jan 1, 1970, 00:00 UTC
     */
    public long getWallClockTime();
}
