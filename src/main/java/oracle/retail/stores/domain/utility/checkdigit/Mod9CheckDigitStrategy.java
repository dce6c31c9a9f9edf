/*
 * Sums the digit values and returns the sum modulo 9 as the check digit.
 */
package oracle.retail.stores.domain.utility.checkdigit;

/**
 * Mod 9 check digit: the check digit is the number modulo 9, which is the sum of its digits
 * modulo 9.
 */
public class Mod9CheckDigitStrategy implements CheckDigitStrategyIfc
{
    public String calculateCheckDigit(byte[] number)
    {
        int sum = 0;
        for (byte b : number)
        {
            int digit = b - '0';
            if (digit < 0 || digit > 9)
            {
                throw new IllegalArgumentException("Not a digit: " + (char)b);
            }
            sum += digit;
        }
        // Example: digits 1,2,3,4 sum to 10, giving check 1; the result is always 0 to 8, one
        // character.
        return String.valueOf(sum % 9);
    }
}
