/*
 * Read-only contract for the three fields that identify a tender.
 */
package oracle.retail.stores.domain.tender;

/**
 * Identifies a tender: type (0 cash, 1 a type with sub types), sub type and currency country.
 */
public interface TenderDescriptorIfc
{
    int getTenderType();

    String getTenderSubType();

    String getCountryCode();
}
