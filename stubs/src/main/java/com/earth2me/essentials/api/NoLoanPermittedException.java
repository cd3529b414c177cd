// Stand-in for Essentials' NoLoanPermittedException: a balance may not go below 0.
package com.earth2me.essentials.api;

public class NoLoanPermittedException extends Exception {
    public NoLoanPermittedException() { super("Loan was not permitted"); }
}
