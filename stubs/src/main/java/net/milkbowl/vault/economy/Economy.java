// A small working replacement for Vault's economy service: players' balances by name.
package net.milkbowl.vault.economy;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Economy extends HashMap<String, Double> {

    public double getBalance(Player player) {
        return get(player.getName());
    }
}
