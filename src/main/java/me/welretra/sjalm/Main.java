/*
 * Welcomes and sees off players using configurable templates. On enable it loads the join and
 * leave messages and the MOTD lines from the config, registers the commands and this listener, and
 * then looks up Vault's economy and permission services. On each join or quit it fills in %group%,
 * %balance%, %world% and %player% and translates '&' colour codes. A missing service blanks or
 * skips its placeholder instead of failing. Commands reach the setters through the static
 * instance.
 */
package me.welretra.sjalm;

import java.util.List;

import me.welretra.sjalm.command.CommandManager;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public final class Main extends JavaPlugin implements Listener {
    private String joinMessage, leaveMessage;
    private List<String> motd;
    private Permission permission;
    private Economy economy;
    private static Main instance;

    @Override
    public void onEnable() {
        // Must be set before the command manager is built, since each command reads getInstance in
        // its field initialisers.
        instance = this;

        // Copies the bundled config only when no config file exists yet, so the reads below get
        // the server's edited values.
        saveDefaultConfig();
        joinMessage = getConfig().getString("joinMessage");
        leaveMessage = getConfig().getString("leaveMessage");
        motd = getConfig().getStringList("motd");

        new CommandManager().registerCommands();

        getServer().getPluginManager().registerEvents(this, this);

        // The handlers null-check both services, so the plugin still works when Vault or a
        // provider is absent.
        setupEconomy();
        setupPermissions();
    }

    @Override
    public void onDisable() {

    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // work on a copy so the configured template keeps its placeholders
        String message = joinMessage;

        // %group% is only touched when a permission provider reports at least one group; otherwise
        // the placeholder stays in the text as written.
        if (permission != null && permission.getGroups().length > 0) {
            if (permission.getPrimaryGroup(player) != null) {
                message = message.replace("%group%", permission.getPrimaryGroup (player));
            } else {
                message = message.replace("%group%", "");
                getLogger().severe("Groups can not be found because the Vault API wasn't loaded.");
            }
        }

        if (economy != null) {
            // The balance is a double turned into text, so 100 appears as "100.0" and 12.5 as
            // "12.5".
            message = message.replace("%balance%", economy.getBalance(player) + "");
        } else {
            message = message.replace("%balance%", "");
            getLogger().severe("Economy can not be found because the Vault API wasn't loaded.");
        }

        // World and name placeholders go last, then '&' codes become colours, so "&aHi %player%"
        // for Steve shows a green "Hi Steve".
        event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', message.replace("%world%", player.getWorld().getName()).replace("%player%", player.getName())));

        // Each MOTD line goes only to the joining player; unlike the join message, %balance% stays
        // literal without an economy and %player% uses the display name.
        for (String s : motd) {
            if (permission != null && permission.getGroups().length > 0) {
                String group = permission.getPrimaryGroup(player);
                s = s.replace("%group%", group != null ? group : "");
            }

            if (economy != null) {
                s = s.replace("%balance%", economy.getBalance(player) + "");
            }

            player.sendMessage(ChatColor.translateAlternateColorCodes('&', s.replace("%world%", player.getWorld().getName()).replace("%player%", player.getDisplayName())));

        }
    }

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        // work on a copy so the configured template keeps its placeholders
        String message = leaveMessage;

        // Same group rule as on join, but a missing primary group is blanked without a log entry.
        if (permission != null && permission.getGroups().length > 0) {
            if (permission.getPrimaryGroup(player) != null) {
                message = message.replace("%group%", permission.getPrimaryGroup (player));
            } else {
                message = message.replace("%group%", "");
            }
        }

        if (economy != null) {
            message = message.replace("%balance%", economy.getBalance(player) + "");
        } else {
            message = message.replace("%balance%", "");
            getLogger().severe("Economy can not be found because the Vault API wasn't loaded.");
        }

        event.setQuitMessage(ChatColor.translateAlternateColorCodes('&', message.replace("%world%", event.getPlayer().getWorld().getName()).replace("%player%", event.getPlayer().getName())));
    }

    public static Main getInstance() {
        return instance;
    }

    /**
     * Takes effect on the next join and survives restarts because the config is saved straight
     * away.
     */
    public void setJoinMessage(String joinMessage) {
        this.joinMessage = joinMessage;

        getConfig().set("joinMessage", joinMessage);
        saveConfig();
    }

    public void setMotd(List<String> motd) {
        this.motd = motd;

        getConfig().set("motd", motd);
        saveConfig();
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;

        getConfig().set("leaveMessage", leaveMessage);
        saveConfig();
    }

    private boolean setupEconomy() {
        // Without the Vault plugin no lookup is tried and economy stays null, which the handlers
        // treat as no economy.
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }

        // econ
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }

        economy = rsp.getProvider();
        return economy != null;
    }

    /**
     * Does not check for the Vault plugin; a missing registration just leaves permission null.
     */
    private boolean setupPermissions() {
        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);

        if (rsp != null && rsp.getProvider() != null) {
            permission = rsp.getProvider();
            return true;
        }

        return false;
    }
}
