/*
 * Loan payment states, each carrying the integer code returned by getStatus: 1 for UNPAID and 2
 * for PAID.
 */
package br.com.ixtevik.euemprestei.document;

/**
 * Loan status
 */

public enum LoanStatus {

    UNPAID(1), PAID(2);
    private final int status;

    LoanStatus(int value)
    {
        this.status = value;
    }

    public final int getStatus()
    {
        return status;
    }
}
