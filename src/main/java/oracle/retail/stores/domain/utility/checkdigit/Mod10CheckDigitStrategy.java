/*
 * Computes a Luhn check digit by walking the digits right to left, doubling every other one and
 * summing.
 */
package oracle.retail.stores.domain.utility.checkdigit;

/**
 * Mod 10 (Luhn) check digit: from the right, every second digit before the check digit is
 * doubled (less 9 when over 9); the check digit brings the sum to a multiple of 10.
 */
public class Mod10CheckDigitStrategy implements CheckDigitStrategyIfc
{
    public String calculateCheckDigit(byte[] number)
    {
        int sum = 0;
        // Starts true because the rightmost digit given sits next to the missing check digit, and
        // that position is doubled.
        boolean doubled = true;
        for (int i = number.length - 1; i >= 0; i--)
        {
            int digit = number[i] - '0';
            if (digit < 0 || digit > 9)
            {
                throw new IllegalArgumentException("Not a digit: " + (char)number[i]);
            }
            if (doubled)
            {
                // digit*2-9 equals the digit sum of the doubled value: 7 doubles to 14, and 14-9 =
                // 5 = 1+4.
                digit = digit > 4 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
            doubled = !doubled;
        }
        // Example: 7992739871 sums to 67, giving (10-7)%10 = 3; the outer %10 turns a sum ending
        // in 0 into check 0 instead of 10.
        return String.valueOf((10 - sum % 10) % 10);
    }
}
