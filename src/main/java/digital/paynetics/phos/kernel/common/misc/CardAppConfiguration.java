package digital.paynetics.phos.kernel.common.misc;

/**
 * The terminal's settings for one card application, as listed by TerminalConfig. Its caller
 * supplies it.
 */
public interface CardAppConfiguration {
}
