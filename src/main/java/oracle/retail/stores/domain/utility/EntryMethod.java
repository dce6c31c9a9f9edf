/*
 * Lists how an item was entered; Scan is the only value.
 */
package oracle.retail.stores.domain.utility;

/**
 * How an item was entered.
 */
public enum EntryMethod
{
    Scan
}
