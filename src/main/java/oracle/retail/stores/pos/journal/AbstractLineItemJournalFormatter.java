/*
 * Holds the transaction line item being journaled and lazily looks up two locales from LocaleMap.
 * Both locales are cached in static fields, so every subclass and instance shares them after the
 * first lookup.
 */
package oracle.retail.stores.pos.journal;

import java.util.Locale;

import oracle.retail.stores.domain.lineitem.AbstractTransactionLineItemIfc;
import oracle.retail.stores.foundation.utility.LocaleMap;

public abstract class AbstractLineItemJournalFormatter implements LineItemJournalFormatterIfc
{
    /**
     * Filled on the first call to getEJournalLocale; there is no synchronization, so concurrent
     * first calls may each do the lookup.
     */
    protected static Locale locale = null;
    
    protected static Locale defaultLocale = null;
    
    /**
     * Line item
     */
    protected AbstractTransactionLineItemIfc lineItem;
    
    /**
     * Return the transaction line item
     * @return lineItem
     */
    public AbstractTransactionLineItemIfc getLineItem()
    {
        return lineItem;
    }
    
    /**
     * Set the transaction line item
     * @param lineItem line item
     */
    public void setLineItem(AbstractTransactionLineItemIfc lineItem)
    {
        this.lineItem = lineItem;
    }
    
    /**
     * @return EJournal locale.
     */
    protected static Locale getEJournalLocale()
    {
        // The lookup repeats on every call for as long as LocaleMap keeps returning null.
        if (locale == null)
        {
            locale = LocaleMap.getLocale("locale_Journaling");
        }
        return locale;
    }
    
    /**
     * @return Default locale.
     */
    protected static Locale getDefaultLocale()
    {
        // Follows the same lazy, shared caching as getEJournalLocale.
        if (defaultLocale == null)
        {
            defaultLocale = LocaleMap.getLocale("locale_Default");            
        }
        return defaultLocale;
    }
    
}
