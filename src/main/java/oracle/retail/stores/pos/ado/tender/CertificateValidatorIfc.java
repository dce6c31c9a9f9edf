package oracle.retail.stores.pos.ado.tender;

/**
 * Only validate, validateNumber and the three lookup methods can report failure through
 * TenderException; the store number checks and the reentry setter declare no checked exception.
 */
public interface CertificateValidatorIfc
{
    /**
     * Validates the certificate.
     */
    public void validate() throws TenderException;

    /**
     *  Check store number in certificate against current store number.
     */
    public void checkStoreNumber();

    /**
     * Check store number in the gift certificate.
     */
    public void checkGiftCertificateStoreNumber();

    /**
     * Sets whether the transaction is in reentry mode.
     */
    public void setTransactionReentryMode(boolean isReentryMode);

    /**
     * Check the number.
     */
    public void validateNumber() throws TenderException;

    /**
     * Lookup certificate.
     */
    public void lookupCertificate() throws TenderException;

    /**
     * Lookup issued certificates. 
     */
    public void lookupIssuedCertificate() throws TenderException;

    /**
     * Lookup a store credit certificate. 
     */
    public void lookupStoreCredit() throws TenderException;
}
