// Stand-in for an economy plug-in behind Vault: balances by player name, kept in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

public class StandInEconomy implements Economy {
    final Map<String, Double> balances = new HashMap<String, Double>();

    @Override
    public boolean hasAccount(OfflinePlayer player) {
        return balances.containsKey(player.getName());
    }

    @Override
    public boolean createPlayerAccount(OfflinePlayer player) {
        return balances.putIfAbsent(player.getName(), 0.0) == null;
    }

    @Override
    public double getBalance(OfflinePlayer player) {
        Double balance = balances.get(player.getName());
        return balance == null ? 0 : balance;
    }

    @Override
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        // Never fails, so balances can go negative; Vault economies answer a withdrawal the
        // balance cannot cover with a failure response.
        return depositPlayer(player, -amount);
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player) + amount;
        balances.put(player.getName(), balance);
        return new EconomyResponse(amount, balance);
    }
}
