/*
 * Declares the tax settings a transaction exposes; only the default rate is held, set and read as
 * one value.
 */
package oracle.retail.stores.domain.transaction;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Tax settings of a transaction.
 */
public interface TransactionTaxIfc extends Serializable
{
    /** @return the rate, as a fraction (0.0825), given to line items that have none */
    BigDecimal getDefaultRate();

    void setDefaultRate(BigDecimal rate);
}
