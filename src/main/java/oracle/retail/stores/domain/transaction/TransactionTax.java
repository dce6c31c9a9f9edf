/*
 * Stores a transaction's default tax rate as a BigDecimal fraction; the rate is BigDecimal.ZERO
 * until setDefaultRate is called.
 */
package oracle.retail.stores.domain.transaction;

import java.math.BigDecimal;

/**
 * Tax settings of a transaction: the default rate, as a fraction.
 */
public class TransactionTax implements TransactionTaxIfc
{
    private static final long serialVersionUID = 1L;

    protected BigDecimal defaultRate = BigDecimal.ZERO;

    public BigDecimal getDefaultRate()
    {
        return defaultRate;
    }

    public void setDefaultRate(BigDecimal rate)
    {
        defaultRate = rate;
    }
}
