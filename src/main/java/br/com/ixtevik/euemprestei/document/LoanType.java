/*
 * Loan kinds with integer codes returned by getType: PAIMENT is 1 and LOAN is 2.
 */
package br.com.ixtevik.euemprestei.document;

/**
 * Loan types
 */
public enum LoanType {

    PAIMENT(1), LOAN(2);
    private final int type;

    LoanType(int value)
    {
        this.type = value;
    }

    public final int getType()
    {
        return type;
    }
}
