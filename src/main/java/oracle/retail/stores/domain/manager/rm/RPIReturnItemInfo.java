/*
 * Value holder for one returned item, set once through the constructor and read through getters;
 * the quantity is a BigDecimal, so non-whole quantities can be carried.
 */
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One item of a return request: the quantity asked for and, when known, the original
 * transaction.
 */
public class RPIReturnItemInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected BigDecimal quantity;
    protected RPITransactionInfo originalTransactionInfo;

    /**
     * Neither argument is checked: a null original transaction marks an item whose sale is not
     * known, and the quantity is stored exactly as passed.
     */
    public RPIReturnItemInfo(BigDecimal quantity, RPITransactionInfo originalTransactionInfo)
    {
        this.quantity = quantity;
        this.originalTransactionInfo = originalTransactionInfo;
    }

    public BigDecimal getQuantity()
    {
        return quantity;
    }

    /** May be null. */
    public RPITransactionInfo getOriginalTransactionInfo()
    {
        return originalTransactionInfo;
    }
}
