// Stand-in for Essentials' com.earth2me.essentials.api.Economy: balances in memory, by player name. A player is
// known from their first join, with 0; nobody may go below 0.
package com.earth2me.essentials.api;

import java.util.HashMap;
import java.util.Map;

public class Economy {
    private static final Map<String, Double> balances = new HashMap<>();

    /** A new stand-in server starts with no accounts. */
    public static void reset() { balances.clear(); }

    public static boolean createNPC(String name) { return balances.putIfAbsent(name.toLowerCase(), 0.0) == null; }

    public static double getMoney(String name) throws UserDoesNotExistException {
        Double balance = balances.get(name.toLowerCase());
        if (balance == null) throw new UserDoesNotExistException(name);
        return balance;
    }

    public static void setMoney(String name, double amount) throws UserDoesNotExistException {
        getMoney(name);
        balances.put(name.toLowerCase(), amount);
    }

    public static boolean hasEnough(String name, double amount) throws UserDoesNotExistException {
        return getMoney(name) >= amount;
    }

    public static void subtract(String name, double amount) throws NoLoanPermittedException, UserDoesNotExistException {
        double left = getMoney(name) - amount;
        if (left < 0) throw new NoLoanPermittedException();
        balances.put(name.toLowerCase(), left);
    }
}
