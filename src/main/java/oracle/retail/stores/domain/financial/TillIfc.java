/*
 * Adds the till ID, which a register uses to find its current till.
 */
package oracle.retail.stores.domain.financial;

/**
 * A till (cash drawer) of a register.
 */
public interface TillIfc extends AbstractFinancialEntityIfc
{
    String getTillID();
}
