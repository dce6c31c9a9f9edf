/*
 * Static holder of shared BigDecimal values; the private constructor blocks instances.
 */
package oracle.retail.stores.common.utility;

import java.math.BigDecimal;

/**
 * Shared BigDecimal constants.
 */
public final class BigDecimalConstants
{
    /** zero */
    public static final BigDecimal ZERO = BigDecimal.ZERO;

    private BigDecimalConstants()
    {
    }
}
