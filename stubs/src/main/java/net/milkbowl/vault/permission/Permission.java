// A small working replacement for Vault's permission service: players' groups by name.
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.Objects;

import org.bukkit.entity.Player;

public class Permission extends HashMap<String, String> {

    public String[] getGroups() {
        return values().stream().filter(Objects::nonNull).distinct().toArray(String[]::new);
    }

    public String getPrimaryGroup(Player player) {
        return get(player.getName());
    }
}
