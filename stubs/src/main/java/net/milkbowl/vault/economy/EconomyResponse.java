// Stand-in for Vault's economy API, which no registry here serves: only the members Firma calls.
package net.milkbowl.vault.economy;

/** The result of a transaction; the plug-in does not read it. */
public class EconomyResponse {
    public final double amount;
    public final double balance;

    public EconomyResponse(double amount, double balance) {
        this.amount = amount;
        this.balance = balance;
    }
}
