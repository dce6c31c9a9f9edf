/*
 * Adds to the line-item journal contract a component form, which the sale/return formatter uses
 * for kit component lines.
 */
package oracle.retail.stores.pos.journal;

//--------------------------------------------------------------------------
/**
    Formats a component of a kit for the electronic journal.
**/
//--------------------------------------------------------------------------
public interface KitComponentLineItemJournalFormatterIfc extends LineItemJournalFormatterIfc
{
    String toComponentJournalString();
}
