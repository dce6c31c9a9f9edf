/*
 * Looks up EJournal bundle texts: the French locale gets the English text with its argument filled
 * in, a null argument array leaves the placeholders as they are, and an unknown key comes back as
 * itself.
 */
package oracle.retail.stores.utility;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/**
 * Bundle lookup: arguments, locales without a bundle of their own, missing keys.
 */
public class I18NHelperTest
{
    @Test
    public void textsAreFilledAndMissingKeysReturnTheKey()
    {
        assertEquals("Date of Birth: 5/1/1990",
            I18NHelper.getString("EJournal", "JournalEntry.DOBLabel", new Object[] { "5/1/1990" }, Locale.FRANCE));
        assertEquals("Order Type {0} Total: {1}", I18NHelper.getString("EJournal", "JournalEntry.OrderTotalLabel", null));
        assertEquals("JournalEntry.NoSuchLabel", I18NHelper.getString("EJournal", "JournalEntry.NoSuchLabel", null));
    }
}
