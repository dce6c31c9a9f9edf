package oracle.retail.stores.pos.journal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.discount.ItemDiscountStrategy;
import oracle.retail.stores.domain.discount.ItemDiscountStrategyIfc;
import oracle.retail.stores.domain.lineitem.AbstractTransactionLineItemIfc;
import oracle.retail.stores.domain.lineitem.ItemPriceIfc;
import oracle.retail.stores.domain.lineitem.ReturnItemIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItem;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.domain.stock.GiftCardPLUItemIfc;
import oracle.retail.stores.domain.tax.ItemTax;
import oracle.retail.stores.domain.tax.TaxIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.utility.LocaleMap;
import oracle.retail.stores.foundation.utility.Util;
import oracle.retail.stores.utility.I18NHelper;

//----------------------------------------------------------------------------
/**
    This class formats a SaleReturnLineItem for journaling
**/
//----------------------------------------------------------------------------
public class SaleReturnLineItemJournalFormatter
    extends AbstractLineItemJournalFormatter
{
    /**
        Current SaleReturnLineItem
    **/
    protected SaleReturnLineItemIfc saleReturnLineItem = null;

    /**
        The Journal_prefix for the sale line item .
    **/
    protected static String JOURNAL_PREFIX = "JournalEntry";

    //---------------------------------------------------------------------
   /**
        Returns a string descibing that the item has been removed from the
        transaction. This string is placed into the sale/return line item journal.<BR>
        <P>

        @return a string describing that the item has been removed from the
        transaction.
    **/
    //---------------------------------------------------------------------
    @Override
    public String toJournalRemoveString()
    {
        Locale         locale      = getEJournalLocale();
        ItemPriceIfc   ip          = saleReturnLineItem.getItemPrice();
        CurrencyIfc    itemPrice   = ip.getExtendedSellingPrice();
        String         priceString = itemPrice.toFormattedString();
        int            signum      = itemPrice.getDecimalValue().signum();
        StringBuffer   strResult   = new StringBuffer();

        BigDecimal quantity       = saleReturnLineItem.getItemQuantityDecimal();
        // intValue truncates toward zero and drops any fraction: 2.75 prints as 2, and -0.5
        // becomes 0, which has no hyphen and so is bracketed as (0) below.
        String     quantityString = Integer.toString(quantity.intValue());  // qty in integer format
       
        // Removing a line reverses it: a negative quantity prints without its hyphen, any other
        // quantity in brackets, e.g. 2 becomes (2). The price ends up non-negative for a negative
        // quantity and non-positive otherwise. Only a flipped price uses group formatting; an
        // unflipped one keeps the plain format from above.
        if ( quantityString.startsWith("-") )
        {
            // strip hyphen
        	quantityString = quantityString.substring(1);
            if ( signum == -1 )
            {
                priceString = itemPrice.negate().toGroupFormattedString();;
            }
        }
        else
        {
        	// put quantity in brackets
        	quantityString = "(" + quantityString + ")";
        	// show the price as negative if it is not already
            if ( signum > -1 )
            {
                priceString = itemPrice.negate().toGroupFormattedString();;
            }
        }

        String taxDescI18N = getTaxFlag(saleReturnLineItem.getTaxMode());

        Object tmpArgs[] = new Object[3];

        tmpArgs[0] = saleReturnLineItem.getPLUItem().getItemID();
        tmpArgs[1] = priceString;
        tmpArgs[2] = taxDescI18N;

        strResult.append(I18NHelper.getString("EJournal",
                "JournalEntry.TransactionItem",tmpArgs));
        strResult.append(Util.EOL);
        strResult.append(saleReturnLineItem.getPLUItem().getDescription(locale));
        strResult.append(Util.EOL);
        // format output string
        tmpArgs = new Object[2];
        // The quantity line carries the unit selling price, while the first line carries the
        // extended price, e.g. (2) @ 5.00 beside -10.00.
        tmpArgs[0] = quantityString;
        // add selling price to parameter list, to be formated for the locale
        tmpArgs[1] = ip.getSellingPrice().toGroupFormattedString();
        strResult.append(I18NHelper.getString("EJournal",
                "JournalEntry.QuantityLabel",tmpArgs));

        String overrideMarker = "";
        if (ip.isPriceOverride())
        {
        	overrideMarker = SaleReturnLineItem.OVERRIDE_MARKER;
        }
        strResult.append(overrideMarker);
        journalTax(strResult, ip, saleReturnLineItem.getTaxMode(), saleReturnLineItem.getTaxScope());
        // On a removed return line the item tax amount is journaled negated. This happens only
        // when a tax object exists and the line is taxable.
        if ( saleReturnLineItem.getItemTax() != null && saleReturnLineItem.isReturnLineItem() && saleReturnLineItem.getTaxable() )
        {
        	strResult.append(Util.EOL);
        	Object objArgs[] = new Object[1];
        	objArgs[0] = saleReturnLineItem.getItemTaxAmount().negate();
        	strResult.append(I18NHelper.getString("EJournal",
                "JournalEntry.TaxLabel",objArgs));
        }

        // Only null skips this line; an empty serial still prints the serial label, unlike the
        // isEmpty check in toJournalString.
        if((saleReturnLineItem.getItemSerial()) != null)
        {
            strResult.append(Util.EOL);
            Object[] replaceText1 = {saleReturnLineItem.getItemSerial()};
            strResult.append(I18NHelper.getString("EJournal",
                    "JournalEntry.SerialNumberLabel", replaceText1));
        }
        strResult.append(Util.EOL);
        strResult.append(I18NHelper.getString("EJournal",
                "JournalEntry.ItemDeletedLabel",null));
        
        return(strResult.toString());
    }

    //---------------------------------------------------------------------
   /**
        Returns a String describing the application of a Manual Discount.
        This string will be placed into the sale/return line item journal. <BR>
        <P>
        @param discount a discount
        @param discountRemoved false if adding discount, true if removing
        @return a string describing the application of a Manual Discount.
    **/
    //---------------------------------------------------------------------
    @Override
    public String toJournalManualDiscount(ItemDiscountStrategyIfc discount, boolean discountRemoved)
    {
    	StringBuilder  strJournal = new StringBuilder();
        Object[]       discountData = null;
        Object[]       discountReasonData = null;
        boolean        damageDiscount = false;
        
        // check if manual damage discount (assignment basis 0)
        if (discount.getAssignmentBasis() == 0)
        {
        	if (discount.isDamageDiscount())
        	{
        		damageDiscount = true;
        	}
        }
        
        int method = discount.getDiscountMethod();
        String discountDescription = "";
        CurrencyIfc discountAmount = (CurrencyIfc)discount.getDiscountAmount().clone();

        // amount and fixed price discounts journal an amount, a percentage discount its rate
        if (method == ItemDiscountStrategy.DISCOUNT_METHOD_AMOUNT
         || method == ItemDiscountStrategy.DISCOUNT_METHOD_FIXED_PRICE)
        {
        	discountDescription = I18NHelper.getString("EJournal",
                    "JournalEntry.AmountLabel",null);
        	// Amount discounts are scaled by the line quantity, so 1.50 off with quantity 3
        	// journals 4.50. A negative quantity makes the amount negative before the sign
        	// handling below. Percentage discounts are not scaled.
        	discountAmount = discountAmount.multiply(saleReturnLineItem.getItemQuantityDecimal());
        }
        else if (method == ItemDiscountStrategy.DISCOUNT_METHOD_PERCENTAGE)
        {
            BigDecimal discountRate = discount.getDiscountRate();
            // The rate is a fraction, and moving the point lowers the scale no further than zero,
            // so 0.15 prints "15%" but 0.150 prints "15.0%".
            discountRate = discountRate.movePointRight(2);
            discountDescription = discountRate.toString() + "%";
        }
        else
        {
        	discountDescription = I18NHelper.getString("EJournal",
                    "JournalEntry.UnknownLabel",null);
        }

        
        String price;
        // Adding a discount journals the amount negated. Removing it journals the amount as is and
        // appends the deleted label to the description.
        if ( discountRemoved )
        {  price = discountAmount.toGroupFormattedString();
        	discountDescription = discountDescription + I18NHelper.getString("EJournal",
        			"JournalEntry.DeletedLabel",null);
        }
        else
        {
            price = discountAmount.negate().toGroupFormattedString();
        }

        // get the discount reason code string
        String reasonDescription = "";
        // if it's a manual employee discount (assignment basis 5), just output employee id
        if (discount.getAssignmentBasis() == 5)
        {
        	reasonDescription = discount.getDiscountEmployeeID(); 
        }
        else
        // else try to get the reason code, if not a damage discount
        {
        	// Damage discounts leave the reason empty; every other discount must have a non-null
        	// reason.
        	if (!damageDiscount)
        	{
		        reasonDescription = discount.getReason().getCode();
		        String reasonCodeText = discount.getReason().getText(LocaleMap.getLocale("locale_Journaling"));
		        // The output is the code followed by "-" and the text, or the code alone when the
		        // text is null.
		        if (reasonCodeText != null)
		        {
		        	reasonDescription = reasonDescription + "-" + reasonCodeText;
		        }
        	}
        }
        
        discountData = new Object[1];
        discountData[0] = discountDescription;
        
        discountReasonData = new Object[1];
        discountReasonData[0] = reasonDescription;

        // get the default discount label for the journal output
        String accntDescription = I18NHelper.getString("EJournal",
                "JournalEntry.DiscountLabel",discountData);
        
        // These are the default labels. Precedence below: accounting method 1 wins over employee
        // basis 5, which wins over damage. A damage discount keeps the default discount label and
        // changes only the reason line.
        String rsnDescription =  I18NHelper.getString("EJournal",
        		"JournalEntry.DiscountRSNTagLabel",discountReasonData);
        // set different lable depending on type of manual discount
        if (discount.getAccountingMethod() == 1)
        {
        	// if manual markdown, use markdown entries
        	accntDescription = I18NHelper.getString("EJournal",
                    "JournalEntry.MarkdownLabel",discountData);
        	
        	rsnDescription =  I18NHelper.getString("EJournal",
            		"JournalEntry.MarkdownRsnLabel",discountReasonData);
        }
        else if (discount.getAssignmentBasis() == 5)
        {
        	// if manul employee discount
        	accntDescription = I18NHelper.getString("EJournal",
                    "JournalEntry.EmployeeDiscountLabel",discountData);
        	
        	rsnDescription =  I18NHelper.getString("EJournal",
            		"JournalEntry.EmployeeIDLabel",discountReasonData);
        }
        else if (damageDiscount)
        {
        	// if manual damage discount
        	rsnDescription =  I18NHelper.getString("EJournal",
            		"JournalEntry.DamageDiscountLabel",discountReasonData);
        }
        
        Object[] dataArgs = new Object[2];
        dataArgs[0] = saleReturnLineItem.getPLUItem().getItemID();
        dataArgs[1] = price;
        // Two leading line breaks separate the entry from the preceding text; no break trails it.
        strJournal.append(Util.EOL).append(Util.EOL);
        strJournal.append(I18NHelper.getString("EJournal",
                "JournalEntry.ItemDescIdPrice",dataArgs));
        strJournal.append(Util.EOL);
        strJournal.append(accntDescription);
        strJournal.append(Util.EOL).append(rsnDescription);
        
        return(strJournal.toString());
    }

// ---------------------------------------------------------------------
    /**
        Returns a string describing the information contained in this
        SaleReturnLineItem. This string is placed into the sale/return
        line item journal.<BR>
        @return a string describing the lineItem
    **/
    // ---------------------------------------------------------------------
    @Override
    public String toJournalString()
    {
        Locale locale = getEJournalLocale();
        StringBuffer strResult = new StringBuffer();

        ItemPriceIfc ip = saleReturnLineItem.getItemPrice();
        // Sale lines use transaction type "21", and return lines switch it to "22" below. It only
        // selects the item message looked up near the end.
        String transactionType = "21";
        // Tax mode and scope come from the price's item tax here, while the remove entry takes the
        // mode and scope from the line item itself.
        int taxMode = ip.getItemTax().getTaxMode();
        int taxScope = ip.getItemTax().getTaxScope();

        CurrencyIfc    itemPrice   = ip.getExtendedSellingPrice();
        int            signum      = itemPrice.getDecimalValue().signum();
        String   priceString = itemPrice.toGroupFormattedString().trim();

        strResult.append(Util.EOL + Util.EOL);

        BigDecimal quantity = saleReturnLineItem.getItemQuantityDecimal();
        
        // Two decimal places, rounded half up: 1.5 becomes 1.50 and a weighed 1.235 becomes 1.24.
        quantity = quantity.setScale(2, RoundingMode.HALF_UP);

        if (!saleReturnLineItem.isUnitOfMeasureItem())
        {
            // Whole quantities of items not sold by unit of measure drop their decimals, so 3.00
            // becomes "3". A quantity of 2.50, and any unit-of-measure quantity, keeps two places.
            if (quantity.intValue() == quantity.doubleValue())
            {
                quantity = quantity.setScale(0);
            }
        }

        String quantityString = quantity.toString();

        // A negative quantity is bracketed, -2 becomes "(2)". Its price is then forced
        // non-positive; an already negative price keeps the trimmed form from above.
        if ( quantityString.startsWith("-") )
        {
            quantityString = quantityString.replace('-', '(');
            quantityString = quantityString + ")";
            if ( signum > -1 )
            {
	            priceString = itemPrice.negate().toGroupFormattedString().trim();;
            }
        }
        
        
        String taxFlag = getTaxFlag(taxMode);

        Object tmpArgs[] = new Object[3];
        tmpArgs[0] = saleReturnLineItem.getPLUItem().getItemID();
        tmpArgs[1] = priceString;
        tmpArgs[2] = taxFlag;
        strResult.append(I18NHelper.getString("EJournal",
                "JournalEntry.TransactionItem",tmpArgs));
        strResult.append(Util.EOL);

        String pluDesc = saleReturnLineItem.getPLUItem().getDescription(locale);
        // if this is a gift certificate being issued, then translate the description instead
        // of using the description retrieved from the database so that it
        // prints in the correct language.
        if (pluDesc.equalsIgnoreCase("Gift Cert. Issued") )
        {
        	pluDesc = I18NHelper.getString("EJournal", "JournalEntry.GiftCertificateIssuedLabel", null);
        }
        
        strResult.append(pluDesc);
        

        if(!Util.isEmpty(saleReturnLineItem.getItemSizeCode()))
        {
            tmpArgs = new Object[1];
            tmpArgs[0] = saleReturnLineItem.getItemSizeCode();
            strResult.append(Util.EOL);
            strResult.append(I18NHelper.getString("EJournal",
                    "JournalEntry.SizeLabel", tmpArgs));

        }

        strResult.append(Util.EOL);
        // format output string
        String sellingPriceString = ip.getSellingPrice().toGroupFormattedString();
        tmpArgs = new Object[2];
        tmpArgs[0] = quantityString;
        // add selling price to parameter list, to be formated for the locale
        tmpArgs[1] = sellingPriceString;
        strResult.append(I18NHelper.getString("EJournal",
                "JournalEntry.QuantityLabel",tmpArgs));


        String overrideMarker = "";
        if (ip.isPriceOverride())
        {
        	overrideMarker = SaleReturnLineItem.OVERRIDE_MARKER;
        }
        strResult.append(overrideMarker);

        if(!Util.isEmpty(saleReturnLineItem.getItemSerial()))
        {
            strResult.append(Util.EOL);
            Object[] replaceText1 = {saleReturnLineItem.getItemSerial()};
            strResult.append(I18NHelper.getString("EJournal",
                    "JournalEntry.SerialNumberLabel", replaceText1));
        }
        
        // Gift card journaling
        if(saleReturnLineItem.getPLUItem() instanceof GiftCardPLUItemIfc)
        {
        	// The gift card's own journal text is appended without a line break added here.
        	strResult.append( ((GiftCardPLUItemIfc)saleReturnLineItem.getPLUItem()).getGiftCard().toJournalString(LocaleMap.getLocale("locale_Journaling")) );
        }

        journalTax(strResult, ip, taxMode, taxScope);

        // A return line must have a return item with a reason; the reason text is journaled in the
        // journaling locale.
        if (saleReturnLineItem.isReturnLineItem())
        {
            ReturnItemIfc returnItem = saleReturnLineItem.getReturnItem();

            // The original transaction ID may be null
            if (returnItem.getOriginalTransactionID() != null)
            {
                Object[] temp = null;

                strResult.append(Util.EOL);
                temp = new Object[2];
                temp[0] = returnItem.getOriginalTransactionID()
                                    .getTransactionIDString();
                // Without a business date the date argument is left blank, while the transaction
                // ID still prints.
                if (returnItem.getOriginalTransactionBusinessDate() != null)
                {
                    temp[1] = returnItem.getOriginalTransactionBusinessDate().toFormattedString();
                }
                else
                {
                    temp[1] = "";
                }
                
                strResult.append(I18NHelper.getString("EJournal",
                        "JournalEntry.OrigTransLabel", temp));

                strResult.append(Util.EOL);

                // The retrieved and gift-receipt lines appear only when an original transaction ID
                // exists. The returned label and the reason below always appear for a return line.
                if (returnItem.isFromRetrievedTransaction() )
                {
                    temp = new Object[1];
                    temp[0] = I18NHelper.getString("EJournal", "JournalEntry.YesLabel", null);
                }
                else
                {
                    temp = new Object[1];
                    temp[0] = I18NHelper.getString("EJournal", "JournalEntry.NoLabel", null);
                }

                strResult.append(I18NHelper.getString("EJournal",
                        "JournalEntry.RetrievedLabel", temp));

                if (returnItem.isFromGiftReceipt())
                {
                    strResult.append(Util.EOL);
                    strResult.append(I18NHelper.getString("EJournal", "JournalEntry.GiftReceiptLabel", null));
                }
            }

            strResult.append(Util.EOL).append(I18NHelper.getString("EJournal",
                    "JournalEntry.ItemReturnedLabel",null));

            Object[] reasoncode = new Object[1];
            reasoncode[0] = returnItem.getReason().getText(LocaleMap.getLocale("locale_Journaling"));
            strResult.append(Util.EOL).append(
                             I18NHelper.getString("EJournal",
                             "JournalEntry.ReasonCodeLabel", reasoncode));
            transactionType = "22";

        }

        if (saleReturnLineItem.getRegistry() != null)
        {
            tmpArgs = new Object[1];
            tmpArgs[0] = saleReturnLineItem.getRegistry().getID();
            strResult.append(Util.EOL);
            strResult.append(I18NHelper.getString("EJournal",
                    "JournalEntry.GiftRegLabel", tmpArgs));
        }
        // Add the sales associate printing
        if( saleReturnLineItem.getSalesAssociateModifiedFlag() && (saleReturnLineItem.getSalesAssociate() != null) )
        {
            // force the employee ID on the sale line
            strResult.append(Util.EOL);
            tmpArgs = new Object[1];
            tmpArgs[0] = saleReturnLineItem.getSalesAssociate().getEmployeeID();
            strResult.append(I18NHelper.getString("EJournal",
                             "JournalEntry.SalesAssociateLabel", tmpArgs));
        }
        else
        {
            // Reached when the line associate is unmodified or null. The return item's associate
            // prints only for a negative quantity, which is checked by sign rather than by
            // isReturnLineItem.
            ReturnItemIfc ri = saleReturnLineItem.getReturnItem();
            if( ((saleReturnLineItem.getItemQuantityDecimal()).signum() < 0) &&
                (ri != null) &&
                (ri.getSalesAssociate() != null) )
            {
                // force the sales associate ID on the return line
                strResult.append(Util.EOL);
                tmpArgs = new Object[1];
                tmpArgs[0] = ri.getSalesAssociate().getEmployeeID();
                strResult.append(I18NHelper.getString("EJournal",
                                 "JournalEntry.SalesAssociateLabel", tmpArgs));
            }
        }

        // Add the sales or return message
        String ilrmMess = saleReturnLineItem.getItemMessageID(transactionType,"1");
        // The message is looked up with the transaction type set above and "1", and it is fetched
        // a second time for output.
        if( ilrmMess != null && ilrmMess.length() > 0)
        {
            strResult.append(Util.EOL);
            strResult.append( saleReturnLineItem.getItemMessageID(transactionType,"1") );
        }
        
        // add applied promotion
        if (saleReturnLineItem.getItemPrice() != null && saleReturnLineItem.getItemPrice().getAppliedPromotion() != null)
        {
            if (!Util.isEmpty(saleReturnLineItem.getItemPrice().getAppliedPromotion().getPromotionName()))
            {
                strResult.append(Util.EOL);
                strResult.append(saleReturnLineItem.getItemPrice().getAppliedPromotion().getPromotionName());            	
            }
        }

        strResult.append(Util.EOL);

        return(strResult.toString());
    }

    
    protected void journalTax(StringBuffer buffer, ItemPriceIfc itemPrice, int taxMode, int taxScope)
    {
        // journal the item tax unless the tax mode is standard, and only for item scope
        if ((taxMode != TaxIfc.TAX_MODE_STANDARD) && (taxScope == ItemTax.TAX_SCOPE_ITEM))
        {
            // The tax text is appended directly, without a line break added here.
            buffer.append(itemPrice.getItemTax().toJournalString(locale));
        }

    }

    //----------------------------------------------------------------------------
    /**
        Returns the tax mode flag for the journal.
        
        @param taxMode the tax mode
        @return The tax mode character
        @see oracle.retail.stores.domain.tax.TaxIfc
    **/
    //----------------------------------------------------------------------------
    protected String getTaxFlag(int taxMode)
    {
    	// The initial "T" is always replaced. The standard mode on a non-taxable item uses the
    	// non-taxable entry. Any other mode indexes the table directly, so it must lie within the
    	// table's bounds.
    	String taxFlag = "T";
    	
        if ((taxMode == TaxIfc.TAX_MODE_STANDARD)
                && (!saleReturnLineItem.getPLUItem().getTaxable()))
        {
           taxFlag = TaxIfc.TAX_MODE_CHAR[TaxIfc.TAX_MODE_NON_TAXABLE];
        }
        else
        {
            taxFlag = TaxIfc.TAX_MODE_CHAR[taxMode];
        }

        return(taxFlag);
    }

    //----------------------------------------------------------------------------
    /**
        Return the journal tax mode descriptor .
        
        @param taxMode the tax mode
        @return The non locale String of the tax Mode string name
        @see oracle.retail.stores.domain.tax.TaxIfc
    **/
    //----------------------------------------------------------------------------
    protected String getTaxDescription(int taxMode)
    {
        // This uses the same selection as getTaxFlag against the descriptor table; the initial
        // "Standard" is always replaced.
        String taxDesc = "Standard";

        if ((taxMode == TaxIfc.TAX_MODE_STANDARD)
                && (!saleReturnLineItem.getPLUItem().getTaxable()))
        {
            taxDesc = TaxIfc.TAX_MODE_DESCRIPTOR[TaxIfc.TAX_MODE_NON_TAXABLE];
        }
        else
        {
            taxDesc = TaxIfc.TAX_MODE_DESCRIPTOR[taxMode];
        }
        
        return(taxDesc);
    }
    
    //---------------------------------------------------------------------
   /**
        Returns a formatted string describing the information contained in this
        SaleReturnLineItem. Adds/Refects Age Restricted Info <BR>
        @param date the customer's date of birth
        @return a string describing the lineItem with Restricted Item Info
    **/
    //---------------------------------------------------------------------
    @Override
    public String toJournalString(EYSDate date)
    {
        String journalString= toJournalString();
        StringBuilder strResult = new StringBuilder();

        // The base entry already ends with a line break, so this adds a blank line before any age
        // details.
        strResult.append(journalString).append(Util.EOL);

        // date is used only when the item has a restrictive age above zero, and it must then be
        // non-null.
        if (saleReturnLineItem.getPLUItem().getRestrictiveAge() > 0)
        {
            Object[] dataArgs = { saleReturnLineItem.getPLUItem().getRestrictiveAge() };
            strResult.append(I18NHelper.getString("EJournal", "JournalEntry.MinimumAgeLabel", dataArgs));
            strResult.append(Util.EOL);

            // Adding the Date of Birth
            String dateString = "";
            
            // A year below 1000 prints the skipped label instead of a date.
            if (date.getYear() < 1000)
            {
                dateString = I18NHelper.getString("EJournal", "JournalEntry.SkippedLabel", null);
            }
            else
            {
                dateString = date.toFormattedString();
            }

            dataArgs = new Object[] { dateString };
            strResult.append(I18NHelper.getString("EJournal", "JournalEntry.DOBLabel", dataArgs));
        }

        return(strResult.toString());
    }
    
    //---------------------------------------------------------------------
    /**
        Returns a formatted string describing the information contained in this
        SaleReturnLineItem. Adds/Refects Age Restricted Info and the related
        item <BR>
        @param date the customer's date of birth, may be null
        @param itemId the PLU item id of the related item
        @return a string describing the lineItem with Restricted Item Info and
        the related item, if applicable.
    **/
    //---------------------------------------------------------------------
    @Override
    public String toJournalString(EYSDate date, String itemId)
    {
        String journalString;
        // A null date skips the age details altogether.
        if (date == null)
        {
            journalString = toJournalString();
        }
        else
        {
            journalString = toJournalString(date);
        }

        StringBuffer strResult = new StringBuffer();
        strResult.append(journalString);
        strResult.append(Util.EOL);
       // A related item prints only with a non-null ID and a related sequence number of 0 or more.
       // A line break is appended either way.
       if (itemId != null && saleReturnLineItem.getRelatedItemSequenceNumber() > -1)
        {
            Object[] dataArgs = { itemId };
            strResult.append(I18NHelper.getString("EJournal", "JournalEntry.RelatedItemForItemLabel", dataArgs));
        }
        return strResult.toString();
    }

   //---------------------------------------------------------------------
   /**
      Sets the lineItem attribute of the SaleReturnLineItemJournalFormatter
      object.

      @param  lineItem  The new lineItem value
   **/
   //---------------------------------------------------------------------
   @Override
   public void setLineItem(AbstractTransactionLineItemIfc lineItem)
   {
     super.setLineItem(lineItem);
     // The cast requires a SaleReturnLineItemIfc, and it runs after the superclass has taken the
     // item.
     saleReturnLineItem = (SaleReturnLineItemIfc)lineItem;
   }
}
