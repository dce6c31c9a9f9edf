/*
 * Defines a check digit rule by its calculation alone; validation is derived from it by
 * recomputing the digit of all bytes but the last and comparing.
 */
package oracle.retail.stores.domain.utility.checkdigit;

import java.util.Arrays;

/**
 * A check digit rule. Numbers are given as the bytes of their decimal digits ('0' to '9').
 */
public interface CheckDigitStrategyIfc
{
    /**
     * Tells whether the last digit of number is the check digit of the digits before it.
     * Numbers holding anything but digits are not valid.
     */
    public default boolean validateCheckDigit(byte[] number)
    {
        try
        {
            String check = calculateCheckDigit(Arrays.copyOf(number, number.length - 1));
            // The computed digit's first character is compared with the last byte read as a
            // character; both strategies shown return a single character.
            return check.charAt(0) == (char)number[number.length - 1];
        }
        catch (IllegalArgumentException e)
        {
            return false;
        }
    }

    /**
     * Returns the check digit for number (given without a check digit).
     * @throws IllegalArgumentException if number holds anything but digits
     */
    public String calculateCheckDigit(byte[] number);
}
