package digital.paynetics.phos.kernel.common.misc;

/**
 * A card application the terminal supports, as listed by TerminalConfig. Its caller supplies it.
 */
public interface CardApplication {
}
