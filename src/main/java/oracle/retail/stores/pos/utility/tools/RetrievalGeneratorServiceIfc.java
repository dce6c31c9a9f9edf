package oracle.retail.stores.pos.utility.tools;

/**
 * The service of a generator that copies an existing completed retail transaction.
 */
public interface RetrievalGeneratorServiceIfc
{
    /**
     * Retrieves the transaction of the given register and saves the given number of copies of
     * it with the register's next sequence numbers.
     */
    void generateSubsequentTransactions(long transactionSequenceNumberToRetrieve, int numberOfTransactions,
            String storeId, String workstationId);
}
