/*
 * Mutable bean pairing a tender type code with a refunded amount; unlike the other request types
 * it has only the default constructor, so both fields stay null until their setters run.
 */
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A tender of a returned item: its type code and the amount refunded (none offline).
 */
public class RPITenderType implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected String type;
    protected BigDecimal amount;

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public BigDecimal getAmount()
    {
        return amount;
    }

    public void setAmount(BigDecimal amount)
    {
        this.amount = amount;
    }
}
