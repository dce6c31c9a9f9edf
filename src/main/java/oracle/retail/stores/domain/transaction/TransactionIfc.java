/*
 * Declares the common transaction contract: the ID object, business day, status, type, and begin
 * and end time stamps, with constants for the status codes and the type names. Types are plain
 * ints used as indexes into TYPE_DESCRIPTORS, so a type outside 0 to 23 has no name there.
 */
package oracle.retail.stores.domain.transaction;

import java.io.Serializable;

import oracle.retail.stores.domain.utility.EYSDate;

/**
 * A transaction: its ID (store, workstation, sequence number), business day, status, type and
 * time stamps. Status 1 is new, 2 completed.
 */
public interface TransactionIfc extends Serializable
{
    /** Transaction type names, indexed by getTransactionType(). */
    String[] TYPE_DESCRIPTORS = {
        "Unknown", "Sale", "Return", "Exchange", "Void", "NoSale", "OpenStore", "CloseStore",
        "OpenRegister", "CloseRegister", "OpenTill", "CloseTill", "TillLoan", "TillPickup",
        "TillPayIn", "TillPayOut", "Suspend", "Retrieve", "Layaway", "LayawayPayment",
        "HouseAccountPayment", "BankDeposit", "OrderPickup", "OrderInitiate" };

    /** Status of a transaction that has not been completed yet */
    int STATUS_NEW = 1;

    /** Status of a completed transaction */
    int STATUS_COMPLETED = 2;

    /** Status of a canceled transaction */
    int STATUS_CANCELED = 3;

    /** Status of a suspended transaction that was canceled */
    int STATUS_SUSPENDED_CANCELED = 4;

    /** Sets the ID (store, workstation, sequence number) of the transaction. */
    void initialize(TransactionIDIfc id);

    /**
     * In Transaction, this returns the held object itself, so calling its setters changes this
     * transaction's ID.
     */
    TransactionIDIfc getTransactionIdentifier();

    /** @return the formatted transaction ID, store + workstation + sequence number */
    String getTransactionID();

    EYSDate getBusinessDay();

    void setBusinessDay(EYSDate day);

    /**
     * Returns one of the STATUS_ codes; Transaction starts at STATUS_NEW.
     */
    int getTransactionStatus();

    void setTransactionStatus(int status);

    /**
     * Example: type 4 gives TYPE_DESCRIPTORS[4], Void, which is the value VoidTransaction sets.
     */
    int getTransactionType();

    void setTransactionType(int type);

    EYSDate getTimestampBegin();

    void setTimestampBegin(EYSDate ts);

    EYSDate getTimestampEnd();

    void setTimestampEnd(EYSDate ts);
}
