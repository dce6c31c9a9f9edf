package oracle.retail.stores.pos.ui.beans;

import java.io.Serializable;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;

//--------------------------------------------------------------------------
/**
 *
 * $Revision: /rgbustores_13.4x_generic_branch/1 $
 **/
//--------------------------------------------------------------------------
public interface FinancialTotalsSummaryEntryIfc extends Serializable
{
    /** Revision number **/
    static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";

    /**
     * Gets the type.
     * @return
     */
    public String getType();

    /**
     * Sets the type.
     * @param type
     */
    public void setType(String type);

    /**
     * Gets the entered value, which is a money object.
     * @return the entered value
     */
    public CurrencyIfc getEntered();

    /**
     * Sets the entered value, which is a money object.
     * @param entered
     */
    public void setEntered(CurrencyIfc entered) ;

    /**
     * Gets the expected value, which is a money object.
     * @return the expected value
     */
    public CurrencyIfc getExpected();

    /**
     * Sets the expected value, which is a money object.
     * @param expected
     */
    public void setExpected(CurrencyIfc expected) ;

    /**
     * Gets the display flag for the expected amount. 
     * @return
     */
    public boolean getDisplayExpected();
    
    /**
     * Sets the display flag for the expected amount.  
     * @param expectedFlag This flag indicates whether the true expected value
     * of the entry should be returned by getExpected(), or whether the true expected
     * amount should be masked and a zero amount be returned instead.
     */
    public void setDisplayExpected(boolean expectedFlag);
}
